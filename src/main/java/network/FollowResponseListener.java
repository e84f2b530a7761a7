package network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SuggestAllAdapter;

import org.json.JSONObject;

/**
 * The reply to a follow sent from SuggestAllAdapter: the server's message is toasted when "return"
 * is true.
 */
public final class FollowResponseListener implements Response.Listener<String> {
    public final SuggestAllAdapter adapter;

    public FollowResponseListener(SuggestAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                Toast.makeText(adapter.context, json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
