/*
 * Handles a failed check-ins request for FriendCheckInsFragment2. It shows the no-data text,
 * dismisses the shared progress dialog, reports the error under tag "MyCheckInsFragment2" and
 * stops the refresh spinner.
 */
package app.dralevio.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.FriendCheckInsFragment2;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CheckInsErrorListener implements Response.ErrorListener {
    public final FriendCheckInsFragment2 fragment;

    public CheckInsErrorListener(FriendCheckInsFragment2 friendCheckInsFragment2) {
        this.fragment = friendCheckInsFragment2;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        FriendCheckInsFragment2 friendCheckInsFragment2 = this.fragment;
        friendCheckInsFragment2.noDataTextView.setVisibility(View.VISIBLE);
        // The success listener also dismisses the dialog, so the dialog closes whichever way the
        // request ends.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "MyCheckInsFragment2", friendCheckInsFragment2.getActivity());
        friendCheckInsFragment2.swipeRefreshLayout.setRefreshing(false);
    }
}
