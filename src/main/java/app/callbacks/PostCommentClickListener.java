/*
 * Click handler that posts a reply to one comment on the memory comments screen. Input that is
 * blank after trimming sets an error on the field instead. Otherwise it builds a
 * SubCommentPostRequest with the parent comment's id and the trimmed text, wires both listeners to
 * the activity, and queues the request on the shared Volley queue.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class PostCommentClickListener implements View.OnClickListener {
    public final CommentsActivityMemory activity;
    public final TextInputEditText editText;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!TextInputUtils.isTextEqual(editText, "")) {
            CommentsActivityMemory activity = this.activity;
            // position is captured when the listener is built, so it must still index the intended
            // comment in comments at click time.
            String id = ((CommentModel) activity.comments.get(position)).getId();
            String text = InputHelper.getTrimmedText(editText);
            Request<String> request = new SubCommentPostRequest(new CommentsRefreshResponseListener(activity), new CommentsErrorListener3(activity), id, text);
            // The first timeout is 30 000 ms with one retry; the 1.0 multiplier grows the retry's
            // timeout to 60 000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        } else {
            editText.setError("Enter text.");
        }
    }

    public PostCommentClickListener(CommentsActivityMemory commentsActivityMemory, TextInputEditText textInputEditText, int position) {
        this.activity = commentsActivityMemory;
        this.editText = textInputEditText;
        this.position = position;
    }
}
