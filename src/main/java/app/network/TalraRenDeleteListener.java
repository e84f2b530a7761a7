/*
 * Handles the reply to a delete request for the adapter's comments. It closes the progress dialog,
 * and on a true "return" it toasts the message, removes the row and redraws.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TalraRenAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TalraRenDeleteListener implements Response.Listener {
    public final TalraRenAdapter adapter;
    public final int position;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // Removal is by index, so position must still point at the deleted row. A later
                // row at a shifted index would be removed instead.
                this.adapter.comments.remove(this.position);
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TalraRenDeleteListener(TalraRenAdapter talraRenAdapter, int i) {
        this.adapter = talraRenAdapter;
        this.position = i;
    }
}
