/*
 * A Volley POST that submits a rating for one memory as memory_id and rating form fields. The
 * headers start from an Accept: application/json map and add a bearer Authorization header from
 * the stored API token. Its success listener, CultureFoodsSearchResponseListener, reloads the
 * search results when the server returns true.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class MemoryReviewRequest extends StringRequest {
    public final int memoryId;
    public final float rating;

    public MemoryReviewRequest(CultureFoodsSearchResponseListener cultureFoodsSearchResponseListener, CultureFoodsErrorListener cultureFoodsErrorListener, int memoryId, float rating) {
        super(Method.POST, "https://www.journeys.example/api/user/post-memory-review", cultureFoodsSearchResponseListener, cultureFoodsErrorListener);
        this.memoryId = memoryId;
        this.rating = rating;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headerMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        // Adds the stored API token as the Authorization header.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", stringBuilder, headerMap, "Authorization");
        return headerMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        ParamAppender.appendAndPut(new StringBuilder(), this.memoryId, "", hashMap, "memory_id");
        // Float rendering via String.valueOf keeps a decimal point, so 4f is sent as "4.0" and
        // 3.5f as "3.5".
        hashMap.put("rating", String.valueOf(this.rating));
        return hashMap;
    }
}
