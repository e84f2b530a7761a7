/*
 * Reports a failed souvenir-comment request through MyUtils.showVolleyError with the
 * "SouvenirCommentActivity" tag; this listener does not dismiss a progress dialog.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.SouvenirCommentActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SouvenirCommentErrorListener implements Response.ErrorListener{

 public final SouvenirCommentActivity activity;

 public SouvenirCommentErrorListener(SouvenirCommentActivity activity){
  this.activity = activity;
 }

 @Override
 public void onErrorResponse(VolleyError error) {

  MyUtils.showVolleyError(error,"SouvenirCommentActivity",activity);
 }
}
