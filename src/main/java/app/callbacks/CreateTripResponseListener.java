/*
 * Parses the trips returned to the create-trip screen and records every date they occupy in the
 * activity's endDates list. For each trip, the start and end times are converted by the shared
 * date helper and expanded into the days between them. The progress dialog is dismissed before
 * parsing, and any parse error is only printed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class CreateTripResponseListener implements Response.Listener<String> {

    public final CreateTripActivity activity;

    public CreateTripResponseListener(CreateTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "return" key or a non-JSON body throws and lands in the catch. If a trip
            // fails part-way through the loop, the dates from earlier trips stay in endDates.
            boolean returnFlag = jsonObject.getBoolean("return");
            if (returnFlag) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject trip = jsonArray.getJSONObject(i);

                        String start = trip.getString("start_time");

                        String end = trip.getString("end_time");
                        // endDates is replaced by the first entry and added to for the rest, so the
                        // busy days of every trip are kept. An empty array or a false flag leaves
                        // endDates unchanged.
                        ArrayList<String> days = CreateTripActivity.getDatesBetween(MyUtils.convertDateTimeDiff(start), MyUtils.convertDateTimeDiff(end));
                        if (i == 0) {
                            activity.endDates = days;
                        } else {
                            activity.endDates.addAll(days);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
