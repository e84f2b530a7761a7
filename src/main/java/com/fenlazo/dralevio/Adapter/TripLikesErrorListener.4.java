/*
 * Handles a failed trip-likes request by reporting the Volley error through
 * MyUtils.showVolleyError, tagged "TripsFeedAdapter", and then hiding the progress bar, which lets
 * the likes sheet's scroll listener request a page again.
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
        MyUtils.showVolleyError(error, "TripsFeedAdapter", context);
        progressBar.setVisibility(View.GONE);
    }

    public TripLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }
}
