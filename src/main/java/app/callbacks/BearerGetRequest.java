/*
 * Volley GET that sends an Accept: application/json header plus an Authorization header built from
 * the stored apiToken. The response goes to EmptyResponseListener and errors go to
 * ChatErrorListener4.
 */
package app.callbacks;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;

import app.dralevio.callbacks.EmptyResponseListener;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.Map;

import helpers.HeaderMapFactory;

/**
 * Authenticated GET. The caller passes in the full URL.
 */
public final class BearerGetRequest extends StringRequest {
    public BearerGetRequest(String url, EmptyResponseListener emptyResponseListener,
                            ChatErrorListener4 chatErrorListener4) {
        super(Method.GET, url, emptyResponseListener, chatErrorListener4);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on every call, so the token currently in shared preferences is used,
        // not one captured when the request was created.
        Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
