/*
 * Reports a failed Volley request from a trip timeline video holder by passing the error and the
 * adapter's context to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripTimelineErrorListener implements Response.ErrorListener {
    private final MyTripTimeLineAdater.VideoViewHolder holder;

    public TripTimelineErrorListener(MyTripTimeLineAdater.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The fixed tag string names the source adapter for showVolleyError.
        MyUtils.showVolleyError(error, "MyTripTimeLineAdater", holder.adapter.context);
    }
}
