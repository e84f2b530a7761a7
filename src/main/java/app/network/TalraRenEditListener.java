/*
 * Applies a confirmed comment edit. After closing the progress dialog and parsing the reply, a
 * true "return" shows the server message, stores the new text on the comment at the saved
 * position, refreshes the list and closes the edit dialog.
 */
package app.network;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TalraRenAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TalraRenEditListener implements Response.Listener {
   public final TalraRenAdapter adapter;
   public final int position;
   public final String comment;
   public final androidx.appcompat.app.AlertDialog dialog;

   public TalraRenEditListener(TalraRenAdapter adapter, int position, String comment, AlertDialog dialog) {
      this.adapter = adapter;
      this.position = position;
      this.comment = comment;
      this.dialog = dialog;
   }

   public final void onResponse(Object o) {
      String str = (String)o;
      MyUtils.dismisProgressDialog();

      try {
         JSONObject jsonObject = new JSONObject(str);
         boolean success = jsonObject.getBoolean("return");
         // On a false flag the edit dialog stays open and the local text is unchanged, so the user
         // can submit again.
         if (!success) {
            return;
         }

         Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
         // The local copy is updated from the text captured when the request was made, not re-read
         // from the server.
         this.adapter.comments.get(this.position).setComment(this.comment);
         this.adapter.notifyDataSetChanged();
         this.dialog.dismiss();
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
