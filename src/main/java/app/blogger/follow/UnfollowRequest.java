/*
 * Authenticated POST that asks the server to stop following a user. The constructor keeps only the
 * target id and callbacks. Volley calls getHeaders and getParams while dispatching, so the token
 * from shared preferences is read when the request is sent, not when it is created.
 */
package app.blogger.follow;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class UnfollowRequest extends StringRequest {
    public final String friendId;

    public UnfollowRequest(UnfollowResponseListener unfollowResponseListener, UnfollowErrorListener unfollowErrorListener, String friendId) {
        // The friend id goes in the form body.
        super(Request.Method.POST, "https://www.travelhub.example/api/user/unfollow-v3", unfollowResponseListener, unfollowErrorListener);
        this.friendId = friendId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Requests a JSON reply, which UnfollowResponseListener parses.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // Appends the stored API token and puts it as the Authorization header
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // A fresh map is built per call, carrying the single id stored at construction.
        HashMap hashMap = new HashMap();
        hashMap.put("friend_id", this.friendId);
        return hashMap;
    }
}
