/*
 * Authenticated POST to the trip like-unlike endpoint. It is built with a TripLikeListener, an
 * error listener, a trip id and an action. Volley calls getHeaders and getParams at send time, so
 * both maps are rebuilt per attempt and read the stored preferences then.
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

public final class TripLikeRequest extends StringRequest {
    public final String action;
    public final int tripId;

    public TripLikeRequest(TripLikeListener listener, com.android.volley.Response.ErrorListener errorListener, int tripId, String action) {
        super(Method.POST, "https://www.appserver.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The Accept header asks for JSON. putStoredHeader gets the preferences, the apiToken key,
        // a builder started with Bearer, the map and Authorization.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Form values must be strings, so the int trip id is converted through ParamAppender under
        // trip_id. The action string follows unchanged.
        ParamAppender.appendIntParam(new StringBuilder(), tripId, "", params, "trip_id");
        params.put("action", action);
        return params;
    }
}
