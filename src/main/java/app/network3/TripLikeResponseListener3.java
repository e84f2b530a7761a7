/*
 * Parses the reply string as JSON and reads its boolean "return" field. Any exception from bad
 * JSON or a missing or non-boolean field is caught, and its stack trace printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripLikeResponseListener3 implements Response.Listener {
    public final String action;

    public TripLikeResponseListener3(String action) {
        this.action = action;
    }

    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            if (new JSONObject(response).getBoolean("return")) {
                this.action.equals("like");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
