/*
 * Handles a failed Volley request for a trip timeline grid audio row by passing the error, a fixed
 * log tag and the adapter's context to the shared error display helper.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripTimeLineGridErrorListener implements Response.ErrorListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;

    @Override
    public final void onErrorResponse(VolleyError it) {
        MyUtils.showVolleyError(it, "MyTripTimeLineAdater", holder.adapter.context);
    }
    public TripTimeLineGridErrorListener(MyTripTimeLineGridAdater.AudioViewHolder holder){
        this.holder = holder;
    }

}
