package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's ongoing trips ("/o/"): their days become the copy screen's busy start dates, which
 * the date picker refuses.
 */
public final class CopyTripResponseListener implements Response.Listener<String> {
    public final CopyTripActivity activity;

    public CopyTripResponseListener(CopyTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONArray trips = json.getJSONArray("data");
                for (int i = 0; i < trips.length(); i++) {
                    JSONObject trip = trips.getJSONObject(i);
                    ArrayList<String> days = CopyTripActivity.getDatesBetween(MyUtils.convertDateTimeDiff(trip.getString("start_time")),
                            MyUtils.convertDateTimeDiff(trip.getString("end_time")));
                    if (i == 0) {
                        activity.busyStartDates = days;
                    } else {
                        activity.busyStartDates.addAll(days);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
