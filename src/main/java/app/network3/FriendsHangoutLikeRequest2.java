/*
 * Authenticated form POST that likes or unlikes a hangout memory in the friends feed. Volley
 * builds the headers and body while sending, and the body reads the hangout id from the adapter's
 * item at position. Replies go to the LikeToggleResponseListener and FriendFeedFiveErrorListener
 * passed in.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class FriendsHangoutLikeRequest2 extends StringRequest {
    public final MyFriendsFiveAdapter adapter;
    public final int memoryId;
    public final String action;
    public final int position;

    @Override
    public final Map<String, String> getHeaders() {
        // Rebuilt on every call: Accept is application/json, and the helper adds Authorization
        // from the "Bearer " builder, the shared preferences and the "apiToken" key.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authHeader = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authHeader, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // memoryId goes to the appender with an empty string under the key "hangout_memory_id";
        // "action" is put as given.
        ParamAppender.appendAndPut(new StringBuilder(), memoryId, "", params, "hangout_memory_id");
        params.put("action", action);
        // The lookup happens at send time, so if adapter.items shrinks or reorders after the
        // request is queued, this reads whatever is at position then.
        params.put("hangout_id", adapter.items.get(position).getHangoutMemoryAllData().getId());
        adapter.items.get(position).getHangoutMemoryAllData().getId();

        return params;
    }

    public FriendsHangoutLikeRequest2(MyFriendsFiveAdapter adapter, LikeToggleResponseListener listener, FriendFeedFiveErrorListener errorListener, int memoryId, String action, int position) {
        super(Request.Method.POST, "https://www.travelfeed.example/api/hangout/memory/hangout-like-unlike", listener, errorListener);
        this.adapter = adapter;
        this.memoryId = memoryId;
        this.action = action;
        this.position = position;
    }
}
