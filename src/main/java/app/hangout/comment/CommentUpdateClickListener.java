/*
 * Submits an edited comment. It reads the trimmed text from the edit field, shows a progress
 * dialog, and queues a CommentEditRequest that sends the text to the comment-update endpoint with
 * the comment id appended. CommentEditListener receives the position, the new text and the edit
 * dialog for the success case. CommentAdapterActionErrorListener handles failures.
 */
package app.hangout.comment;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Hangout.HangoutCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.InputHelper;

public final class CommentUpdateClickListener implements View.OnClickListener {
    public final TextInputEditText commentText;

    public final HangoutCommentAdapter adapter;

    public final AlertDialog dialog;

    public final int position;

    @Override
    public final void onClick(View view) {

            HangoutCommentAdapter adapter = this.adapter;
            int position = this.position;
            TextInputEditText commentText = this.commentText;
            AlertDialog dialog = this.dialog;
            // The text is read once, so the request body and the success listener get the same
            // string. No empty-text check is made here.
            String commentTxt = InputHelper.getTrimmedText(commentText);
            MyUtils.showProgressDialog(adapter.context, false);
            // The id is appended directly after the trailing slash; for example, id 42 gives
            // .../comment-update/42.
            Request<String> request = new CommentEditRequest(
                    StringBuilderHelper.startWith("https://www.journeys.example/api/user/comment-update/")
                            .append(adapter.comments.get(position).getId()).toString(),
                    new CommentEditListener(adapter, position, commentTxt, dialog),
                    new CommentAdapterActionErrorListener(adapter),
                    commentTxt);
            // Same policy as delete: a 30000 ms timeout and one retry, which runs with a 60000 ms
            // timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);

    }

    public CommentUpdateClickListener(HangoutCommentAdapter adapter,
                                      final int position,
                                      TextInputEditText commentText,
                                      AlertDialog dialog) {

        this.adapter = adapter;
        this.position = position;
        this.commentText = commentText;
        this.dialog = dialog;
    }
}
