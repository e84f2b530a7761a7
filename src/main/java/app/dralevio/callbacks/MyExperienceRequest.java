/*
 * Volley GET string request for the user's experience folders. ExperienceFoldersResponseListener
 * receives the body, and MyExperienceErrorListener receives failures.
 */
package app.dralevio.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MyExperienceRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Headers are rebuilt on each call and hold only the Authorization entry.
        // StoredHeaderHelper is handed the apiToken preference key, a "Bearer " builder and the
        // name Authorization.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    public MyExperienceRequest(String url, ExperienceFoldersResponseListener responseListener, MyExperienceErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
    }
}
