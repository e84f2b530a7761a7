/*
 * Volley POST request that sends a like or unlike for one memory to the server's
 * memory-like-unlike endpoint. The result goes to the given LikeUnlikeResponseListener and
 * failures go to the TimelineErrorListener. Volley calls getParams for the form body and
 * getHeaders for the request headers when it sends the request.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import params.ParamAppender;

public final class MemoryLikeUnlikeRequest2 extends StringRequest {
    public final int memoryId;
    public final String action;

    public MemoryLikeUnlikeRequest2(LikeUnlikeResponseListener listener, TimelineErrorListener errorListener, int memoryId, String action) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", params, "memory_id");
        params.put("action", this.action);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = helpers.HeaderMapFactory.createHeaderMap("Accept", "application/json");
        // Authorization is built by the helper from the Bearer prefix and the apiToken value in
        // the shared preferences.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
