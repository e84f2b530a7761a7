/*
 * Volley success listener that parses the reply string as JSON and reads its boolean "return"
 * field; a non-string reply, bad JSON or a missing field is caught and only its stack trace is
 * printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class BeenThereResponseListener implements Response.Listener {

    public final String action;

    public BeenThereResponseListener(String action) {
        this.action = action;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            if (new JSONObject((String) obj).getBoolean("return")) {
                this.action.equals("been_there");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
