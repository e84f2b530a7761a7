/*
 * Volley GET to a caller-given URL whose reply string goes to the given listener and whose failure
 * goes to a TripOptionsErrorListener4.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class ApiJsonGetRequest extends StringRequest {
    public ApiJsonGetRequest(String Url, Response.Listener<String> response, TripOptionsErrorListener4 error) {
        super(Request.Method.GET, Url, response, error);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap attributes = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Runs on each getHeaders call, so the apiToken preference is read per request; the map
        // already holds Accept and the builder already holds the Bearer prefix.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, attributes, "Authorization");
        return attributes;
    }
}
