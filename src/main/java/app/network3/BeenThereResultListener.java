/*
 * Takes the same steps as the ack variant, but joins the "return" check and the action comparison
 * in one condition. A reply that is not valid JSON, or has no boolean "return", only prints a
 * stack trace.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

/** Parses the response of a been-there action; the result is not used further. */
public final class BeenThereResultListener implements Response.Listener {

    private final String action;

    public BeenThereResultListener(String action) {
        this.action = action;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("return") && action.equals("been_there")) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
