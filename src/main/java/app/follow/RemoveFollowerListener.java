package app.follow;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;

import org.json.JSONObject;

/**
 * Handles the remove-follower reply. Only a true "return" field shows the message and drops the
 * row.
 */
public final class RemoveFollowerListener implements Response.Listener {

    public final FollowerAdapter adapter;
    public final int position;

    public RemoveFollowerListener(FollowerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject object = new JSONObject(body);
            if (object.getBoolean("return")) {
                Toast.makeText(adapter.context, object.getString("message"), Toast.LENGTH_SHORT).show();
                // Removes by the index captured at click time. An exception here is caught below,
                // after the toast has shown.
                adapter.users.remove(position);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
