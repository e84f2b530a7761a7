/*
 * Handles a failed favourite-places request by showing the fragment's no-data text, reporting the
 * error through MyUtils.showVolleyError with the tag "FavPlacesFragment", and stopping the refresh
 * spinner. It reads the fragment's views directly, so they must be bound before the request is
 * sent.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PlacesErrorListener2 implements Response.ErrorListener{
    public final FavPlacesFragment fragment;

    public PlacesErrorListener2(FavPlacesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.noDataTv.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "FavPlacesFragment",
                fragment.getActivity());

        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
