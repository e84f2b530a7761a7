/*
 * Authenticated POST to the all-match-trending endpoint with two form fields taken from the
 * ViewClasisPostes fragment. The response and errors go to the trending-posts listeners.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Fragment.ViewClasisPostes;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class TrendingPostsRequest extends StringRequest {
    public final ViewClasisPostes fragment;

    public TrendingPostsRequest(ViewClasisPostes viewClasisPostes, TrendingPostsResponseListener listener, TrendingPostsErrorListener errorListener) {
        super(Method.POST, "https://www.travel-service.example/api/user/all-match-trending", listener, errorListener);
        this.fragment = viewClasisPostes;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Volley reads these when it sends the request. The Accept map from createHeaderMap gets
        // its "Authorization" entry from putStoredHeader, which is given the "Bearer " prefix and
        // the stored "apiToken" key.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("country_code", this.fragment.countryId);
        hashMap.put("type", this.fragment.cityId);
        hashMap.toString();
        return hashMap;
    }
}
