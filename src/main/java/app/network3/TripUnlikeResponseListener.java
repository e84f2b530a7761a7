/*
 * Parses a trip like/unlike reply and reads "return". No outcome updates a view or data, and a
 * parse error, a missing field or a null action is caught and printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripUnlikeResponseListener implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getBoolean("return")) {
                // The comparison result is not used.
                this.action.equals("unlike_trip");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripUnlikeResponseListener(String action) {
        this.action = action;
    }
}
