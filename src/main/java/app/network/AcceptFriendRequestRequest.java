/*
 * Authenticated POST that sends id and status as form parameters. Volley calls getParams to build
 * the body and getHeaders when the request is sent, and the reply and failure go to the two
 * listeners passed in.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AcceptFriendRequestRequest extends StringRequest {
    public final String id;
    public final String status;

    public AcceptFriendRequestRequest(InviteFriendResponseListener2 listener, InviteFriendErrorListener errorListener, String id, String status) {
        super(Method.POST, "https://www.backend.example/api/user/accept-friend-request1", listener, errorListener);
        this.id = id;
        this.status = status;
    }

    @Override
    public Map<String, String> getParams() {
        Map params = new HashMap();
        params.put("id", this.id);
        params.put("status", this.status);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // The helper is given the preferences, the key apiToken, a builder already holding "Bearer
        // " and the header name Authorization, together with this map, which is then returned as
        // the headers.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), params, "Authorization");
        return params;
    }
}
