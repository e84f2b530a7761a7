package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

/** Parses the response of a hangout like/unlike request; the result is not used further. */
public final class LikeResultListener implements Response.Listener {

    private final String action;

    public LikeResultListener(String action) {
        this.action = action;
    }

    @Override
    public final void onResponse(Object response) {
        // A body that is not JSON, or that lacks "return", is caught and only printed.
        String str = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("return") && action.equals("like")) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
