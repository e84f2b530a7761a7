/*
 * Handles a failed like-list request by passing the error to MyUtils.showVolleyError under a fixed
 * tag, then hiding the progress bar that the request's sender showed.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExperienceLikesErrorListener implements Response.ErrorListener {

    public final Context context;
    public final ProgressBar progressBar;


    public ExperienceLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExperienceAdapter", context);

        // Hidden after reporting, so a failed load does not leave the spinner running.
        progressBar.setVisibility(View.GONE);
    }
}
