/*
 * Handles a failed favourite-country request for FriendFavCountryFragment by showing the no-data
 * text, passing the error to the shared Volley error display, and stopping the pull-to-refresh
 * spinner.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavCountryErrorListener2 implements Response.ErrorListener {
    private final FriendFavCountryFragment fragment;

    public FavCountryErrorListener2(FriendFavCountryFragment friendFavCountryFragment) {
        this.fragment = friendFavCountryFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The no-data text is shown even when rows are already in the list.
        this.fragment.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, FriendFavCountryFragment.class.getSimpleName(), this.fragment.getActivity());
        this.fragment.swipeRefresh.setRefreshing(false);
    }
}
