/*
 * A Volley POST that sends a comment on a souvenir, with a Bearer token built from the stored
 * apiToken. The body carries the activity's souvenirId under "sovenir_id". It also carries the
 * static comment field's text under "text", unless that text is exactly one space.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.SouvenirCommentActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class SouvenirCommentRequest extends StringRequest{

 public final SouvenirCommentActivity activity;

 @Override
 public Map<String, String> getHeaders() {

  final HashMap<String, String> headers = new HashMap<>();
  // Bearer token from the stored api token
  final StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
  StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
  return headers;
 }

 @Override
 public Map<String, String> getParams() {

  final HashMap<String, String> params = new HashMap<>();
  params.put("sovenir_id", activity.souvenirId);
  // Only a text of exactly one space is left out; for example, an empty field is still sent, as
  // "text" with an empty value.
  if (!SouvenirCommentActivity.commentText.getText().toString().equals(" ")) {
   params.put("text", SouvenirCommentActivity.commentText.getText().toString());
  }
  return params;
 }

 /**
  * The activity is kept only to read souvenirId; the comment text comes from the static field on
  * SouvenirCommentActivity.
  */
 public SouvenirCommentRequest(SouvenirCommentActivity activity, SouvenirCommentResponseListener successListener, SouvenirCommentErrorListener errorListener){
  super(Request.Method.POST,"https://www.journeys.example/api/user/post-sovenir-comment",successListener, errorListener);
  this.activity = activity;
 }
}
