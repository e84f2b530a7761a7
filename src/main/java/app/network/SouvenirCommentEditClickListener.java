/*
 * On click, reads the trimmed text, shows a progress dialog and posts a SouvenirCommentEditRequest
 * whose URL ends in the id of the comment at the stored position. CommentUpdateResponseListener
 * receives the adapter, position, new text and dialog for the reply. SouvenirCommentErrorListener
 * receives failures.
 */
package app.network;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Adapter.SouvenirCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import android.support.v4.media.StringBuilderHelper;
import app.callbacks.InputHelper;

public final class SouvenirCommentEditClickListener implements View.OnClickListener {
  public final SouvenirCommentAdapter adapter;
  public final AlertDialog dialog;
  public final TextInputEditText commentText;
  public final int position;

  @Override // android.view.View.OnClickListener
  public final void onClick(View v) {
    SouvenirCommentAdapter souvenirCommentAdapter = this.adapter;
    int i = this.position;
    // Read at click time, so it holds whatever is in the field when the button is pressed.
    String trimmedText = InputHelper.getTrimmedText(this.commentText);
    AlertDialog dialog = this.dialog;
    MyUtils.showProgressDialog(this.adapter.context, false);
    // comments.get(position) runs now, so the stored position must still index the list. For a
    // comment with id 17, the URL ends in sovenir-comment-edit/17.
    SouvenirCommentEditRequest souvenirCommentEditRequest = new SouvenirCommentEditRequest(StringBuilderHelper.startWith("https://www.backend.example/api/user/sovenir-comment-edit/").append(souvenirCommentAdapter.comments.get(i).getId()).toString(), new CommentUpdateResponseListener(souvenirCommentAdapter, i, trimmedText, dialog), new SouvenirCommentErrorListener(souvenirCommentAdapter), trimmedText);
    // The first attempt times out at 30 s, with one retry. A backoff of 1.0 adds the full timeout
    // again, so the retry waits 60 s.
    souvenirCommentEditRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    // The request runs asynchronously; onClick returns at once and the outcome arrives through the
    // two listeners.
    MyApplication.mRequestQue.add(souvenirCommentEditRequest);
  }

  public SouvenirCommentEditClickListener(SouvenirCommentAdapter souvenirCommentAdapter, int position, TextInputEditText commentText, AlertDialog alertDialog) {
    this.adapter = souvenirCommentAdapter;
    this.position = position;
    this.commentText = commentText;
    this.dialog = alertDialog;
  }
}
