/*
 * Volley error callback for the blogger list: it shows the no-data text, reports the error, and
 * stops the pull-to-refresh spinner.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class BloggerErrorListener implements Response.ErrorListener {
    public final BloggerFragment fragment;

    public BloggerErrorListener(BloggerFragment bloggerFragment) {
        this.fragment = bloggerFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.fragment.noDataView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "TravelerFragment", this.fragment.getActivity());
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
