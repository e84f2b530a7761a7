/*
 * Sends a reply when the send button is clicked. If the field is not empty, it takes the id of the
 * comment at the given list position and the trimmed text, builds a post request wired to the
 * comment listeners and adds it to the shared queue. Otherwise it sets an error on the field.
 */
package app.hangout.comment;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.InputHelper;
import app.callbacks.TextInputUtils;

public final class CommentSendClickListener implements View.OnClickListener{
    
    public final HangoutCommentActivity activity;
    public final TextInputEditText text;
    public final int position;

    public CommentSendClickListener(HangoutCommentActivity hangoutCommentActivity, TextInputEditText textInputEditText, int position) {
        this.activity = hangoutCommentActivity;
        this.text = textInputEditText;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (!TextInputUtils.isTextEqual(text, "")) {
            String commentId = activity.comments.get(position).getId();
            String data = InputHelper.getTrimmedText(text);

            CommentPostRequest commentPostRequest = new CommentPostRequest(
                    new CommentPostListener(activity),
                    new CommentErrorListener(activity),
                    commentId,data);

            // Each try waits up to 30000 ms, with one retry and Volley's default backoff
            // multiplier.
            commentPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            MyApplication.mRequestQue.add(commentPostRequest);

        } else {
            text.setError("Enter text.");
        }
    }
}
