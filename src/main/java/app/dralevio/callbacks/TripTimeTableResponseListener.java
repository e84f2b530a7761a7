/*
 * Marks trip days on the fragment's calendar. Each entry of "data" has its start_time and end_time
 * converted by MyUtils.convertDateTimeDiff and expanded into dates by
 * TripTimeTableFragment.getDatesBetween; all the dates are merged into one set, which is added to
 * the calendar as connected days before a refresh. A false "return", an empty array or a parse
 * error inside the loop leaves the calendar untouched.
 */
package app.dralevio.callbacks;

import android.graphics.Color;

import com.android.volley.Response;
import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays;
import com.fenlazo.dralevio.Fragment.TripTimeTableFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripTimeTableResponseListener implements Response.Listener {

    public final TripTimeTableFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        TripTimeTableFragment tripTimeTableFragment = fragment;
        String json = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                if (jSONArray.length() != 0) {
                    // A TreeSet keeps one copy of a day that several trips share, and keeps the
                    // days sorted.
                    TreeSet treeSet = new TreeSet();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        treeSet.addAll(TripTimeTableFragment.getDatesBetween(MyUtils.convertDateTimeDiff(jSONObject2.getString("start_time")), MyUtils.convertDateTimeDiff(jSONObject2.getString("end_time"))));
                        treeSet.size();
                    }
                    ConnectedDays connectedDays = new ConnectedDays(treeSet, Color.parseColor("#F6007B"), Color.parseColor("#ff4000"), Color.parseColor("#ff8000"));
                    // update() runs last, after the selection type and the connected days are in
                    // place.
                    tripTimeTableFragment.calendarView.setSelectionType(2);
                    tripTimeTableFragment.calendarView.addConnectedDays(connectedDays);
                    tripTimeTableFragment.calendarView.dispatchSetSelected(true);
                    tripTimeTableFragment.calendarView.update();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TripTimeTableResponseListener(TripTimeTableFragment tripTimeTableFragment) {
        this.fragment = tripTimeTableFragment;
    }
}
