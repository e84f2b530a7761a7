/*
 * On a failed cities request, shows the "No data found" label, stops the refresh spinner and
 * passes the error to MyUtils.showVolleyError tagged "CitiesFragment". The label is shown even
 * when earlier pages already filled the list.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CitiesErrorListener implements Response.ErrorListener {
    public final CitiesFragment fragment;

    public CitiesErrorListener(CitiesFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.noDataView.setText("No data found");
        this.fragment.noDataView.setVisibility(View.VISIBLE);
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "CitiesFragment", this.fragment.getActivity());
    }
}
