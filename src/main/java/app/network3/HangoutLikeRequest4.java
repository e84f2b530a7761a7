/*
 * Sends a like or unlike for one hangout as an authenticated POST to the hangout endpoint, with
 * the id and the action as form fields. Success goes to LikeStatusListener and failure goes to
 * ExploreFiveErrorListener. Both getHeaders and getParams read the stored fields when Volley sends
 * the request.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import java.util.HashMap;
import java.util.Map;

public final class HangoutLikeRequest4 extends StringRequest {
    public final int hangoutId;
    public final String action;

    public HangoutLikeRequest4(LikeStatusListener listener, ExploreFiveErrorListener errorListener, int hangoutId, String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/hangout/hangout-like-unlike", listener, errorListener);
        this.hangoutId = hangoutId;
        this.action = action;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        String apiToken = "Bearer " + MyApplication.sharedPreferences.getString("apiToken", "");
        // The token is read at send time, so a token stored after construction but before sending
        // is still used.
        params.put("Authorization", apiToken);
        return params;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The int id is sent as decimal text, so hangout 7 becomes "7".
        params.put("hangout_id" + "", hangoutId + "");
        params.put("action", action);
        return params;
    }
}
