/*
 * Authenticated GET to the fixed check-profile endpoint, with no parameters. The result goes to
 * ProfilePicCheckResponseListener and failures go to FriendFeedsErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class CheckProfileRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    public CheckProfileRequest(ProfilePicCheckResponseListener profilePicCheckResponseListener, FriendFeedsErrorListener friendFeedsErrorListener) {
        super(Method.GET, "https://www.travel-service.example/api/user/check-profile", profilePicCheckResponseListener, friendFeedsErrorListener);
    }
}
