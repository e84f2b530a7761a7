/*
 * Authenticated POST to the trip like/unlike endpoint with trip_id and action in the body.
 * TripLikeResultListener receives the reply and TrendingErrorListener shows failures.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import params.ParamAppender;
import helpers.HeaderMapFactory;

public final class TripLikeRequest2 extends StringRequest {
    public final int tripId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        // Called by Volley for each attempt, reading the current apiToken into the Authorization
        // header.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        ParamAppender.appendIntParam(sb, this.tripId, "", params, "trip_id");
        // The action value is sent unchecked. TripLikeUnlikeRequest posts the same two fields to
        // the same endpoint, and the two differ in the listeners they take.
        params.put("action", this.action);
        return params;
    }

    public TripLikeRequest2(TripLikeResultListener tripLikeResultListener, TrendingErrorListener trendingErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.backend.example/api/user/trip-like-unlike", tripLikeResultListener, trendingErrorListener);
        this.tripId = i;
        this.action = action;
    }
}
