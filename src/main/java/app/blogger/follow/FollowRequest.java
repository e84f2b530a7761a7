/*
 * Authenticated POST that asks the server to follow another user. The constructor only stores the
 * target id and the two callbacks. Volley then calls getHeaders and getParams when it sends the
 * request, so the bearer token is looked up in shared preferences at send time rather than at
 * construction.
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

public final class FollowRequest extends StringRequest {
    public final String friendId;

    public FollowRequest(FollowResponseListener followResponseListener, FollowErrorListener followErrorListener, String friendId) {
        // The friend id is sent as a form parameter.
        super(Request.Method.POST, "https://www.travelhub.example/api/user/follow-v3", followResponseListener, followErrorListener);
        this.friendId = friendId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Asks for a JSON reply, which FollowResponseListener parses.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        // Appends the stored API token and puts it as the Authorization header
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call, so the body holds exactly one field, taken from the id
        // fixed at construction.
        HashMap hashMap = new HashMap();
        hashMap.put("friend_id", this.friendId);
        return hashMap;
    }
}
