/*
 * Handles a failed likes fetch for an image memory: the Volley error is passed to
 * MyUtils.showVolleyError with a fixed tag and the stored context, after which the progress bar
 * that ImageViewHolder.fetchLikes showed is hidden.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Method called when the network request to fetch likes failed
 *
 */
public final class ImageLikesErrorListener5 implements Response.ErrorListener {
    private final Context context;
    private final ProgressBar progressBar;

    /**
     * @param progressBar ProgressBar to be updated
     */
    public ImageLikesErrorListener5(Context context, ProgressBar progressBar) {
        this.context=context;
        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyTripTimeLineAdater", context);
        // Nothing besides the spinner changes; the list and empty-state text stay as they were
        // before the request.
        progressBar.setVisibility(View.GONE);
    }
}
