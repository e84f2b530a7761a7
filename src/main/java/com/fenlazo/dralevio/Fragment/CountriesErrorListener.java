/*
 * Handles a failed visited-countries request. The no-data text is shown only while the countries
 * list is still empty, the refresh spinner stops, and the error goes to MyUtils.showVolleyError
 * tagged with the fragment's name.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CountriesErrorListener implements Response.ErrorListener {
    public final CountryVisitedFragment fragment;

    public CountriesErrorListener(CountryVisitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        if(fragment.countries.size() != 0) {
            fragment.noDataView.setVisibility(View.GONE);

        } else {

            fragment.noDataView.setVisibility(View.VISIBLE);
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "CountryVisitedFragment", fragment.getActivity());
    }
}
