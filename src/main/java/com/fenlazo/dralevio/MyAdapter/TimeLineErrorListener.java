/*
 * A Volley error callback for list-timeline audio rows. It passes each failure, under a fixed tag,
 * to the shared error display using the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TimeLineErrorListener implements Response.ErrorListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;

    public TimeLineErrorListener(MyTripTimeLineAdater.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // This uses the same tag as GridTimeLineErrorListener, so errors from both timelines are
        // reported together.
        MyUtils.showVolleyError(volleyError, "MyTripTimeLineAdater", this.holder.adapter.context);
    }
}
