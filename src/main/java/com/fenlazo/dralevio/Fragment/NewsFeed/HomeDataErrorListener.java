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
     * Shows the error under the tag "MuseFragment". The swipe-refresh spinner is not stopped here.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,"MuseFragment",fragment.getActivity());
    }
}
