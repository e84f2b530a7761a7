/*
 * Reports a failed trip-like request from the explore list, by passing the Volley error to
 * MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeErrorListener implements Response.ErrorListener {
    public final MyExploreAdapter.TripViewHolder holder;

    public TripLikeErrorListener(MyExploreAdapter.TripViewHolder tripViewHolder) {
        this.holder = tripViewHolder;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The error is shown with the "MyExploreAdapter" tag and the adapter's context.
        MyUtils.showVolleyError(volleyError, "MyExploreAdapter", this.holder.adapter.context);
    }
}
