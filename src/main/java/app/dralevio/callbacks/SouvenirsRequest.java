/*
 * Authenticated GET for a souvenirs URL supplied by the caller, feeding
 * MySouvenirsResponseListener and MySouvenirsErrorListener.
 */
package app.dralevio.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class SouvenirsRequest extends StringRequest {
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // Unlike the review and profile requests, the map starts empty, without an Accept entry.
        // StoredHeaderHelper then gets the "apiToken" key, a "Bearer " prefix and the
        // "Authorization" name.
        HashMap hashMap = new HashMap();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    public SouvenirsRequest(String url, MySouvenirsResponseListener mySouvenirsResponseListener, MySouvenirsErrorListener mySouvenirsErrorListener) {
        super(Method.GET, url, mySouvenirsResponseListener, mySouvenirsErrorListener);
    }
}
