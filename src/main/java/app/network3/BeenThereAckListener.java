/*
 * Volley success callback for a been-there action: casts the reply to a String, parses it as JSON
 * and reads the boolean "return" flag. The stack trace of any exception raised while parsing or
 * reading is printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

/** Parses the response of a been-there action; the result is not used further. */
public final class BeenThereAckListener implements Response.Listener {

    private final String action;

    public BeenThereAckListener(String action) {
        this.action = action;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("return")) {
                if (action.equals("been_there")) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
