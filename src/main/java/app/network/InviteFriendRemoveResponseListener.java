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

    public InviteFriendRemoveResponseListener(InviteFriendAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(String s) {
        // No progress dialog is closed here.
        try {
            JSONObject o = new JSONObject(s);
            Boolean aBoolean = o.getBoolean("return");
            if (aBoolean) {
                Toast.makeText(adapter.context, o.getString("message"), Toast.LENGTH_SHORT).show();
                // The index was fixed at creation. If it is out of range, the broad catch only
                // prints the error, after the toast has already shown.
                adapter.friends.remove(position);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
