/*
 * Form POST that likes or unlikes a trip by its int id and an action string. The reply goes to a
 * TripLikeListener and failures to a MyFriendsFeedErrorListener. The constructor only stores the
 * fields; Volley builds the headers and params when it sends the request.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;

/** POST user/trip-like-unlike with {@code trip_id} and {@code action}. */
public final class TripLikeRequest3 extends StringRequest {

    private final int tripId;

    private final String action;

    public TripLikeRequest3(TripLikeListener listener, MyFriendsFeedErrorListener errorListener,
                            int tripId, String action) {
        super(Request.Method.POST, "https://www.travel-service.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map on each call with Accept: application/json, into which the helper puts the
        // entry named Authorization, using the "Bearer " builder and the apiToken key.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The int id passes through ParamAppender with a fresh builder and an empty string, so it
        // is stored as a string under trip_id.
        ParamAppender.appendIntParam(new StringBuilder(), tripId, "",
                params, "trip_id");
        params.put("action", action);
        return params;
    }
}
