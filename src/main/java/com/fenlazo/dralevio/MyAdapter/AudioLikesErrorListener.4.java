/*
 * Handles a failed audio-likes request by passing the Volley error to MyUtils.showVolleyError with
 * the tag "MyExploreAdapter" and the stored context, then hiding the stored progress bar so the
 * spinner does not stay on screen.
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
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MyExploreAdapter", context);
        progressBar.setVisibility(View.GONE);
    }
}
