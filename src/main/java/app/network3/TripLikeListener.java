/*
 * Volley reply listener keeping an action string. It parses the return flag and, when true,
 * compares the action with like_trip. Any parse failure is caught and its trace printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripLikeListener implements Response.Listener<String> {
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

    public TripLikeListener(String action) {
        this.action = action;
    }
}
