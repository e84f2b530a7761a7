/*
 * Authenticated POST to the same memory like/unlike endpoint as MemoryLikeRequest, but tied to
 * FriendFeedLikeListener for replies and FriendFeedErrorListener3 for failures. getParams builds
 * the form body from memory_id, which is passed to ParamAppender with the map, and the action
 * string.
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

public final class MemoryLikeToggleRequest extends StringRequest {
    public final int memoryId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        // Called by Volley for each attempt. HeaderMapFactory seeds the map from the Accept pair,
        // and StoredHeaderHelper then gets the preferences, the apiToken key, a "Bearer " builder
        // and the Authorization name.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // The StringBuilder and the empty string go to ParamAppender together with the id; the
        // builder is not read again here.
        ParamAppender.appendIntParam(sb, this.memoryId, "", params, "memory_id");
        params.put("action", this.action);
        return params;
    }

    public MemoryLikeToggleRequest(FriendFeedLikeListener friendFeedLikeListener, FriendFeedErrorListener3 friendFeedErrorListener3, int memoryId, String action) {
        super(Request.Method.POST, "https://www.backend.example/api/user/memory-like-unlike", friendFeedLikeListener, friendFeedErrorListener3);
        this.memoryId = memoryId;
        this.action = action;
    }
}
