/*
 * Handles the reply to a trip-feed sub-comment delete. The progress dialog closes first. On a true
 * return flag, the server message is toasted. The sub-comment at the stored position is then
 * dropped before the list redraws.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.TripFeedSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubCommentDeleteListener implements Response.Listener<String> {
    public final TripFeedSubCommentAdapter adapter;
    public final int position;

    public SubCommentDeleteListener(TripFeedSubCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        // Closed before parsing, so the spinner goes away even when the reply is false or not
        // JSON.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // Removal by index; every later entry moves up one place.
                this.adapter.comments.remove(this.position);
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
