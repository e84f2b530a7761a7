/*
 * Authenticated form POST to the trip like-unlike endpoint with trip_id and action. Replies go to
 * NewFriendTripLikeListener and NewFriendFeedErrorListener2. Headers and body are built by Volley
 * when the request is sent.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class TripLikeRequest4 extends StringRequest {
    public final int tripId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        // Rebuilt each call: Accept application/json, plus Authorization added by the helper from
        // the "Bearer " builder, the shared preferences and the "apiToken" key.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder authHeader = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", authHeader, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The int tripId goes through the appender under "trip_id". The action is put as is, and
        // NewFriendTripLikeListener treats only "like_trip" as a like when the reply arrives.
        ParamAppender.appendAndPut(new StringBuilder(), tripId, "", params, "trip_id");
        params.put("action", action);
        return params;
    }

    public TripLikeRequest4(NewFriendTripLikeListener listener, NewFriendFeedErrorListener2 errorListener, int tripId, String action) {
        super(Request.Method.POST, "https://www.travelfeed.example/api/user/trip-like-unlike", listener, errorListener);
        this.tripId = tripId;
        this.action = action;
    }
}
