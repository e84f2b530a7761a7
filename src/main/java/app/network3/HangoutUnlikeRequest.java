/*
 * Authenticated POST to the hangout like-unlike endpoint, carrying a hangout id and an action
 * string. Volley asks for headers and form params when sending, so each map is built anew at that
 * point. The stored token is read then, not when the object is made.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class HangoutUnlikeRequest extends StringRequest {
    public final String action;
    public final int hangoutId;

    public HangoutUnlikeRequest(com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int hangoutId, String action) {
        super(Method.POST, "https://www.appserver.example/api/hangout/hangout-like-unlike", listener, errorListener);
        this.hangoutId = hangoutId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A JSON Accept header comes first. putStoredHeader then receives the preferences, the
        // apiToken key, a Bearer-prefixed builder, the map and the header name Authorization.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Form values must be strings, so the int id is converted through ParamAppender under
        // hangout_id. The action is sent as given.
        ParamAppender.appendIntParam(new StringBuilder(), hangoutId, "", params, "hangout_id");
        params.put("action", action);
        return params;
    }
}
