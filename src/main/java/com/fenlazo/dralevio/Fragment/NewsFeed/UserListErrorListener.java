/*
 * Reports a failed new-users request through MyUtils.showVolleyError, using the fragment's
 * activity and the "MyTrendingFragment" tag.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UserListErrorListener implements Response.ErrorListener {

    private final MyTrendingFragment trendingFragment;

    public UserListErrorListener(MyTrendingFragment trendingFragment) {
        this.trendingFragment = trendingFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // newUsersLoading is left unchanged here.
        MyUtils.showVolleyError(error, "MyTrendingFragment", trendingFragment.getActivity());
    }
}
