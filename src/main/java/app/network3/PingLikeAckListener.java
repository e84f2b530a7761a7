/*
 * Handles the response to a ping like toggle. It parses the body as JSON, reads its boolean return
 * field and compares the stored action with unlike_ping and like_ping. Parse failures only print a
 * stack trace.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PingLikeAckListener implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            boolean bool = new JSONObject(response).getBoolean("return");
            if (bool) {
                if (action.equals("unlike_ping")) {
                } else if (action.equals("like_ping")) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PingLikeAckListener(String act) {
        this.action = act;
    }
}
