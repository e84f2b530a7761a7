/*
 * Volley POST that answers a friend request by its id with a chosen status, sent as the form
 * parameters "id" and "status". The header map gets a bearer Authorization entry from the stored
 * apiToken. ToastResponseListener handles the reply and FriendSuggestionErrorListener2 handles
 * failures.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AcceptFriendRequestByStatus extends StringRequest {

    public final String requestId;

    public final String status;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley form-encodes these two pairs into the POST body when it sends the request, and
        // status is sent unchanged.
        HashMap hashMap = new HashMap();
        hashMap.put("id", this.requestId);
        hashMap.put("status", this.status);
        return hashMap;
    }

    public AcceptFriendRequestByStatus(ToastResponseListener responseListener, FriendSuggestionErrorListener2 errorListener, String requestId, String status) {
        super(Request.Method.POST, "https://www.service.example/api/user/accept-friend-request1", responseListener, errorListener);
        this.requestId = requestId;
        this.status = status;
    }
}
