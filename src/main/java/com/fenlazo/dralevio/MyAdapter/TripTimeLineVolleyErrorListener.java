/*
 * A Volley error listener that passes any error to MyUtils.showVolleyError with a fixed tag and
 * the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripTimeLineVolleyErrorListener implements Response.ErrorListener {
    public final MyTripTimeLineGridAdater.VideoViewHolder holder;

    public TripTimeLineVolleyErrorListener(MyTripTimeLineGridAdater.VideoViewHolder myTripTimelineGridItemHolder) {
        this.holder = myTripTimelineGridItemHolder;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The "MyTripTimeLineAdater" tag labels errors from this timeline when they are shown.
        MyUtils.showVolleyError(volleyError, "MyTripTimeLineAdater", this.holder.adapter.context);
    }
}
