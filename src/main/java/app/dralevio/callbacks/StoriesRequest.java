/*
 * Volley GET string request for the stories screen. It sends the body to
 * StoryVisitorsResponseListener2 and failures to StoriesErrorListener.
 */
package app.dralevio.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class StoriesRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // Unlike the experience requests, this map starts with Accept: application/json.
        // StoredHeaderHelper is then given the apiToken key, a "Bearer " builder and the name
        // Authorization.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    public StoriesRequest(String url, StoryVisitorsResponseListener2 responseListener, StoriesErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }
}
