package app.dralevio.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.FriendCheckInsFragment1;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Handles a failed friend check-ins request. It shows the no-data text, reports the
 * error under tag "MyCheckInsFragment1", and stops the refresh spinner.
 */
public final class CheckInsFragment1ErrorListener implements Response.ErrorListener {
    public final FriendCheckInsFragment1 fragment;

    public CheckInsFragment1ErrorListener(FriendCheckInsFragment1 friendCheckInsFragment1) {
        this.fragment = friendCheckInsFragment1;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        FriendCheckInsFragment1 friendCheckInsFragment1 = this.fragment;
        friendCheckInsFragment1.noDataTextView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "MyCheckInsFragment1", friendCheckInsFragment1.getActivity());
        friendCheckInsFragment1.swipeRefreshLayout.setRefreshing(false);
    }
}
