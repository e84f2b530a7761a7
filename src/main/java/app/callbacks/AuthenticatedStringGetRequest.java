/*
 * Issues an authenticated GET to a caller-supplied URL for the video memory editor, routing the
 * string response and any failure to the video memory listeners passed in. Headers are rebuilt on
 * every getHeaders call: Accept set to application/json, plus Authorization made from the stored
 * "apiToken" preference after a "Bearer " prefix.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    public AuthenticatedStringGetRequest(String url, EditVideoMemoryResponseListener listener, EditVideoMemoryErrorListener errorListener) {
        // The url is used exactly as passed in.
        super(Method.GET, url, listener, errorListener);
    }
}
