/*
 * Posts a comment unlike to the backend with Volley, sending the trip and comment identifiers as
 * form fields and authenticating with the saved bearer token. Results go to the given like
 * listener and comment error listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CommentUnlikeRequest extends StringRequest {
   public final String tripId;
   public final String commentId;

   public CommentUnlikeRequest(CommentLikeListener2 listener, CommentErrorListener2 errorListener, String tripId, String commentId) {
      super(Method.POST, "https://www.backend.example/api/user/trip-comment-unlike", listener, errorListener);
      this.tripId = tripId;
      this.commentId = commentId;
   }

   /**
    * Volley form-encodes this map as the POST body.
    */
   public Map getParams() {
      HashMap params = new HashMap();
      StringBuilder tripBuilder = new StringBuilder();
      // Appending to a StringBuilder turns the field into text, and a null id becomes the string
      // "null" here rather than a missing field.
      params.put("trip_id", tripBuilder.append(this.tripId).append("").toString());
      StringBuilder commentBuilder = new StringBuilder();
      params.put("comment_id", commentBuilder.append(this.commentId).append("").toString());
      return params;
   }

   public Map getHeaders() {
      HashMap header = new HashMap();
      header.put("Accept", "application/json");
      StringBuilder builder = new StringBuilder();
      String token = MyApplication.sharedPreferences.getString("apiToken", "");
      header.put("Authorization", builder.append("Bearer ").append(token).toString());
      return header;
   }
}
