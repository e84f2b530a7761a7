/*
 * Collects the dates already taken by the user's existing trips, so CopyTripActivity can treat
 * them as busy. Each returned trip's start_time and end_time are converted with
 * MyUtils.convertDateTimeDiff and expanded into the days between them by getDatesBetween. The
 * results are stored in the activity's busyEndDates.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class CopyTripDatesListener implements Response.Listener<String> {
    public final CopyTripActivity activity;

    public CopyTripDatesListener(CopyTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the progress dialog closes even when the body is malformed.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObj = new JSONObject(response);
            boolean return_ = jsonObj.getBoolean("return");
            if (return_) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                // An empty data array or a false return leaves busyEndDates as it was before this
                // response.
                if(jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String dateTime = jsonObject.getString("start_time");
                        String dateTime2 = jsonObject.getString("end_time");
                        String startDate = MyUtils.convertDateTimeDiff(dateTime);
                        String endDate = MyUtils.convertDateTimeDiff(dateTime2);
                        // busyEndDates is replaced by the first entry and added to for the rest, so
                        // the busy days of every trip are kept.
                        ArrayList<String> days = CopyTripActivity.getDatesBetween(startDate, endDate);
                        if (i == 0) {
                            // The list returned for the first trip becomes busyEndDates itself, so
                            // later addAll calls grow that same list. Duplicate days from
                            // overlapping trips are kept.
                            activity.busyEndDates = days;
                        } else {
                            activity.busyEndDates.addAll(days);
                        }
                        for (int j = 0; j < activity.busyEndDates.size(); j++) {
                            String day = activity.busyEndDates.get(j);
                        }
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
