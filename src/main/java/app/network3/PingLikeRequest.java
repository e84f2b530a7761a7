/*
 * Authenticated POST to the ping like/unlike endpoint with ping_id and action as form fields.
 * Replies go to PingLikeResponseListener, and failures go to MyFriendsErrorListener, which only
 * reports them.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class PingLikeRequest extends StringRequest {
    public final int pingId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        // Volley asks for headers at send time, so the bearer token comes from whatever apiToken
        // is stored then.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // ParamAppender receives the builder, the int id, an empty string, the map and the key
        // ping_id; the builder is not used afterwards.
        ParamAppender.appendIntParam(sb, this.pingId, "", params, "ping_id");
        params.put("action", this.action);
        return params;
    }

    public PingLikeRequest(PingLikeResponseListener pingLikeResponseListener, MyFriendsErrorListener myFriendsErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.backend.example/api/user/ping-like-unlike", pingLikeResponseListener, myFriendsErrorListener);
        this.pingId = i;
        this.action = action;
    }
}
