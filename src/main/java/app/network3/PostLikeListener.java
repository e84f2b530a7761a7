/*
 * Reply listener for a post like or unlike. It reads the return flag, then compares the stored
 * action with unlike and like. A reply that fails to parse is caught and only its trace printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PostLikeListener implements Response.Listener<String> {
    public final String action;

    @Override
    public final void onResponse(String response) {
        try {
            boolean returnStatus = new JSONObject(response).getBoolean("return");
            if (returnStatus) {
                if (!action.equals("unlike")) {
                    action.equals("like");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PostLikeListener(String action) {
        this.action = action;
    }
}
