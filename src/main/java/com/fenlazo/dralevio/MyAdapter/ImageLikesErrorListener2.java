/*
 * Handles a failed likes-page request for an image row. It passes the Volley error, tagged
 * "MyExperienceAdapter", and the context to MyUtils.showVolleyError, then hides the progress bar
 * that loadExperienceLikes made visible, leaving the list untouched.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ImageLikesErrorListener2 implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar progressBar;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExperienceAdapter", this.context);
        this.progressBar.setVisibility(View.GONE);
    }

    public ImageLikesErrorListener2(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }
}
