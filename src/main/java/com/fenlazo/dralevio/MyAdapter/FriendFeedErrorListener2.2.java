/*
 * Handles a failed Volley request by passing the error, the tag "FriendFeedAdapter" and the held
 * context to MyUtils.showVolleyError, then hiding the progress bar.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedErrorListener2 implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar progressBar;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.context);
        // Done after reporting, so the spinner also stops in the error case.
        this.progressBar.setVisibility(View.GONE);
    }

    public FriendFeedErrorListener2(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }
}
