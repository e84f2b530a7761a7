/*
 * Volley POST that submits a rating for a memory, sending memory_id and rating as form parameters,
 * with headers assembled by HeaderMapFactory and StoredHeaderHelper from the stored "apiToken"
 * value. The reply and any failure go to the search-places listeners passed to the constructor.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class MemoryReviewRequest2 extends StringRequest {
    /**
     * Kept as fields because getParams runs later, when Volley builds the request body.
     */
    public final int memoryId;
    public final float rating;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // A fresh map is built on every call, so the stored token is looked up each time headers
        // are requested.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    public MemoryReviewRequest2(SearchPlacesNewResponseListener searchPlacesNewResponseListener, SearchPlacesNewErrorListener searchPlacesNewErrorListener, int memoryId, float rating) {
        // A POST, so getParams supplies the form body.
        super(Method.POST, "https://www.journeys.example/api/user/post-memory-review", searchPlacesNewResponseListener, searchPlacesNewErrorListener);
        this.memoryId = memoryId;
        this.rating = rating;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", hashMap, "memory_id");
        // String.valueOf(float) gives text such as "4.5" or "3.0", so whole ratings still carry a
        // decimal part.
        hashMap.put("rating", String.valueOf(this.rating));
        return hashMap;
    }
}
