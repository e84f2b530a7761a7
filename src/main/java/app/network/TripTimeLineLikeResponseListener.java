/*
 * Applies a confirmed like or unlike to a trip on the timeline when the JSON reply has "return"
 * true. It sets the liked flag to "1" or "0", moves the like count by one and refreshes the
 * adapter. Any action other than exactly "like_trip" unlikes.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TripTimeLineAdater;

import org.json.JSONObject;

public final class TripTimeLineLikeResponseListener implements Response.Listener {
    public final TripTimeLineAdater adater;
    public final String action;
    public final int position;

    public TripTimeLineLikeResponseListener(TripTimeLineAdater adater,
                                            String action,
                                            int position) {
        this.adater = adater;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            final boolean returnData = jsonObject.getBoolean("return");
            if (returnData) {
                if (action.equals("like_trip")) {
                    // The trip is read from the static TripTimeLineAdater.list, which every
                    // adapter instance shares, and position indexes that shared list. The adater
                    // field is used only for the refresh.
                    TripTimeLineAdater.list.get(position).setIs_liked_count("1");
                    // The count goes through a string: "0" becomes "1" on a like, and "1" becomes
                    // "0" on an unlike. A count that is not numeric throws NumberFormatException,
                    // which the catch below absorbs.
                    int i = Integer.parseInt(TripTimeLineAdater.list.get(position).getFligh_high_count());
                    i = i + 1;
                    TripTimeLineAdater.list.get(position).setFligh_high_count(i + "");
                    adater.notifyDataSetChanged();
                } else {
                    TripTimeLineAdater.list.get(position).setIs_liked_count("0");
                    int i = Integer.parseInt(TripTimeLineAdater.list.get(position).getFligh_high_count());
                    i = i - 1;
                    TripTimeLineAdater.list.get(position).setFligh_high_count(i + "");
                    adater.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
