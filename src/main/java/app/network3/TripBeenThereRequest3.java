/*
 * Sends an authenticated POST that marks a trip as been there or not been there. The constructor
 * stores the trip id and the action with the been-there success listener and the explore feed
 * error listener. Volley later calls getHeaders for JSON Accept and Bearer Authorization, and
 * getParams for the form body.
 */
package app.network3;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import params.ParamAppender;
import helpers.HeaderMapFactory;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class TripBeenThereRequest3 extends StringRequest {
    public final int tripId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // trip_id is produced by ParamAppender from the int id. action goes into the body
        // unchanged.
        ParamAppender.appendIntParam(new StringBuilder(), tripId, "", hashMap, "trip_id");
        hashMap.put("action", action);
        return hashMap;
    }

    /**
     * The id and action are final, so each toggle needs a new request instance.
     */
    public TripBeenThereRequest3(TripBeenThereResponseListener stringResponseListener, ExploreFeedErrorListener stringErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/trip-beenthere-notbeenthere", stringResponseListener, stringErrorListener);
        this.tripId = i;
        this.action = action;
    }
}
