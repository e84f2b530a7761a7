/*
 * Handles the reply after a home suggestion is removed. It closes the progress dialog and parses
 * the JSON; on a true "return" it toasts the server message and deletes the entry at the stored
 * position from the adapter's filtered list.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HomeSuggetionAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeSuggestionRemoveListener implements Response.Listener {
   public final HomeSuggetionAdapter adapter;
   public final int position;

   public HomeSuggestionRemoveListener(HomeSuggetionAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public final void onResponse(Object o) {
      String str = (String)o;
      MyUtils.dismisProgressDialog();

      try {
         JSONObject jsonObject = new JSONObject(str);
         boolean success = jsonObject.getBoolean("return");
         if (!success) {
            return;
         }

         Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
         // Only the filtered list changes. The position must still point at the same entry when
         // the reply arrives, or a different row is removed, or an IndexOutOfBoundsException is
         // caught below.
         this.adapter.filteredList.remove(this.position);
         this.adapter.notifyItemRemoved(this.position);
         this.adapter.notifyDataSetChanged();

         // Reading the optional "data" object has its own try block, so a malformed payload there
         // does not undo or block the removal already done.
         try {
            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
               JSONObject dataObj = jsonObject.getJSONObject("data");
               if (dataObj.has("status")) {
                  dataObj.isNull("status");
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
