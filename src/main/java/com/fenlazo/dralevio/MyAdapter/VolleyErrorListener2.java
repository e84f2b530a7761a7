/*
 * Reports a failed request from a trip timeline grid image row by passing the error, a fixed tag
 * and the adapter's context to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class VolleyErrorListener2 implements Response.ErrorListener {
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder;

    public VolleyErrorListener2(MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The tag string is passed as it stands.
        MyUtils.showVolleyError(error, "MyTripTimeLineAdater", holder.adapter.context);
    }
}
