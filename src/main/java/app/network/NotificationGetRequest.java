/*
 * A GET string request that carries only an Authorization header. The URL comes from the caller,
 * and the reply goes to NotificationResponseListener.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class NotificationGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // No Accept header is set, unlike the JSON requests nearby.
        HashMap hashMap = new HashMap();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    public NotificationGetRequest(String str, NotificationResponseListener notificationResponseListener, NotificationErrorListener2 notificationErrorListener2) {
        super(Request.Method.GET, str, notificationResponseListener, notificationErrorListener2);
    }
}
