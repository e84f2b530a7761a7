package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * On any request failure, stops the refresh spinner, shows the Volley error, and the "No data
 * found" text if no friend is listed yet.
 */
public final class FriendsErrorListener implements Response.ErrorListener {
    public final MyFriendsFragment fragment;
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "MyFriendsFragment", fragment.getActivity());
        fragment.noDataView.setText("No data found");
        if (fragment.friendsList.isEmpty())
            fragment.noDataView.setVisibility(View.VISIBLE);
    }

    public FriendsErrorListener(MyFriendsFragment fragment) {
        this.fragment = fragment;
    }
}
