/*
 * Defines a Volley GET to a URL chosen by the caller, with the reply going to
 * ChatJoinResponseListener and failures to ChatErrorListener2. No body parameters are sent.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class UrlStringRequest extends StringRequest {
    public UrlStringRequest(String url, ChatJoinResponseListener chatJoinResponseListener, ChatErrorListener2 chatErrorListener2) {
        super(Method.GET, url, chatJoinResponseListener, chatErrorListener2);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        // The header map starts with an Accept entry and passes through the StoredHeaderHelper
        // call with the "apiToken" key before it is returned.
        return headers;
    }
}
