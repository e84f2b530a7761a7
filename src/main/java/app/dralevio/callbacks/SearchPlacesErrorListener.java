/*
 * Error callback for SearchPlacesFragment's place search. It shows the empty-result view, logs the
 * stack trace and reports the error through MyUtils with the fragment's activity.
 */
package app.dralevio.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.SearchPlacesFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchPlacesErrorListener implements Response.ErrorListener {
    public final SearchPlacesFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // noResultsView is shown before the error is reported, so the empty list
        // has a placeholder.
        this.fragment.noResultsView.setVisibility(View.VISIBLE);
        // The trace is logged locally as well as passed to showVolleyError.
        volleyError.printStackTrace();
        MyUtils.showVolleyError(volleyError, "SearchPlacesFragment", this.fragment.getActivity());
    }

    public SearchPlacesErrorListener(SearchPlacesFragment fragment) {
        this.fragment = fragment;
    }
}
