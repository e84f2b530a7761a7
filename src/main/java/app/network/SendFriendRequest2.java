/*
 * Posts a friend id to a fixed friend-request endpoint with an Authorization header. Its success
 * and error callbacks both hold the suggestion list adapter, so the reply toast and the error
 * report use that adapter's context.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class SendFriendRequest2 extends StringRequest {
    /**
     * Sent as the "friend_id" form field, exactly as given.
     */
    public final String friendId;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // This is the only body field; Volley form-encodes it for the POST.
        hashMap.put("friend_id", this.friendId);
        return hashMap;
    }

    /**
     * The URL is fixed, so only the callbacks and the friend id vary between calls.
     */
    public SendFriendRequest2(SuggestionResponseListener suggestionResponseListener, SuggestionErrorListener suggestionErrorListener, String friendId) {
        super(Request.Method.POST, "https://www.service.example/api/user/send-friend-request", suggestionResponseListener, suggestionErrorListener);
        this.friendId = friendId;
    }
}
