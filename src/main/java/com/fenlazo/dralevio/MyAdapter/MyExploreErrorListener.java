/*
 * Volley error listener for an explore video row that hands the error to MyUtils.showVolleyError,
 * with MyExploreAdapter's simple name and the row adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExploreErrorListener implements Response.ErrorListener {
    public final MyExploreAdapter.VideoViewHolder holder;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, MyExploreAdapter.class.getSimpleName(), holder.adapter.context);
    }

    public MyExploreErrorListener(MyExploreAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }
}
