/*
 * Volley success listener that parses the reply as JSON and checks its boolean "return"; a
 * non-string reply, bad JSON or a missing field is caught and the stack trace printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class UnlikeTripResponseListener2 implements Response.Listener {

    public final String action;

    public UnlikeTripResponseListener2(String action) {
        this.action = action;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            if (new JSONObject((String) obj).getBoolean("return")) {
                this.action.equals("unlike_trip");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
