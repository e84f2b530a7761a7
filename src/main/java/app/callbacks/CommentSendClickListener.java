/*
 * Click handler that posts a reply to one comment. When the input is not empty, it takes the
 * comment at the stored position in message.comments and builds a PostMemorySubCommentRequest from
 * that comment's id and the trimmed input. It then queues the request on
 * MyApplication.mRequestQue, with replies going to CommentsMessageResponseListener and failures to
 * MemoryCommentErrorListener. Empty input sets an error on the field instead.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class CommentSendClickListener implements View.OnClickListener
{
    public final CommentsActivityMessage message;

    public final TextInputEditText text;

    public final int position;

    @Override
    public final void onClick(View v)
    {
        if (!TextInputUtils.isTextEqual(text, ""))
        {
            final CommentsActivityMessage message = this.message;
            final int position = this.position;
            CommentModel model = (CommentModel) message.comments.get(position);

            String id = model.getId();
            String trimmedText = InputHelper.getTrimmedText(text);
            Request<String> request = new PostMemorySubCommentRequest(new CommentsMessageResponseListener(message), new MemoryCommentErrorListener(message), id, trimmedText);
            // With 30000 ms, one retry and multiplier 1.0, DefaultRetryPolicy adds timeout ×
            // multiplier on retry. The first attempt waits 30000 ms and the single retry waits
            // 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

            MyApplication.mRequestQue.add(request);
        }
        else
        {
            text.setError("Enter text.");
        }
    }

    public CommentSendClickListener(CommentsActivityMessage message, TextInputEditText text, int position)
    {
        this.message = message;
        this.text = text;
        this.position = position;
    }
}
