/*
 * Volley POST that sends trip_id and action as form fields with Accept and bearer-token headers;
 * the reply goes to BeenThereSuccessListener and failures go to FriendsErrorListener.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;
import params.ParamAppender;

public final class TripBeenThereRequest2 extends StringRequest {

    public final int tripId;
    public final String action;

    /**
     * The int id and the action are stored unchanged; getParams later passes the id to
     * ParamAppender under the key trip_id.
     */
    public TripBeenThereRequest2(BeenThereSuccessListener userSuccessListener, FriendsErrorListener friendsErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.tripsterapp.com/api/user/trip-beenthere-notbeenthere", userSuccessListener, friendsErrorListener);
        this.tripId = i;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt on each call, reading the token from shared preferences at that
        // moment.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        ParamAppender.appendIntParam(new StringBuilder(), this.tripId, "", hashMap, "trip_id");
        hashMap.put("action", this.action);
        return hashMap;
    }
}
