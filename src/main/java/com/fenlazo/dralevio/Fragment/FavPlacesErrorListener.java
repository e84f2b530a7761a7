/*
 * Handles a failed favourite-places request for FriendFavPlacesFragment by showing its no-data
 * view, reporting the error through MyUtils.showVolleyError with the fragment's activity as
 * context, and stopping the swipe-refresh spinner.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavPlacesErrorListener implements Response.ErrorListener {

    public final FriendFavPlacesFragment favPlacesFragment;
    public FavPlacesErrorListener(FriendFavPlacesFragment favPlacesFragment) {
       this.favPlacesFragment=favPlacesFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        favPlacesFragment.noDataView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "FavPlacesFragment", favPlacesFragment.getActivity());
        // A refresh turns the spinner on, and either this listener or the response listener has to
        // turn it off.
        favPlacesFragment.swipeRefreshLayout.setRefreshing(false);
    }
}
