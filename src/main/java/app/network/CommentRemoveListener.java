/*
 * Handles the server reply after a comment is deleted. It closes the progress dialog and parses
 * the JSON; on success it shows the server message, drops the comment at the stored position from
 * the adapter's list and refreshes the view.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentRemoveListener implements Response.Listener {
   public final CommentAdapter adapter;
   public final int position;

   public CommentRemoveListener(CommentAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public final void onResponse(Object o) {
      String str = (String)o;
      // The dialog is dismissed before parsing so it closes whether the reply succeeds, fails or
      // is malformed.
      MyUtils.dismisProgressDialog();

      try {
         JSONObject jsonObject = new JSONObject(str);
         boolean success = jsonObject.getBoolean("return");
         // A false "return" leaves the list untouched and shows nothing.
         if (!success) {
            return;
         }

         Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
         this.adapter.comments.remove(this.position);
         this.adapter.notifyDataSetChanged();
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
