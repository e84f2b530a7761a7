/*
 * Volley success callback that parses a like or unlike reply and checks its "return" flag, keeping
 * the action string it was created with. Malformed JSON, a missing flag and any other exception
 * are caught and printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeStatusListener implements Response.Listener {
    public final String action;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                action.equals("like");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public LikeStatusListener(String action) {
        this.action = action;
    }
}
