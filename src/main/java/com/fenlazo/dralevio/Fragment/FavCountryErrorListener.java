/*
 * Handles a failed favourite-country request. It shows the empty-state text, passes the Volley
 * error to MyUtils under the FavCountryFragment tag, and stops the pull-to-refresh spinner.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavCountryErrorListener implements Response.ErrorListener {
    public final FavCountryFragment fragment;

    public FavCountryErrorListener(FavCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        fragment.noDataTextView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "FavCountryFragment",fragment.getActivity());
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
