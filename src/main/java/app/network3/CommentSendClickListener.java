/*
 * Click handler that posts the typed text as a reply to the comment at a fixed list position, or
 * marks the field with an error when TextInputUtils finds it equal to the empty string.
 */
package app.network3;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.InputHelper;
import app.callbacks.TextInputUtils;

public final class CommentSendClickListener implements View.OnClickListener {
  private final MuseFeedCommentAdapter adapter;
  private final TextInputEditText commentInput;
  private final int position;

  public CommentSendClickListener(MuseFeedCommentAdapter adapter, TextInputEditText textInputEditText, int position2) {
    this.adapter = adapter;
    this.commentInput = textInputEditText;
    this.position = position2;
  }

  @Override
  public void onClick(View view) {
  if (!TextInputUtils.isTextEqual(commentInput, "")) {
      Request<String> sendCommentRequest = new PostSubCommentRequest2(new MuseCommentDeleteResponseListener(adapter), new MuseCommentErrorListener4(adapter), adapter.comments.get(position).getId(), InputHelper.getTrimmedText(commentInput));
    // Timeout 30000 ms with one retry and backoff 1.0; Volley adds timeout times backoff on retry,
    // so the second attempt gets 60000 ms.
    sendCommentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    MyApplication.mRequestQue.add(sendCommentRequest);
    } else {
      commentInput.setError("Enter text.");
    }
  }
}
