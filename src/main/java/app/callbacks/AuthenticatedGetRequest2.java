/*
 * Issues an authenticated GET to whatever URL the caller passes, sending the string response to an
 * image-edit success listener and failures to an image-edit error listener. Each call to
 * getHeaders builds a new map with Accept set to application/json and an Authorization value made
 * from the stored "apiToken" preference and a "Bearer " prefix.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedGetRequest2 extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, params, "Authorization");
        return params;
    }

    public AuthenticatedGetRequest2(String url, EditImageTripsSuccessListener listener, EditImageErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
