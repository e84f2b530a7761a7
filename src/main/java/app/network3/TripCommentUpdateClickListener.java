/*
 * Saves an edited trip comment when clicked. It reads the trimmed input, shows a progress dialog
 * and queues a comment-update request whose URL ends in the comment's id. The edit listener
 * receives the adapter, the row, the same text and the edit dialog. Errors go to a comment error
 * listener.
 */
package app.network3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import android.support.v4.media.StringBuilderHelper;
import app.callbacks.InputHelper;

public final class TripCommentUpdateClickListener implements View.OnClickListener {
    public final TripFeedCommentAdapter adapter;
    public final int position;
    public final TextInputEditText text;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        // The text is read once and shared by the request and the edit listener, so both see the
        // same string. No emptiness check is made here.
        String commentText = InputHelper.getTrimmedText(text);
        MyUtils.showProgressDialog(adapter.context,false);
        // position must still index adapter.comments at click time. For example, a comment id of
        // 42 gives the URL .../comment-update/42.
        CommentRequest commentRequest = new CommentRequest(StringBuilderHelper.startWith("https://www.travelapp.example/api/user/comment-update/").append(adapter.comments.get(position).getId()).toString(), new TripCommentEditListener(adapter, position, commentText, dialog), new CommentErrorListener4(adapter), commentText);
        commentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(commentRequest);
    }

    public TripCommentUpdateClickListener(TripFeedCommentAdapter tripFeedCommentAdapter, int i, TextInputEditText textInputEditText, AlertDialog alertDialog) {
        this.adapter = tripFeedCommentAdapter;
        this.position = i;
        this.text = textInputEditText;
        this.dialog = alertDialog;
    }
}
