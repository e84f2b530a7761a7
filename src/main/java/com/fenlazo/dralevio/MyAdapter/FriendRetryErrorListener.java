/*
 * Handles a failed request by passing the error, a fixed tag and the context to the shared
 * reporting utility, then hiding the caller's progress bar.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendRetryErrorListener implements Response.ErrorListener {
    public final Context context;

    public final ProgressBar progressBar;
    public FriendRetryErrorListener(Context context, ProgressBar progressBar) {

        this.context = context;
        this.progressBar = progressBar;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.showVolleyError(error, "FriendFeedAdapter", context);

        // The spinner is hidden after the report, whatever the error.
        progressBar.setVisibility(View.GONE);
    }
}
