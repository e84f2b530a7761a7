package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for the souvenirs of the signed-in user, with a JSON accept header and the user's bearer token.
 */
public final class AuthenticatedStringRequest2 extends StringRequest {

    public AuthenticatedStringRequest2(String url, AllSouvenirsResponseListener listener, AllSouvenirsErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built on each call, so the token is read when the request is sent.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
