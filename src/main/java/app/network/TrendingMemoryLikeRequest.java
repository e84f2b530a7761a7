/*
 * Posts a like or unlike for one memory in the trending feed, sending memory_id and action as form
 * fields with JSON Accept and bearer Authorization headers. The reply goes to
 * TrendingMemoryLikeResponse, which picks the change from the server message rather than from the
 * action sent. Failures go to TrendingMemoryLikeError.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class TrendingMemoryLikeRequest extends StringRequest {
    public final int memoryId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers=HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder=android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Authorization header built from the stored apiToken
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The memory id becomes the memory_id field through ParamAppender, with a new
        // StringBuilder on each call.
        ParamAppender.appendAndPut(new StringBuilder(), memoryId, "", params, "memory_id");
        params.put("action", action);
        return params;
    }
    public TrendingMemoryLikeRequest(TrendingMemoryLikeResponse listener, TrendingMemoryLikeError errorListener, int memoryId, String action) {
        super(Method.POST, "https://www.journeys.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId=memoryId;
        this.action=action;
    }
}
