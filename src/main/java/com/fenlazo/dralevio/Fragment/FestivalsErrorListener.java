/*
 * Volley error callback for the festivals search. It stops the owning fragment's refresh spinner,
 * then passes the error, a log tag and the fragment's context to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

final class FestivalsErrorListener implements Response.ErrorListener {
    private final SearchFestivalsFragment fragment;

    FestivalsErrorListener(SearchFestivalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.fragment.swipeRefresh.setRefreshing(false);
        MyUtils.showVolleyError(error, "CountryPlacesTabFragment", this.fragment.getContext());
    }
}
