/*
 * Reply listener for a trip unlike request, keeping an action string. It parses the return flag
 * and, if true, compares the action with unlike_trip. A reply that fails to parse is caught and
 * printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripUnlikeListener implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            boolean returnStatus = new JSONObject(response).getBoolean("return");
            if (returnStatus) {
                if (action.equals("unlike_trip")) {
                } else {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripUnlikeListener(String action) {
        this.action = action;
    }
}
