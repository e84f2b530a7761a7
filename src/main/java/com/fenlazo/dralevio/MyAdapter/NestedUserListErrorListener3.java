/*
 * Volley error callback that reports a failed request through MyUtils.showVolleyError and removes
 * the loading spinner, without touching the list or the empty view.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NestedUserListErrorListener3 implements Response.ErrorListener {
    /**
     * Held so the error report can be shown against the same context that started the request; the
     * progress bar is the spinner hidden on failure.
     */
    public final Context context;
    public final ProgressBar progressBar;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Reports the failure under the tag "FriendFeedAdapter"; the spinner is
        // hidden afterwards.
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.context);
        this.progressBar.setVisibility(View.GONE);
    }

    public NestedUserListErrorListener3(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }
}
