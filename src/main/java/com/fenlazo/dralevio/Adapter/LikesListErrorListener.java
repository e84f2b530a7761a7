/*
 * Volley error callback for the trip-likes request. It reports the failure through
 * MyUtils.showVolleyError under the tag "TripsFeedAdapter" and hides the sheet's progress bar,
 * which lets the scroll listener ask for pages again.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class LikesListErrorListener implements Response.ErrorListener {
    private final ProgressBar progressBar;
    private final Context context;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TripsFeedAdapter", context);
        progressBar.setVisibility(View.GONE);
    }

    public LikesListErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;

    }

}
