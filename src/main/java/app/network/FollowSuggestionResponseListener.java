/*
 * Shows the server's "message" as a short toast when a reply carries a true "return" flag; it
 * changes no adapter data.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SuggestFollowerAdapter;

import org.json.JSONObject;

public final class FollowSuggestionResponseListener implements Response.Listener<String> {
    public final SuggestFollowerAdapter adapter;

    public FollowSuggestionResponseListener(SuggestFollowerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String s) {
        // Any parse failure, including a missing flag or message, is caught and only logged, so a
        // false or malformed reply shows nothing.
        try {
            JSONObject jsonObject = new JSONObject(s);
            Boolean aBoolean = jsonObject.getBoolean("return");
            if (aBoolean) {
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
