/*
 * A Volley error callback for grid-timeline audio rows that passes each failure to the shared
 * error display, using the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class GridTimeLineErrorListener implements Response.ErrorListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    public GridTimeLineErrorListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder) {
        this.holder = memoryAudioViewHolder;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The tag string is the same one TimeLineErrorListener passes, so failures from both
        // adapters are reported under one tag.
        MyUtils.showVolleyError(volleyError, "MyTripTimeLineAdater", this.holder.adapter.context);
    }
}
