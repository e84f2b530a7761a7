/*
 * When a friend trip-timetable request fails, sets the fragment's noDataText to "No data found"
 * and makes it visible. The VolleyError itself is neither logged nor inspected.
 */
package app.friend.network;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendTripTimeTableFragment;

public final class FriendTripTimeTableErrorListener implements Response.ErrorListener {
    public final FriendTripTimeTableFragment fragment;

    public FriendTripTimeTableErrorListener(FriendTripTimeTableFragment friendTripTimeTableFragment) {
        this.fragment = friendTripTimeTableFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.fragment.noDataText.setText("No data found");
        this.fragment.noDataText.setVisibility(View.VISIBLE);
    }
}
