/*
 * Reply listener holding an action string. It parses the return flag, then compares the action
 * with unlike and like. Any exception while parsing is caught and only its trace printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripLikeToggleListener implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            boolean returnStatus = new JSONObject(response).getBoolean("return");
            if (returnStatus) {
                if (!action.equals("unlike")) {
                    action.equals("like");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripLikeToggleListener(String action) {
        this.action = action;
    }
}
