/*
 * Authenticated POST to the trip like-unlike endpoint. Its reply goes to a
 * TripLikeResponseListener and its errors to a FriendFeedErrorListener2. It keeps the trip id and
 * action for the form body. Volley builds headers and params at send time, so they are fresh for
 * each attempt.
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

public final class TripLikeToggleRequest extends StringRequest {
    public final String action;
    public final int tripId;

    public TripLikeToggleRequest(TripLikeResponseListener listener, FriendFeedErrorListener2 errorListener, int tripId, String action) {
        super(Method.POST, "https://www.appserver.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The JSON Accept header is set first. putStoredHeader then gets the preferences, the
        // apiToken key, a Bearer-prefixed builder, the map and the header name.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Volley params hold strings only, so the int id is converted through ParamAppender under
        // trip_id. The action is stored as given.
        ParamAppender.appendIntParam(new StringBuilder(), tripId, "", params, "trip_id");
        params.put("action", action);
        params.toString();
        return params;
    }
}
