/*
 * Volley POST that sends a rating for a memory. The headers carry an Accept of application/json
 * and the Authorization entry set through putStoredHeader from the stored apiToken. The form body
 * holds memory_id and rating. Replies and failures go to the SearchFoods listeners passed in.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class PostMemoryReviewRequest extends StringRequest {
    /**
     * Id of the rated memory, turned into text in getParams.
     */
    public final int memoryId;
    /**
     * Sent through String.valueOf(float), so 4 becomes "4.0" and 3.5 stays "3.5".
     */
    public final float rating;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // appendAndPut receives a fresh builder, the id, an empty string, the map and the
        // memory_id key.
        ParamAppender.appendAndPut(new StringBuilder(), this.memoryId, "", hashMap, "memory_id");
        hashMap.put("rating", String.valueOf(this.rating));
        return hashMap;
    }

    public PostMemoryReviewRequest(SearchFoodsResponseListener responseListener, SearchFoodsErrorListener errorListener, int memoryId, float rating) {
        // A POST, so Volley sends the getParams map as the form body.
        super(Method.POST, "https://www.travelapp.example/api/user/post-memory-review", responseListener, errorListener);
        this.memoryId = memoryId;
        this.rating = rating;
    }
}
