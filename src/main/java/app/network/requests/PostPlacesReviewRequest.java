/*
 * POSTs a rating for one memory to the post-memory-review endpoint and hands the reply to the
 * places tab's listeners. Headers hold a JSON Accept entry and a bearer token read from stored
 * preferences. The form body carries memory_id and rating. Both are final and set in the
 * constructor.
 */
package app.network.requests;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import params.ParamAppender;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class PostPlacesReviewRequest extends StringRequest {
    public final int memoryId;
    public final float rating;

    public PostPlacesReviewRequest(PlacesSuccessListener successListener, PlacesErrorListener errorListener, int memoryId, float rating) {
        super(Method.POST, "https://www.travelapp.example/api/user/post-memory-review", successListener, errorListener);
        this.memoryId = memoryId;
        this.rating = rating;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Adds the stored API token to the builder and puts it under "Authorization"
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", hashMap, "memory_id");
        // The float is sent as Java's text form: 4f becomes "4.0" and 3.5f becomes "3.5".
        hashMap.put("rating", String.valueOf(this.rating));
        return hashMap;
    }
}
