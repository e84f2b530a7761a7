/*
 * Authenticated GET for a URL the caller supplies. The body goes as a String to
 * HangoutDetailsResponseListener and failures go to HangoutOptionsErrorListener. Volley reads
 * getHeaders when the request runs; it adds a JSON Accept header and an Authorization header that
 * StoredHeaderHelper builds from "Bearer " and the "apiToken" key.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public HangoutGetRequest(String str, HangoutDetailsResponseListener hangoutDetailsResponseListener, HangoutOptionsErrorListener hangoutOptionsErrorListener) {
        super(Request.Method.GET, str, hangoutDetailsResponseListener, hangoutOptionsErrorListener);
    }
}
