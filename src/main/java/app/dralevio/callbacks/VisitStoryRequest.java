/*
 * Authenticated POST to the visit-story endpoint that carries the given storyId as form field
 * "story_id". The result goes to VisitStoryResponseListener and failures go to
 * StatusErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class VisitStoryRequest extends StringRequest {
    public final String storyId;

    public VisitStoryRequest(VisitStoryResponseListener listener, StatusErrorListener errorListener, String storyId) {
        super(Method.POST, "https://www.travel-service.example/api/user/visit-story", listener, errorListener);
        this.storyId = storyId;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("story_id", this.storyId);
        return hashMap;
    }
}
