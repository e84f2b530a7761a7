/*
 * Handles a failed like request by passing the Volley error, a fixed message text and the holder's
 * adapter context to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryLikeErrorListener implements Response.ErrorListener {

    public final MyFeedShowAdapter.AudioViewHolder holder;


    public MemoryLikeErrorListener(MyFeedShowAdapter.AudioViewHolder holder) {
        this.holder = holder;

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "Cannot invoke method length() on null object", holder.adapter.context);
    }
}
