/*
 * Handles a failed been-there page request. MyUtils.showVolleyError reports the error against the
 * given context, tagged with the adapter's name. The shared progress bar is then hidden, which
 * lets the sheet's scroll listener request again.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UserListErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar progressBar;

    public UserListErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;

    }
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripsFeedGridAdapter", this.context);
        this.progressBar.setVisibility(View.GONE);
    }
}
