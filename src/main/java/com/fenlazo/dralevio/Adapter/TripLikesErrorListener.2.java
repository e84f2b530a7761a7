/*
 * Handles a failed likes request by reporting the error through MyUtils under the TripsFeedAdapter
 * tag and hiding the progress bar.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikesErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar progressBar;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripsFeedAdapter", this.context);
        // Hiding the bar also lets the likes sheet's scroll listener send another page request,
        // because it waits while the bar is visible.
        this.progressBar.setVisibility(View.GONE);
    }

    public TripLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }
}
