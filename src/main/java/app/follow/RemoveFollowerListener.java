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
    private final Object user;

    public RemoveFollowerListener(FollowerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // Read when the removal is confirmed; a reply that arrived while the dialog was open may
        // have shortened the list, and then there is no row to drop.
        this.user = position < adapter.users.size() ? adapter.users.get(position) : null;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject object = new JSONObject(body);
            if (object.getBoolean("return")) {
                Toast.makeText(adapter.context, object.getString("message"), Toast.LENGTH_SHORT).show();
                // Removes the row captured at click time, wherever it now sits in the list.
                adapter.users.remove(user);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
