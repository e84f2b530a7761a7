/*
 * Volley GET to a caller-given URL whose reply string goes to any listener passed in and whose
 * failure goes to a MemoryOptionsErrorListener4.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class MemoryOptionsJsonGetRequest extends StringRequest {
    public MemoryOptionsJsonGetRequest(String Url, Response.Listener<String> response, MemoryOptionsErrorListener4 error) {
        super(Request.Method.GET, Url, response, error);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap attributes = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Runs on each getHeaders call, adding Authorization from the apiToken preference, with
        // the Bearer prefix in the builder, to a map that already asks for JSON.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, attributes, "Authorization");
        return attributes;
    }
}
