/*
 * Authenticated form POST to the same memory like-unlike endpoint, with memory_id and action in
 * the body. Any String listener and error listener can be passed in, so the caller chooses which
 * handlers receive the reply. Volley builds the headers and parameters at send time.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest4 extends StringRequest {
    public final int memoryId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        // A new header map on each call: Accept application/json, plus the Authorization entry the
        // helper fills from the "Bearer " builder and the "apiToken" preference key.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authHeader = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authHeader, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The int memoryId reaches the body through the appender under "memory_id". The action is
        // sent verbatim, so the server decides what each value means.
        ParamAppender.appendAndPut(new StringBuilder(), memoryId, "", params, "memory_id");
        params.put("action", action);
        return params;
    }

    public MemoryLikeRequest4(com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int memoryId, String action) {
        super(Request.Method.POST, "https://www.travelfeed.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }
}
