/*
 * Authenticated GET to a URL the caller supplies. Its string response goes to
 * CheckInsResponseListener and any failure goes to CheckInsFragment1ErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class ApiGetRequest2 extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    public ApiGetRequest2(String url, CheckInsResponseListener checkInsResponseListener, CheckInsFragment1ErrorListener checkInsFragment1ErrorListener) {
        super(Method.GET, url, checkInsResponseListener, checkInsFragment1ErrorListener);
    }
}
