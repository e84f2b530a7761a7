/*
 * Error callback for the traveller search: it stops the pull-to-refresh spinner first, so the list
 * does not stay looking busy, and then shows the error under the fragment's tag.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTravellersErrorListener implements Response.ErrorListener {
    public final  SearchTravellersFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.swipeRefresh.setRefreshing(false);
        MyUtils.showVolleyError(error, fragment.tag, fragment.getActivity());
    }

    public SearchTravellersErrorListener(SearchTravellersFragment fragment) {
        this.fragment = fragment;
    }
}
