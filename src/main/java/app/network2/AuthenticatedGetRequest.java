/*
 * Sends a GET to whatever URL the caller gives, with a header map from HeaderMapFactory holding
 * Accept: application/json plus the bearer token from the stored apiToken preference. There is no
 * getParams override, so the request carries no form body. The reply string goes to
 * MemoryShareResponseListener and failures go to MemoryTripExpandErrorListener.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class AuthenticatedGetRequest extends StringRequest {
    public AuthenticatedGetRequest(String str, MemoryShareResponseListener memoryShareResponseListener, MemoryTripExpandErrorListener memoryTripExpandErrorListener) {
        super(Request.Method.GET, str, memoryShareResponseListener, memoryTripExpandErrorListener);
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
