/*
 * Posts a like or unlike for one memory, sending memory_id and action as form fields with JSON
 * Accept and bearer Authorization headers. Replies go to HomeLikeListener and failures go to
 * HomeExpandErrorListener. Its endpoint and fields match TrendingMemoryLikeRequest, which differs
 * only in its listener types.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class MemoryLikeRequest extends StringRequest {
    public final int memoryId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory
                .createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Authorization header built from the stored apiToken
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The int memory id goes in through ParamAppender with a fresh StringBuilder on each call
        // to getParams.
        ParamAppender.appendAndPut(new StringBuilder(), memoryId, "", params, "memory_id");
        params.put("action", action);
        return params;
    }

    public MemoryLikeRequest(HomeLikeListener listener,
                             HomeExpandErrorListener errorListener, int memoryId, String action) {
        super(Method.POST, "https://www.journeys.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memoryId;
        this.action = action;

    }
}
