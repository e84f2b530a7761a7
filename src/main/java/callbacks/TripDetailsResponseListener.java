package callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the start and end time of each ongoing trip of the user into the create-trip screen's
 * startDates, the days its date pickers disable. The first entry replaces the list and each later
 * entry adds its days to it.
 */
public final class TripDetailsResponseListener implements Response.Listener<String> {
    public final CreateTripActivity activity;

    public TripDetailsResponseListener(CreateTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    ArrayList<String> days = CreateTripActivity.getDatesBetween(MyUtils.convertDateTimeDiff(obj.getString("start_time")),
                            MyUtils.convertDateTimeDiff(obj.getString("end_time")));
                    if (i == 0) {
                        activity.startDates = days;
                    } else {
                        activity.startDates.addAll(days);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
