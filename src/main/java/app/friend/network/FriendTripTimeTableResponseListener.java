/*
 * Marks a friend's trip start days on the fragment's calendar. When the response's return flag is
 * true and data is not empty, each entry's start_time goes into a sorted set of millisecond
 * timestamps. That set is wrapped in a ConnectedDays with three fixed colors, added to
 * calendarView, and the calendar is then refreshed.
 */
package app.friend.network;

import android.graphics.Color;

import com.android.volley.Response;
import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendTripTimeTableFragment;

import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendTripTimeTableResponseListener implements Response.Listener {
    public final FriendTripTimeTableFragment fragment;

    public FriendTripTimeTableResponseListener(FriendTripTimeTableFragment friendTripTimeTableFragment) {
        this.fragment = friendTripTimeTableFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        FriendTripTimeTableFragment friendTripTimeTableFragment = this.fragment;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // If the return flag is false or the data array is empty, the calendar is left
            // unchanged and no message is shown.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                if (jSONArray.length() != 0) {
                    // The TreeSet drops duplicate timestamps and keeps them in ascending order;
                    // for example, a start_time of "60" becomes 60000.
                    TreeSet<Long> treeSet = new TreeSet<>();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // start_time is in seconds; the calendar expects milliseconds
                        treeSet.add(Long.valueOf(Long.parseLong(jSONArray.getJSONObject(i).getString("start_time")) * 1000));
                    }
                    ConnectedDays connectedDays = new ConnectedDays(treeSet, Color.parseColor("#F6007B"), Color.parseColor("#ff4000"), Color.parseColor("#ff8000"));
                    friendTripTimeTableFragment.calendarView.addConnectedDays(connectedDays);
                    friendTripTimeTableFragment.calendarView.update();
                }
            }
        } catch (Exception e) {
            // Any parse error, including a non-numeric start_time rejected by parseLong, is only
            // printed. Timestamps collected before the error are discarded, because the local set
            // never reaches the calendar.
            e.printStackTrace();
        }
    }
}
