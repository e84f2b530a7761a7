/*
 * On any failed friend-profile request, shows the activity's noDataView with the text No data
 * found. The VolleyError is not inspected, so every kind of failure looks the same.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;

public final class FriendProfileErrorListener implements Response.ErrorListener {
    public final FriendProfileActivity activity;

    public FriendProfileErrorListener(FriendProfileActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        activity.noDataView.setText("No data found");
        activity.noDataView.setVisibility(View.VISIBLE);
    }
}
