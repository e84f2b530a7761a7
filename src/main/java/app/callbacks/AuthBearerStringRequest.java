/*
 * Volley GET string request whose replies reach AllExperiencesResponseListener and whose failures
 * reach AllExperiencesErrorListener.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthBearerStringRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    public AuthBearerStringRequest(String url, AllExperiencesResponseListener listener, AllExperiencesErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
