/*
 * Posts an edited comment with Volley, sending the new text and the id of the comment at the given
 * adapter position as form fields. The request is authenticated by the saved bearer token and
 * answered through the edit listener and error listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Adapter.TalraRenAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TalraRenEditRequest extends StringRequest {
   public final TalraRenAdapter adapter;
   public final String comment;
   public final int position;

   public TalraRenEditRequest(TalraRenAdapter adapter, TalraRenEditListener listener, TalraRenErrorListener errorListener, String comment, int position) {
      super(Method.POST, "https://www.backend.example/api/user/visa-comment-edit", listener, errorListener);
      this.adapter = adapter;
      this.comment = comment;
      this.position = position;
   }

   public Map getHeaders() {
      HashMap header = new HashMap();
      header.put("Accept", "application/json");
      StringBuilder builder = new StringBuilder();
      String token = MyApplication.sharedPreferences.getString("apiToken", "");
      header.put("Authorization", builder.append("Bearer ").append(token).toString());
      return header;
   }

   public Map getParams() {
      HashMap params = new HashMap();
      params.put("comment", this.comment);
      // The id is looked up when Volley builds the body, not at construction, so by then the
      // position must still index the same comment in the adapter's list.
      params.put("comment_id", this.adapter.comments.get(this.position).getId());
      return  params;
   }
}
