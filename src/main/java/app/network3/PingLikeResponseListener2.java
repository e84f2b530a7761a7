/*
 * Handles the response to a ping like toggle. It reads the JSON return flag and compares the
 * stored action with unlike_ping and like_ping, changing no state. Any failure only prints a stack
 * trace.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PingLikeResponseListener2 implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getBoolean("return")) {
                if (action.equals("unlike_ping")) {
                } else if (action.equals("like_ping")) {
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public PingLikeResponseListener2(String act) {
        this.action = act;
    }
}
