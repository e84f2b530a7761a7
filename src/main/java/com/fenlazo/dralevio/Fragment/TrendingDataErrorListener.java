/*
 * Volley error callback for trending-feed requests that passes the failure, a log tag and the
 * fragment's activity to the shared error helper.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingDataErrorListener implements Response.ErrorListener {
    public final NewTrendingMainFragment fragment;

    public TrendingDataErrorListener(NewTrendingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError it) {
        MyUtils.showVolleyError(it, "TravelerFragment", this.fragment.getActivity());
    }
}
