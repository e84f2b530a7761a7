/*
 * Authenticated POST that likes or unlikes a hangout. The constructor fixes the endpoint and keeps
 * the hangout id and action. Volley calls getHeaders and getParams when it sends the request. Both
 * maps are therefore built fresh at send time and read the stored preferences then.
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

public final class HangoutLikeRequest2 extends StringRequest {
    public final String action;
    public final int hangoutId;

    public HangoutLikeRequest2(com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int hangoutId, String action) {
        super(Method.POST, "https://www.appserver.example/api/hangout/hangout-like-unlike", listener, errorListener);
        this.hangoutId = hangoutId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Accept asks for JSON. putStoredHeader gets the shared preferences, the apiToken key, a
        // builder started with Bearer, the map and the Authorization header name.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Volley form params hold only strings, so the int id goes in through ParamAppender under
        // hangout_id. The action string is added unchanged.
        ParamAppender.appendIntParam(new StringBuilder(), hangoutId, "", params, "hangout_id");
        params.put("action", action);
        return params;
    }
}
