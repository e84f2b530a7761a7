package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Passes failures of the event search to MyUtils.showVolleyError with the fragment's context and
 * stops the spinner. The list is left untouched.
 */
public final class EventsErrorListener implements Response.ErrorListener {
    public final SearchEventsFragment fragment;

    public EventsErrorListener(SearchEventsFragment searchEventsFragment) {
        this.fragment = searchEventsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        SearchEventsFragment searchFoodsFragment = this.fragment;
        searchFoodsFragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(volleyError, "CountryPlacesTabFragment", searchFoodsFragment.getContext());
    }
}
