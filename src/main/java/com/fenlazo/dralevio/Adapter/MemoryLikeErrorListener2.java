/*
 * Handles a failed like or unlike request for a feed memory by passing the Volley error, a fixed
 * message and the adapter's context to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryLikeErrorListener2 implements Response.ErrorListener {

    public final MyFeedShowAdapter.ImageViewHolder holder;

    public MemoryLikeErrorListener2(MyFeedShowAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String message = "Cannot invoke method length() on null object";
        MyUtils.showVolleyError(error, message, holder.adapter.context);
    }
}
