/*
 * Sends an edited comment when the view is clicked. It shows a progress dialog and posts the
 * trimmed input to an update URL that ends in the comment's id. The reply goes to a listener that
 * holds the adapter, position, new text and dialog.
 */
package app.network;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.InputHelper;

public final class CommentUpdateClickListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    /**
     * Index into the adapter's comments, fixed when the listener is built. It must still point at
     * the edited comment when the click arrives.
     */
    public final int position;
    public final TextInputEditText editText;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        CommentAdapter commentAdapter = this.adapter;
        int i = this.position;
        // The text is read once, so the request body and the response listener see the same
        // string.
        String trimmedText = InputHelper.getTrimmedText(this.editText);
        AlertDialog alertDialog = this.dialog;
        MyUtils.showProgressDialog(commentAdapter.context, false);
        PostCommentRequest postCommentRequest = new PostCommentRequest(android.support.v4.media.StringBuilderHelper.startWith("https://www.service.example/api/user/comment-update/").append(commentAdapter.comments.get(i).getId()).toString(), new CommentEditResponseListener(commentAdapter, i, trimmedText, alertDialog), new CommentErrorListener4(commentAdapter), trimmedText);
        // The first attempt times out after 30000 ms and one retry is allowed. With multiplier 1.0
        // the retry's timeout becomes 30000 + 30000 = 60000 ms.
        postCommentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(postCommentRequest);
    }

    public CommentUpdateClickListener(CommentAdapter commentAdapter, int i, TextInputEditText textInputEditText, AlertDialog alertDialog) {
        this.adapter = commentAdapter;
        this.position = i;
        this.editText = textInputEditText;
        this.dialog = alertDialog;
    }
}
