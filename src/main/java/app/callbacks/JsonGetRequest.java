/*
 * GET request for a caller-supplied URL, sent with JSON Accept and stored-token Authorization
 * headers. Replies go to TripCategoryListener and failures to AddVideoStoryErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class JsonGetRequest extends StringRequest
{
    @Override
    public final Map<String, String> getHeaders()
    {
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // The helper gets MyApplication.sharedPreferences, the key "apiToken", a builder holding
        // "Bearer ", and the "Authorization" header name; the map is rebuilt per call.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    public JsonGetRequest(String url, TripCategoryListener listener,
                          AddVideoStoryErrorListener errorListener)
    {
        super(Method.GET, url, listener, errorListener);
    }
}
