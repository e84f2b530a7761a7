/*
 * Posts a friend id to a fixed unfollow endpoint, with JSON Accept and Authorization headers. The
 * reply goes to SuggestToastResponse and errors go to SuggestAllErrorListener.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class UnfollowRequest4 extends StringRequest {
    /**
     * Sent as the "friend_id" form field, exactly as given. It is final, so retries send the same
     * id.
     */
    public final String friendId;

    @Override
    public final Map<String, String> getHeaders() {
        // Accept is set first, then Authorization from the stored token.
        HashMap headerMap = helpers.HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headerMap, "Authorization");
        return headerMap;
    }

    @Override
    public final Map<String, String> getParams() {
        // This is the only body field, and Volley form-encodes it for the POST.
        HashMap hashMap = new HashMap();
        hashMap.put("friend_id", this.friendId);
        return hashMap;
    }

    /**
     * The URL is fixed, so only the two callbacks and the friend id vary between calls.
     */
    public UnfollowRequest4(SuggestToastResponse suggestToastResponse, SuggestAllErrorListener suggestAllErrorListener, String friendId) {
        super(Request.Method.POST, "https://www.service.example/api/user/unfollow-v3", suggestToastResponse, suggestAllErrorListener);
        this.friendId = friendId;
    }
}
