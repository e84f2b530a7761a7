/*
 * Reports a failed Volley request by handing the error, a fixed tag string and the stored context
 * to MyUtils.showVolleyError, then hides the progress bar.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AudioLikesErrorListener implements Response.ErrorListener {

    public final Context context;
    public final ProgressBar progressBar;

    public AudioLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyTripTimeLineAdater", context);
        // Runs after the report call, so if that call threw, the bar would stay visible.
        progressBar.setVisibility(View.GONE);
    }

}
