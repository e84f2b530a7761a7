/*
 * Handles a failed Volley request from a trip timeline grid row. The error is handed to the shared
 * helper along with a fixed log tag and the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class GridTripErrorListener implements Response.ErrorListener {
    public final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The tag is fixed text and does not follow this class's name.
        MyUtils.showVolleyError(volleyError, "MyTripTimeLineAdater", this.holder.adapter.context);
    }

    public GridTripErrorListener(MyTripTimeLineGridAdater2.MemoryVideoViewHolder memoryVideoViewHolder) {
        this.holder = memoryVideoViewHolder;
    }
}
