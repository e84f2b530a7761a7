/*
 * Authenticated DELETE to a URL the caller builds, with no body parameters. Only the headers are
 * overridden, and replies go to OfferDeleteListener and UserOfferErrorListener2.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class OfferCheckInRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        // Built per send with Accept application/json, and Authorization added by the helper from
        // "Bearer " and the "apiToken" preference.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authHeader = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authHeader, headers, "Authorization");
        return headers;
    }

    public OfferCheckInRequest(String url, OfferDeleteListener listener, UserOfferErrorListener2 errorListener) {
        super(Request.Method.DELETE, url, listener, errorListener);
    }
}
