/*
 * Error listener for the country block request. It only reports the failure through MyUtils and
 * leaves views, flags and page counters unchanged.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class VolleyErrorHandler implements Response.ErrorListener {
    public final NewMyExploreFragment fragment;

    public VolleyErrorHandler(NewMyExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExploreFragment", fragment.getActivity());
    }
}
