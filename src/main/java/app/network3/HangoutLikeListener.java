/*
 * Volley reply listener built with an action string. It parses the reply's return flag and, when
 * true, compares the action with like_trip. A reply that is not JSON or lacks the flag is caught
 * and printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class HangoutLikeListener implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            boolean returnStatus = new JSONObject(response).getBoolean("return");
            if (returnStatus) {
                if (action.equals("like_trip")) {
                } else {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HangoutLikeListener(String action) {
        this.action = action;
    }
}
