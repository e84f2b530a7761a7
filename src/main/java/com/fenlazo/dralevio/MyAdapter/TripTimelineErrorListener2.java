/*
 * Volley error listener for a trip timeline image row that reports failures through
 * MyUtils.showVolleyError, tagged with MyTripTimeLineAdater's simple name and using the holder's
 * adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripTimelineErrorListener2 implements Response.ErrorListener {
    public final MyTripTimeLineAdater.ImageViewHolder holder;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, MyTripTimeLineAdater.class.getSimpleName(), holder.adapter.context);
    }

    public TripTimelineErrorListener2(MyTripTimeLineAdater.ImageViewHolder holder) {
        this.holder = holder;
    }


}
