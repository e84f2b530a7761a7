package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.InviteFriendAdapter2;

import org.json.JSONObject;

/**
 * Removes the friend from the list once the server confirms it.
 */
public final class InviteFriendRemoveResponseListener implements Response.Listener<String> {
    public final InviteFriendAdapter2 adapter;
    public final int position;
    private final Object friend;

    public InviteFriendRemoveResponseListener(InviteFriendAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.friend = adapter.friends.get(position);
    }

    @Override
    public void onResponse(String s) {
        // No progress dialog is closed here.
        try {
            JSONObject o = new JSONObject(s);
            Boolean aBoolean = o.getBoolean("return");
            if (aBoolean) {
                // The friend was captured at creation, so earlier removals do not shift the target.
                adapter.friends.remove(friend);
                adapter.notifyDataSetChanged();
                Toast.makeText(adapter.context, o.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
