package app.follow;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of the signed-in user's following list; the raw reply goes to FollowingLoadSuccessListener.
 */
public final class FollowingRequest extends StringRequest {

    public FollowingRequest(FollowingLoadSuccessListener successListener, FollowingLoadErrorListener errorListener) {
        super(Method.GET, APIEndPoints.FOLLOWING_LIST, successListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/json");
        hashMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return hashMap;
    }
}
