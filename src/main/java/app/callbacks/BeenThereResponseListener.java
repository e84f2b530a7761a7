/*
 * Parses a Volley string response as JSON and reads its boolean "return" flag along with the
 * status string given at construction. A body that is not JSON, or that lacks the flag, throws
 * JSONException, which the catch prints and otherwise ignores.
 */
package app.callbacks;

import com.android.volley.Response;

import org.json.JSONObject;

public final class BeenThereResponseListener implements Response.Listener {
    public final String status;

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(response1);
            if (jSONObject.getBoolean("return")) {
                this.status.equals("been_there");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BeenThereResponseListener(String status) {
        this.status = status;
    }
}
