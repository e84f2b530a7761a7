/*
 * Handles a failed trip-likes page request for the unspecified-trip sheet: the error goes to
 * MyUtils.showVolleyError under "FriendFeedAdapter", and then the progress bar is hidden.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewUnspecifiedTripLikesErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressBar bar;

    public NewUnspecifiedTripLikesErrorListener(Context context, ProgressBar bar) {
        this.context = context;
        this.bar = bar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", this.context);
        this.bar.setVisibility(View.GONE);
    }
}
