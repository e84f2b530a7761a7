/*
 * Form POST that likes or unlikes a memory by its int id and an action string. The reply goes to a
 * TripUnlikeResponseListener and failures to a FriendFeedErrorListener4. Volley calls getHeaders
 * and getParams when it sends the request, after the constructor has set both fields.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

/** POST user/memory-like-unlike with {@code memory_id} and {@code action}. */
public final class MemoryLikeRequest2 extends StringRequest {

    private final int memoryId;

    private final String action;

    public MemoryLikeRequest2(TripUnlikeResponseListener listener, FriendFeedErrorListener4 errorListener, int memoryId, String action) {
        super(
            Method.POST,
            "https://www.travel-service.example/api/user/memory-like-unlike",
            listener,
            errorListener
        );
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Each call builds a new map with Accept: application/json. The helper then adds the
        // Authorization entry from the "Bearer " builder and the apiToken key.
        HashMap hashMap = HeaderMapFactory.createHeaderMap(
            "Accept",
            "application/json"
        );
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(
            MyApplication.sharedPreferences,
            "apiToken",
            stringBuilder,
            hashMap,
            "Authorization"
        );
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The int id goes through ParamAppender with a new builder and an empty string, so it is
        // stored as a string under memory_id. The action is added unchanged afterwards.
        ParamAppender.appendIntParam(new StringBuilder(), memoryId, "",
                hashMap, "memory_id");
        hashMap.put("action", action);
        return hashMap;
    }
}
