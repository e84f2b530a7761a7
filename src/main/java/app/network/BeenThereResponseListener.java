/*
 * Parses a server reply, checks its boolean "return" field and whether the stored status equals
 * "been_there"; a parse error or a missing field is caught and printed.
 */
package app.network;

import com.android.volley.Response;

import org.json.JSONObject;

public final class BeenThereResponseListener implements Response.Listener<String> {
    public final String status;

    public BeenThereResponseListener(String status) {
        this.status = status;
    }

    @Override
    public final void onResponse(String response) {
        try {
            if (new JSONObject(response).getBoolean("return")) {
                if (this.status.equals("been_there")) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
