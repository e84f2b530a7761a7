/*
 * Volley GET to a caller-given URL whose reply goes to HangoutCountyListener and whose failure
 * goes to HangoutOptionsErrorListener3, with the same Accept and Authorization headers as the
 * other GET requests here.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class HangoutJsonGetRequest extends StringRequest {
    public HangoutJsonGetRequest(String Url, HangoutCountyListener response, HangoutOptionsErrorListener3 error) {
        super(Request.Method.GET, Url, response, error);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap attributes = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Built afresh on each getHeaders call, so the apiToken preference is read per request.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, attributes, "Authorization");
        return attributes;
    }
}
