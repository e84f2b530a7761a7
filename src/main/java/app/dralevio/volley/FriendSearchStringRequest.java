/*
 * GET request that sends its reply to FriendSearchResponseListener and failures to
 * FriendSearchErrorListener; besides the token, its headers ask for JSON through Accept.
 */
package app.dralevio.volley;

import android.support.v4.media.StringBuilderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class FriendSearchStringRequest extends StringRequest {
    // Sends the stored API token as a bearer token.
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // A new map is built and the preferences are read on each call, so a token stored after
        // the request object was created is still picked up.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    public FriendSearchStringRequest(String url, FriendSearchResponseListener friendSearchResponseListener, FriendSearchErrorListener friendSearchErrorListener) {
        super(Method.GET, url, friendSearchResponseListener, friendSearchErrorListener);
    }
}
