/*
 * Authenticated POST that likes or unlikes a hangout memory shown in MyFriendsFiveAdapternew.
 * Headers are rebuilt each time Volley sends the request, using the stored apiToken. The body
 * carries the memory id, the caller's action string and a hangout id read from the adapter row at
 * position. TripLikeToggleListener receives the reply and FriendsFeedErrorListener2 the failure.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapternew;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import params.ParamAppender;
import helpers.HeaderMapFactory;

/**
 * A POST, so the map from getParams is sent as the form body of the hangout
 * like/unlike call.
 */
public final class FriendsHangoutLikeRequest extends StringRequest {
    public final MyFriendsFiveAdapternew adapter;
    public final int hangoutMemoryId;
    public final String action;
    public final int position;

    @Override
    public final Map<String, String> getHeaders() {
        // Volley calls this at send time, so the token is read from preferences then and again on
        // a retry. HeaderMapFactory builds the map from the Accept pair. StoredHeaderHelper then
        // gets the map, the apiToken key, a builder started with "Bearer " and the Authorization
        // name.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        ParamAppender.appendIntParam(sb, this.hangoutMemoryId, "", params, "hangout_memory_id");
        params.put("action", this.action);
        // The hangout id is read when Volley builds the body, not at construction, so the row at
        // position must still be the liked one when the request is sent.
        params.put("hangout_id", this.adapter.items.get(this.position).getHangoutMemoryAllData().getId());
        this.adapter.items.get(this.position).getHangoutMemoryAllData().getId();
        return params;
    }

    public FriendsHangoutLikeRequest(MyFriendsFiveAdapternew adapter, TripLikeToggleListener tripLikeToggleListener, FriendsFeedErrorListener2 myFriendsFeedErrorListener, int i, String action, int position) {
        super(Request.Method.POST, "https://www.backend.example/api/hangout/memory/hangout-like-unlike", tripLikeToggleListener, myFriendsFeedErrorListener);
        this.adapter = adapter;
        this.hangoutMemoryId = i;
        this.action = action;
        this.position = position;
    }
}
