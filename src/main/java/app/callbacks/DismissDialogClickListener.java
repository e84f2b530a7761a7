/*
 * Click handler that dismisses message.replyDialog. It reads that field at click time, so it acts
 * on whatever dialog the field then holds.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMessage;

public final class DismissDialogClickListener implements View.OnClickListener
{
    public final CommentsActivityMessage message;

    @Override
    public final void onClick(View v)
    {
        message.replyDialog.dismiss();
    }

    public DismissDialogClickListener(CommentsActivityMessage message)
    {
        this.message = message;
    }
}
