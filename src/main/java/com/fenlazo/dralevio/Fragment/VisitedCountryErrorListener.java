/*
 * Handles a failed visited-country request for FriendCountryVisitedFragment. The no-data text is
 * shown only when the list is empty, the spinner stops, and the error goes to the shared Volley
 * error display.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class VisitedCountryErrorListener implements Response.ErrorListener {
    private final FriendCountryVisitedFragment fragment;

    public VisitedCountryErrorListener(FriendCountryVisitedFragment friendCountryVisitedFragment) {
        this.fragment = friendCountryVisitedFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // This keeps the grid visible when rows are already in the list.
        if (this.fragment.countries.size() != 0) {
            this.fragment.noDataText.setVisibility(View.GONE);
        } else {
            this.fragment.noDataText.setVisibility(View.VISIBLE);
        }
        this.fragment.swipeRefresh.setRefreshing(false);
        MyUtils.showVolleyError(volleyError, FriendCountryVisitedFragment.class.getSimpleName(), this.fragment.getActivity());
    }
}
