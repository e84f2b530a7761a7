/*
 * Authenticated GET for a timetable URL supplied by the caller, handing replies to
 * TripTimeTableResponseListener and failures to TripTimeTableErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripTimeTableRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // A new map on each call, with no Accept entry; StoredHeaderHelper receives the
        // preferences, the "apiToken" key, a "Bearer " prefix and the "Authorization" name.
        HashMap hashMap = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public TripTimeTableRequest(String url, TripTimeTableResponseListener tripTimeTableResponseListener, TripTimeTableErrorListener tripTimeTableErrorListener) {
        super(Method.GET, url, tripTimeTableResponseListener, tripTimeTableErrorListener);
    }
}
