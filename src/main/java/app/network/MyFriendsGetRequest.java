/*
 * A GET string request with JSON Accept and Authorization headers. The caller gives the URL, and
 * the reply and any error go to the friends listeners, which both hold the friends adapter.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MyFriendsGetRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // The Accept pair is set first, and then Authorization is added from the stored token
        // through the shared helper.
        HashMap headerMap = helpers.HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headerMap, "Authorization");
        return headerMap;
    }

    public MyFriendsGetRequest(String str, MyFriendsResponseListener2 myFriendsResponseListener2, MyFriendsErrorListener3 myFriendsErrorListener3) {
        super(Request.Method.GET, str, myFriendsResponseListener2, myFriendsErrorListener3);
    }
}
