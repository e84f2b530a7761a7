/*
 * On a click, closes the comments activity's replyDialog; the dialog must already exist, or the
 * call throws a NullPointerException.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;

public final class CommentsDismissClickListener implements View.OnClickListener{

 public final CommentsActivityMemory activity;

 public CommentsDismissClickListener(CommentsActivityMemory activity){
  this.activity = activity;
 }

 @Override
 public void onClick(View view) {

  activity.replyDialog.dismiss();
 }
}
