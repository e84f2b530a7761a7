/*
 * Authenticated GET for a URL the caller builds. Its String body goes to
 * TripCountyResponseListener and errors go to TripOptionsErrorListener3.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripOptionsGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // Each call builds a new map with a JSON Accept header and the Authorization header that
        // StoredHeaderHelper assembles from "Bearer " and the "apiToken" key.
        HashMap hashMap = new HashMap();
        hashMap.put("Accept", "application/json");
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public TripOptionsGetRequest(String str, TripCountyResponseListener tripCountyResponseListener, TripOptionsErrorListener3 tripOptionsErrorListener3) {
        super(Request.Method.GET, str, tripCountyResponseListener, tripOptionsErrorListener3);
    }
}
