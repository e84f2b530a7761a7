/*
 * Handles a failed Volley request by showing the error through MyUtils.showVolleyError under the
 * tag "MuseAdapter" and then hiding the progress bar, whose visibility the been-there scroll
 * listener reads as "no page loading".
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ListErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar bar;

    public ListErrorListener(Context context, ProgressBar bar) {
        this.context = context;
        this.bar = bar;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MuseAdapter", context);
        bar.setVisibility(View.GONE);
    }
}
