package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * HomeDataErrorListener is a error listener of the home data request
 * */
public final class HomeDataErrorListener implements Response.ErrorListener {

    public final NewMuseFragment fragment;

    public HomeDataErrorListener(NewMuseFragment fragment){this.fragment=fragment;}

    /**
     * Ends the dialog and the swipe-refresh spinner, as the response listener does, and shows the
     * error under the tag "MuseFragment".
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error,"MuseFragment",fragment.getActivity());
    }
}
