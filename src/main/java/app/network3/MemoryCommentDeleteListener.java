/*
 * Handles the reply to a memory-comment delete. The progress dialog is dismissed first. On a true
 * return flag, the adapter's bottom sheet closes and the server message is toasted. The comment at
 * the stored position is then removed and the list redrawn.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryCommentDeleteListener implements Response.Listener<String> {
    public final MemoryCommentAdapter adapter;
    public final int position;

    @Override
    public final void onResponse(String response) {
        // Done before parsing, so the spinner closes even on a false flag or bad JSON.
        MyUtils.dismisProgressDialog();

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                this.adapter.bottomSheetDialog.dismiss();
                Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // Removal by index shifts every later comment up one place.
                this.adapter.comments.remove(this.position);
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public MemoryCommentDeleteListener(MemoryCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
