/*
 * GET request that passes replies to OngoingTripsLogListener and errors to BlankErrorListener, so
 * a failure is dropped without any message; its headers carry the stored API token.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class BearerTokenRequest extends StringRequest {

    public BearerTokenRequest(String url,OngoingTripsLogListener responseListener, BlankErrorListener errorResponseListener) {
        super(Request.Method.GET,url,responseListener,errorResponseListener);
    }

    public Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // The Authorization entry comes from the "apiToken" preference, read when Volley asks for
        // headers as it performs the request.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }
}
