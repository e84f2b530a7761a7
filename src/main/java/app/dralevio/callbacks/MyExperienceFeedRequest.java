/*
 * Volley GET string request for the experience feed. Its reply goes to
 * MyExperienceFeedResponseListener, and its failures go to MyExperienceFeedErrorListener.
 */
package app.dralevio.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MyExperienceFeedRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // A new map is built on each call. StoredHeaderHelper is given the preference key
        // apiToken, a builder that starts with "Bearer " and the header name Authorization.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    public MyExperienceFeedRequest(String url, MyExperienceFeedResponseListener responseListener, MyExperienceFeedErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }
}
