/*
 * Parses the reply as a JSON object and reads its boolean "return" flag. Malformed JSON or a
 * missing or non-boolean flag is caught, and only its stack trace is printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeResponseListener3 implements Response.Listener {
    public final String action;

    public LikeResponseListener3(String action) {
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
