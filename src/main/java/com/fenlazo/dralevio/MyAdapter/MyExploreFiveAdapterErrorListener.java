/*
 * Volley error callback that reports the failure through MyUtils.showVolleyError, tagged
 * "FriendFeedAdapter", with the stored context. It then hides the progress bar so the loading
 * indicator goes away even when the request fails.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExploreFiveAdapterErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar progressBar;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.context);
        this.progressBar.setVisibility(View.GONE);
    }

    public MyExploreFiveAdapterErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }
}
