/*
 * Sends an authenticated GET to a URL that already carries its query string, passing the reply to
 * the user-tab listeners. Headers start from the map HeaderMapFactory builds with a JSON Accept
 * entry, and a bearer token from stored preferences is added to it.
 */
package app.network.requests;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {

    public AuthenticatedStringRequest(String urlWithParams, CountryTravellersResponseListener successListener, UserErrorListener errorListener) {
        super(Method.GET, urlWithParams, successListener, errorListener);
    }

    @Override
    public final Map getHeaders() {
        Map hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        // The token is read each time headers are requested, so a token saved after this request
        // was built is still sent.
        hashMap.put("Authorization", android.support.v4.media.StringBuilderHelper.startWith("Bearer ").append(MyApplication.sharedPreferences.getKey("apiToken")).toString());
        hashMap.toString();
        return hashMap;
    }
}
