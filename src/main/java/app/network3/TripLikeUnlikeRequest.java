/*
 * Authenticated POST to the trip like/unlike endpoint carrying trip_id and action.
 * HangoutLikeListener gets the reply. Failures go to IgnoringErrorListener, so a failed call shows
 * the user nothing.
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

public final class TripLikeUnlikeRequest extends StringRequest {
    public final int tripId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        // Volley builds the headers at send time, so the bearer value uses the apiToken stored at
        // that moment.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // The id is passed with the map and the key trip_id to ParamAppender, and action is put in
        // directly.
        ParamAppender.appendIntParam(sb, this.tripId, "", params, "trip_id");
        params.put("action", this.action);
        params.toString();
        MyApplication.sharedPreferences.getKey("apiToken");
        return params;
    }

    public TripLikeUnlikeRequest(HangoutLikeListener hangoutLikeListener, IgnoringErrorListener ignoringErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.backend.example/api/user/trip-like-unlike", hangoutLikeListener, ignoringErrorListener);
        this.tripId = i;
        this.action = action;
    }
}
