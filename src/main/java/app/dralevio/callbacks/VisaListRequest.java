/*
 * Authorized GET for the visa list; replies go to VisaListResponseListener and failures to
 * PassportErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class VisaListRequest extends StringRequest {
    /**
     * Each call builds an Accept header of application/json. It then passes the map to
     * putStoredHeader with the stored preferences, the apiToken key, a builder begun with "Bearer
     * " and the Authorization name.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    public VisaListRequest(String url, VisaListResponseListener responseListener, PassportErrorListener errorListener) {
        // A GET, so no params are sent and the caller supplies the whole URL.
        super(Method.GET, url, responseListener, errorListener);
    }
}
