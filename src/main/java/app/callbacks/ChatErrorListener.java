/*
 * Chat-screen error callback. It calls MyUtils.dismisProgressDialog first, then passes the error
 * to MyUtils.showVolleyError with the tag "ChatActivity".
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ChatErrorListener implements Response.ErrorListener
{
    public final ChatActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        final ChatActivity activity = this.activity;

        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "ChatActivity", activity);
    }

    public ChatErrorListener(ChatActivity activity)
    {
        this.activity = activity;
    }
}
