/*
 * Volley error callback for a trip-likes request: it reports the failure through
 * MyUtils.showVolleyError under the tag "TripsFeedAdapter", then hides the progress bar.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikesErrorListener implements Response.ErrorListener {
    public TripLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    public final Context context;
    public final ProgressBar progressBar;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripsFeedAdapter", this.context);
        // Hiding the bar lets the likes sheet's scroll listener request pages again, because it
        // loads only while the bar is not visible.
        this.progressBar.setVisibility(8);
    }
}
