/*
 * Volley string request that issues a GET to the URL it is given and delivers the reply or failure
 * to the supplied listeners. It builds its headers from a fixed Accept value of application/json
 * and a value tied to the "apiToken" key in MyApplication.sharedPreferences.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedGetRequest extends StringRequest {
    public AuthenticatedGetRequest(String str, ViewPagerLikeResponseListener viewPagerLikeResponseListener, ViewPagerErrorListener viewPagerErrorListener) {
        super(Request.Method.GET, str, viewPagerLikeResponseListener, viewPagerErrorListener);
    }

    /**
     * Volley calls this on every send, retries included, so the header map is rebuilt each time
     * rather than cached at construction.
     */
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
