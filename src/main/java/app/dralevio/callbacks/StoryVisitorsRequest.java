/*
 * Authenticated GET for a story's viewers, to a URL the caller builds. The response goes to
 * StoryVisitorsResponseListener and failures go to StoryVisitorsErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class StoryVisitorsRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    public StoryVisitorsRequest(String url, StoryVisitorsResponseListener storyVisitorsResponseListener, StoryVisitorsErrorListener storyVisitorsErrorListener) {
        super(Method.GET, url, storyVisitorsResponseListener, storyVisitorsErrorListener);
    }
}
