/*
 * Error callback for the been-there user list request: it passes the Volley error to
 * MyUtils.showVolleyError with a fixed tag and the stored context, then hides the progress bar,
 * which lets the sheet's scroll listener request pages again.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class BeenThereUsersErrorListener implements Response.ErrorListener {
    private final Context context;
    private final ProgressBar progressBar;

    public BeenThereUsersErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MuseAdapter", context);
        progressBar.setVisibility(View.GONE);
    }
}
