/*
 * Authenticated POST to the memory like/unlike endpoint. The body holds memory_id and action:
 * memory_id is handed to ParamAppender with the params map, and action is put in directly. The
 * caller supplies any String listener for the reply, while failures go to
 * TrendingFeedErrorListener2.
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

public final class MemoryLikeRequest extends StringRequest {
    public final int memoryId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        // Built when Volley sends the request, so each attempt reads the current apiToken from
        // shared preferences.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        ParamAppender.appendIntParam(sb, this.memoryId, "", params, "memory_id");
        // The action string goes to the server exactly as given; nothing here checks its value.
        params.put("action", this.action);
        return params;
    }

    public MemoryLikeRequest(com.android.volley.Response.Listener<String> listener, TrendingFeedErrorListener2 trendingFeedErrorListener2, int i, String action) {
        super(Request.Method.POST, "https://www.backend.example/api/user/memory-like-unlike", listener, trendingFeedErrorListener2);
        this.memoryId = i;
        this.action = action;
    }
}
