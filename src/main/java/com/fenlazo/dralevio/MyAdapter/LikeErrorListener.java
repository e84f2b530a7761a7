/*
 * Volley error listener that reports a failed request through MyUtils.showVolleyError, tagged with
 * MyExperienceAdapter's simple name and using the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class LikeErrorListener implements Response.ErrorListener {
    public final MyExperienceAdapter.ImageViewHolder holder;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, MyExperienceAdapter.class.getSimpleName(), holder.adapter.context);
    }

    public LikeErrorListener(MyExperienceAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }
}
