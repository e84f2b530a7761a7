package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendMuseErrorListener implements Response.ErrorListener {
    public final FriendMuseFragment fragment;

    public FriendMuseErrorListener(FriendMuseFragment friendMuseFragment) {
        this.fragment = friendMuseFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Shows noDataText on a failure while nothing is listed, then reports
        // the error and stops the spinner.
        if (this.fragment.museList.isEmpty())
            this.fragment.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "MuseFragment", this.fragment.getActivity());
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
