/*
 * Volley error callback for a likes request; it receives the context and the spinner that was
 * shown when the request was queued.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ImageLikesErrorListener implements Response.ErrorListener {

    public final Context context;

    public final ProgressBar progressBar;

    public ImageLikesErrorListener(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        MyUtils.showVolleyError(error, "FriendFeedAdapter", context);

        // Only the spinner is reset; the user list and no-data label are left as they were.
        progressBar.setVisibility(View.GONE);
    }
}
