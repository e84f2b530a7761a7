/*
 * Handles a failed trip-likes page request by passing the error to MyUtils.showVolleyError under
 * the "TripsFeedAdapter" tag, then hiding the progress bar. Hiding the bar is what lets the likes
 * sheet's scroll listener ask for a page again.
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
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TripsFeedAdapter", this.context);
        this.progressBar.setVisibility(View.GONE);
    }

    public TripLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }
}
