/*
 * Reply listener for a trip like request, built with an action string. It reads the return flag
 * and, when that flag is true, compares the action with like_trip. A non-JSON reply or a missing
 * flag is caught and printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripLikeResultListener implements Response.Listener<String> {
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

    public TripLikeResultListener(String action) {
        this.action = action;
    }
}
