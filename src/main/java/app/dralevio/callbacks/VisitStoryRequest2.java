/*
 * Authorized POST that sends a story_id as form data. Replies go to EmptyResponseListener and
 * failures to StoriesErrorListener2.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class VisitStoryRequest2 extends StringRequest {
    public final String storyId;

    /**
     * The headers hold an Accept of application/json, plus whatever putStoredHeader adds from the
     * stored apiToken with the "Bearer " builder under the Authorization name.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    /**
     * The map is rebuilt on each call, and story_id is put exactly as given to the constructor.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("story_id", this.storyId);
        return hashMap;
    }

    /**
     * Because the method is POST, Volley sends the getParams map as the form body rather than in
     * the URL.
     */
    public VisitStoryRequest2(EmptyResponseListener responseListener, StoriesErrorListener2 errorListener, String storyId) {
        super(Method.POST, "https://www.travelapp.example/api/user/visit-story", responseListener, errorListener);
        this.storyId = storyId;
    }
}
