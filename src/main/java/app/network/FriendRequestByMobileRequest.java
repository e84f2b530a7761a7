/*
 * A Volley POST to the send-friend-request-via-mobile endpoint that sends one form field,
 * "mobile". Its Authorization header is built from the "Bearer " prefix and the stored "apiToken"
 * preference. Its header map starts as a plain empty HashMap, not from HeaderMapFactory, so no
 * Accept entry is put in here. Replies and failures go to the UserLikes listeners.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendRequestByMobileRequest extends StringRequest {
    public final String mobile;

    public FriendRequestByMobileRequest(UserLikesResponseListener responseListener,
                                        UserLikesErrorListener errorListener,
                                        String mobile) {
        super(Method.POST, "https://www.wanderly.example/api/user/send-friend-request-via-mobile", responseListener, errorListener);
        this.mobile = mobile;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder bearerBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearerBuilder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley encodes the returned map as the form body of the POST, with the mobile value sent
        // as given at construction.
        Map<String, String> params = new HashMap();
        params.put("mobile", this.mobile);
        return params;
    }
}
