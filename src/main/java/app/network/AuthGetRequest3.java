/*
 * A GET string request whose only addition is an Authorization header; the caller supplies the URL
 * and both Volley callbacks, and the response arrives as raw text.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthGetRequest3 extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on every call, so each send rebuilds the header from whatever the
        // preferences hold at that moment.
        HashMap hashMap = new HashMap();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    public AuthGetRequest3(String str, HangoutRemoveListener hangoutRemoveListener, FavouriteTripErrorListener3 favouriteTripErrorListener3) {
        super(Request.Method.GET, str, hangoutRemoveListener, favouriteTripErrorListener3);
    }
}
