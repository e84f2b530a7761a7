package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;

import org.json.JSONObject;

/**
 * Tells the server's answer to a remove-friend request in the friends list's context.
 */
public final class RemoveFriendResponse implements Response.Listener<String> {
    public final MyFriendsAdapter adapter;

    public RemoveFriendResponse(MyFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            Toast.makeText(adapter.context, json.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
