/*
 * Volley POST that sends a memory rating to the review endpoint for the festivals search, with the
 * SearchFestivals listeners getting the reply. It adds an Accept header for JSON plus
 * Authorization, and it posts memory_id and rating as form fields.
 */
package app.dralevio.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class PostMemoryReviewFestivalsRequest extends StringRequest {
    public final int memoryId;
    public final float rating;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", params, "memory_id");
        // The float is written with String.valueOf, so 5f is sent as "5.0" and 2.5f as "2.5".
        params.put("rating", String.valueOf(this.rating));
        return params;
    }

    public PostMemoryReviewFestivalsRequest(SearchFestivalsResponseListener ratingResponseListener, SearchFestivalsErrorListener ratingErrorListener, int memoryId, float rating) {
        super(Method.POST, "https://api.travel-service.example/api/user/post-memory-review", ratingResponseListener, ratingErrorListener);
        // The fields are assigned after super. This order works because getParams runs only later,
        // when Volley encodes the POST body.
        this.memoryId = memoryId;
        this.rating = rating;
    }
}
