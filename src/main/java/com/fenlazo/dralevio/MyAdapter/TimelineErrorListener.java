/*
 * Volley error callback for timeline image requests. It passes the error, a fixed tag and the
 * adapter's context to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TimelineErrorListener implements Response.ErrorListener{

    private final MyTripTimeLineGridAdater.ImageViewHolder holder;

    public TimelineErrorListener(MyTripTimeLineGridAdater.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyTripTimeLineAdater", holder.adapter.context);
    }
}
