package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

/**
 * GET of remove-friend for the friend whose id ends the URL, with the signed-in user's token.
 */
public final class FriendRemoveRequest extends StringRequest {

    public FriendRemoveRequest(String url, FriendRemoveResponseListener listener, FriendRemoveErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }
}
