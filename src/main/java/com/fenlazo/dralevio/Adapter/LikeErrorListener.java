/*
 * Volley error callback for a like request from a video holder. It hands the error, a fixed
 * message string and the adapter's context to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class LikeErrorListener implements Response.ErrorListener {
    public final MyFeedShowAdapter.VideoViewHolder holder;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "Cannot invoke method length() on null object", holder.adapter.context);
    }

    public LikeErrorListener(MyFeedShowAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }
}
