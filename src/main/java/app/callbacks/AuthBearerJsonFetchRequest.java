/*
 * Volley GET string request that sends "Accept: application/json" plus an Authorization header.
 * The map starts from HeaderMapFactory with the Accept pair, then
 * StoredHeaderHelper.putStoredHeader adds the "Bearer " value built from the stored "apiToken"
 * preference.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthBearerJsonFetchRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    /**
     * Results go to TripLoadListener and errors to EditAudioErrorListener.
     */
    public AuthBearerJsonFetchRequest(String url, TripLoadListener listener, EditAudioErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
