/*
 * Handles a failed trip likes request by reporting the Volley error through the shared helper,
 * tagged "FriendFeedAdapter", and then hiding the loader the request showed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikesErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar progressBar;

    public TripLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
// com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Reporting comes first and the loader is hidden afterwards; both use the context and bar
        // fixed at construction.
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", context);
        progressBar.setVisibility(View.GONE);
    }
}
