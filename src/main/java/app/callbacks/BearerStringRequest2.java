/*
 * GET request whose replies go to FriendTripsResponseListener and whose failures go to
 * FriendProfileErrorListener, with an Authorization header built from the stored token.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class BearerStringRequest2 extends StringRequest {

    public BearerStringRequest2(String url, FriendTripsResponseListener responseListener, FriendProfileErrorListener errorListener) {
        super(Request.Method.GET,url,responseListener,errorListener);
    }

    public Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Volley asks for headers when it performs the request, so the "apiToken" preference is
        // read then, not when the request is built; putStoredHeader puts it with the Bearer
        // builder into the map under Authorization.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }
}
