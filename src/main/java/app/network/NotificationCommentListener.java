/*
 * Opens the comment screen for the trip behind a tapped notification. It closes the progress
 * dialog and parses the reply; if the "return" flag is true and a non-null "data" object is
 * present, it starts the comment activity with that object's title and id as extras.
 */
package app.network;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Adapter.NotificationAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationCommentListener implements Response.Listener {
   public final NotificationAdapter adapter;

   public NotificationCommentListener(NotificationAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onResponse(Object o) {
      String str = (String)o;
      MyUtils.dismisProgressDialog();

      try {
         JSONObject jsonObject1 = new JSONObject(str);
         boolean success = jsonObject1.getBoolean("return");
         // A false flag and an absent or null "data" both end with the same "No Data Found" toast.
         if (!success) {
            Toast failureToast = Toast.makeText(this.adapter.context, "No Data Found", Toast.LENGTH_SHORT);
            failureToast.show();
            return;
         }

         boolean hasData = jsonObject1.has("data");
         if (!hasData || jsonObject1.isNull("data")) {
            Toast noDataToast = Toast.makeText(this.adapter.context, "No Data Found", Toast.LENGTH_SHORT);
            noDataToast.show();
            return;
         }

         JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
         Intent intent = new Intent(this.adapter.context, MuseFeedCommentActivity.class);
         StringBuilder builder = new StringBuilder();
         // getString throws if "title" is missing, which skips the launch. The id uses optString,
         // so a missing id becomes an empty extra instead.
         String title = jsonObject2.getString("title");
         intent.putExtra("title", builder.append("").append(title).toString());
         intent.putExtra("trip_id", "" + jsonObject2.optString("id"));
         this.adapter.context.startActivity(intent);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
