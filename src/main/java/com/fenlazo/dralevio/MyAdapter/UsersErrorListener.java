/*
 * Failure callback for UsersRequest: it reports the Volley error through MyUtils.showVolleyError,
 * tagged "FriendFeedAdapter", with the stored context, and then hides the progress bar.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UsersErrorListener implements Response.ErrorListener {
    public final ProgressBar progressBar;
    public final Context context;

    /**
     * The bar is hidden after the report, and the success listener hides it before parsing, so
     * both outcomes clear the spinner.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.context);
        this.progressBar.setVisibility(View.GONE);
    }

    public UsersErrorListener(Context context2, ProgressBar progressBar2) {
        this.context = context2;
        this.progressBar = progressBar2;
    }
}
