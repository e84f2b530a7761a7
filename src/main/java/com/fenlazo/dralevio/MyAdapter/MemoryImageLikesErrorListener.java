/*
 * Handles a failed image-memory likes page request. The error is reported through
 * MyUtils.showVolleyError under the tag "FriendFeedAdapter", and then the progress bar is hidden.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryImageLikesErrorListener implements Response.ErrorListener {
    public final Context context;

    public final ProgressBar bar;

    public MemoryImageLikesErrorListener(Context context, ProgressBar bar) {
        this.context = context;
        this.bar = bar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", this.context);
        bar.setVisibility(View.GONE);
    }
}
