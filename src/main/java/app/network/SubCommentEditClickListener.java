/*
 * Submits an edited sub-comment when the dialog's confirm view is tapped. It trims the typed text,
 * shows a progress dialog, builds an update request whose URL ends with the id of the sub-comment
 * at the stored position, and queues it on the app's shared Volley queue.
 */
package app.network;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.InputHelper;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Adapter.SubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SubCommentEditClickListener implements View.OnClickListener {
   public final SubCommentAdapter adapter;
   public final int position;
   public final TextInputEditText text;
   public final AlertDialog dialog;

   public SubCommentEditClickListener(SubCommentAdapter adapter, int position, TextInputEditText text, AlertDialog dialog) {
      this.adapter = adapter;
      this.position = position;
      this.text = text;
      this.dialog = dialog;
   }

   public final void onClick(View it) {
      SubCommentAdapter adapter = this.adapter;
      int position = this.position;
      TextInputEditText input = this.text;
      // The text is read at click time, so whatever the user typed last is sent.
      String comment = InputHelper.getTrimmedText(input);
      AlertDialog dialog = this.dialog;
      MyUtils.showProgressDialog(adapter.context, false);
      CommentPostRequest jsArrReq = new CommentPostRequest(new StringBuilder().append("https://www.backend.example/api/user/sub-comment-update/").append(adapter.comments.get(position).getId()).toString(), new SubCommentUpdateListener(adapter, position, comment, dialog), new SubCommentErrorListener2(adapter), comment);
      // With a 30-second timeout, one retry and a backoff multiplier of 1.0, there are at most two
      // attempts. The first gets 30 s, and the retry's timeout grows by 30 × 1.0 to 60 s.
      jsArrReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
      MyApplication.mRequestQue.add(jsArrReq);
   }
}
