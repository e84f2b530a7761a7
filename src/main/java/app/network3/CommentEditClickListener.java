/*
 * Save-button handler for a comment edit dialog. On click it takes the trimmed input text, shows
 * the progress dialog and queues a POST to the comment-update endpoint of the comment at the
 * stored position. The reply goes to a MemoryCommentEditListener, which gets the adapter,
 * position, new text and dialog; failures go to a CommentErrorListener.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.InputHelper;

/**
 * Click listener for the comment edit dialog: sends the entered text to the
 * comment-update endpoint of the selected comment.
 */
public final class CommentEditClickListener implements View.OnClickListener {

    private final MemoryCommentAdapter adapter;

    private final int position;

    private final TextInputEditText textInput;

    private final AlertDialog dialog;

    public CommentEditClickListener(MemoryCommentAdapter adapter, int position,
                                    TextInputEditText textInput, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.textInput = textInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MemoryCommentAdapter commentAdapter = adapter;
        int pos = position;
        // The text is read at click time, not at construction, so the request carries what was
        // typed last.
        String text = InputHelper.getTrimmedText(textInput);
        AlertDialog popUpDialog = dialog;
        MyUtils.showProgressDialog(commentAdapter.context, false);
        // The comment id is appended to the path, so a comment with id 42 is posted to
        // .../comment-update/42. The position must still index that comment in the adapter list.
        CommentPostRequest commentPostRequest = new CommentPostRequest(
                StringBuilderHelper.startWith("https://www.travel-service.example/api/user/comment-update/")
                        .append(commentAdapter.comments.get(pos).getId()).toString(),
                new MemoryCommentEditListener(commentAdapter, pos, text, popUpDialog),
                new CommentErrorListener(commentAdapter), text);
        // Allows 30000 ms per attempt and keeps Volley's default retry count and backoff
        // multiplier.
        commentPostRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(commentPostRequest);
    }
}
