/*
 * Reports a failed likes request through MyUtils.showVolleyError and then hides the progress bar
 * that MemoryImagesViewHolder.loadLikes made visible before queueing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ImagesLikesErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar bar;
    public ImagesLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context=context;
        this.bar=progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,"MyTripTimeLineAdater", context);
        bar.setVisibility(View.GONE);
    }
}
