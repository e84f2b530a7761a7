/*
 * Handles the response to deleting a muse comment. It is bound to the adapter and to the row index
 * captured when the delete started. On a true return it closes the comment sheet, shows the server
 * message and removes that row.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MuseCommentDeleteResponseListener2 implements Response.Listener<String> {
    public final MuseFeedCommentAdapter adapter;
    public final int position;

    @Override
    public final void onResponse(String response) {
        // The progress dialog is closed first, so it goes away even when the body fails to parse
        // or return is false.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                adapter.bottomSheetDialog.dismiss();
                Toast.makeText(adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                adapter.comments.remove(position);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MuseCommentDeleteResponseListener2(MuseFeedCommentAdapter museFeedCommentAdapter, int i) {
        this.adapter = museFeedCommentAdapter;
        this.position = i;
    }
}
