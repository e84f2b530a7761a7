/*
 * Fetches hangout details with a GET to a URL the caller supplies, sending Accept and
 * Authorization headers and no body. The hangout-options listeners receive either the response
 * text or the error.
 */
package app.network2;

import helpers.HeaderMapFactory;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutDetailsRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    /**
     * Any query values must already be part of url, because this class has no getParams and Volley
     * sends no params body for a GET.
     */
    public HangoutDetailsRequest(String url, HangoutOptionsResponseListener hangoutOptionsResponseListener, HangoutOptionsErrorListener4 hangoutOptionsErrorListener4) {
        super(Request.Method.GET, url, hangoutOptionsResponseListener, hangoutOptionsErrorListener4);
    }
}
