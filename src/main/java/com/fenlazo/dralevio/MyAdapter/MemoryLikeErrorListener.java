/*
 * Reports a failed memory-like request from the explore list, by passing the Volley error to
 * MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryLikeErrorListener implements Response.ErrorListener {
    public final MyExploreAdapter.ImageViewHolder holder;

    public MemoryLikeErrorListener(MyExploreAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The tag "MyExploreAdapter" and the adapter's context go with the error, so it is shown
        // in the explore screen.
        MyUtils.showVolleyError(volleyError, "MyExploreAdapter", this.holder.adapter.context);
    }
}
