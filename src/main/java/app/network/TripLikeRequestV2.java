/*
 * Sends the same trip like/unlike POST as TripLikeRequest, but its constructor only takes a
 * TripResponseListener and a MuseErrorListener, so replies go to those types.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class TripLikeRequestV2 extends StringRequest {
    public final int tripId;
    public final String action;

    public TripLikeRequestV2(TripResponseListener museFragment, MuseErrorListener museErrorListener, int tripId, String action) {
        super(Method.POST, "https://www.backend.example/api/user/trip-like-unlike", museFragment, museErrorListener);
        this.tripId = tripId;
        this.action = action;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // trip_id is converted from the int field through the helper; action is sent unchanged,
        // with no check of its value.
        ParamAppender.appendAndPut(new StringBuilder(), this.tripId, "", params, "trip_id");
        params.put("action", this.action);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers carry Accept: application/json plus the Authorization entry, as in
        // TripLikeRequest.
        HashMap params = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), params, "Authorization");
        return params;
    }
}
