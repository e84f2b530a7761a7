/*
 * Handles the reply to a friend request. It closes the progress dialog and parses the JSON body,
 * and when the "return" flag is true it shows the server's message as a short toast.
 */
package app.network;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SearchTravellerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class FriendRequestListener implements Response.Listener {
   public final SearchTravellerAdapter adapter;

   public FriendRequestListener(SearchTravellerAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onResponse(Object o) {
      String str = (String)o;
      MyUtils.dismisProgressDialog();

      try {
         JSONObject jsonObject = new JSONObject(str);
         boolean success = jsonObject.getBoolean("return");
         // A false flag ends silently with no toast.
         if (!success) {
            return;
         }

         Toast toast = Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT);
         toast.show();
      } catch (Exception e) {
         // Parse errors and missing fields are logged as a warning rather than thrown back to
         // Volley.
         Log.w("FriendRequestListener", "Could not parse friend request response", e);
      }
   }
}
