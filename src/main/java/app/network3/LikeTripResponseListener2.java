/*
 * Reads the boolean "return" field of the reply after parsing it as JSON. Bad JSON or a missing or
 * non-boolean field ends in a caught exception whose stack trace is printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeTripResponseListener2 implements Response.Listener {
    public final String action;

    public LikeTripResponseListener2(String action) {
        this.action = action;
    }

    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            if (new JSONObject(response).getBoolean("return")) {
                this.action.equals("like_trip");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
