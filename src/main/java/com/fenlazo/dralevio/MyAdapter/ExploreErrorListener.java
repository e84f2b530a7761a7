/*
 * Reports a failed Volley request through MyUtils.showVolleyError, tagged "MyExploreAdapter",
 * using the context of the view holder's adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreErrorListener implements Response.ErrorListener {
    /**
     * Despite its name this holds the view holder; the context is reached through the holder's own
     * adapter field.
     */
    public final MyExploreAdapter.AudioViewHolder adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExploreAdapter", adapter.adapter.context);
    }

    public ExploreErrorListener(MyExploreAdapter.AudioViewHolder adapter) {
        this.adapter = adapter;
    }
}
