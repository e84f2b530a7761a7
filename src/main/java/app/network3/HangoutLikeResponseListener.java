/*
 * Handles a successful hangout like or unlike. It parses the body as JSON, reads the boolean
 * return field and compares the stored action with unlike and like, changing no state.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class HangoutLikeResponseListener implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getBoolean("return")) {
                if (action.equals("unlike")) {
                } else if (action.equals("like")) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HangoutLikeResponseListener(String act) {
        this.action = act;
    }
}
