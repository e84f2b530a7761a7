/*
 * Handles the response to the been-there request. It parses the body as JSON and reads its return
 * flag, but updates no state. Parse errors or a missing return key only print a stack trace.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripBeenThereResponseListener implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getBoolean("return"))
                action.equals("been_there");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripBeenThereResponseListener(String act) {
        this.action = act;
    }
}
