/*
 * Reports a failed Volley request from an experience-feed video row. The error, a fixed log tag
 * and the adapter's context are handed to the shared error helper.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExperienceErrorListener implements Response.ErrorListener {
    public final MyExperienceAdapter.VideoViewHolder holder;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The holder is used only to reach the adapter's context.
        MyUtils.showVolleyError(volleyError, "MyExperienceAdapter", this.holder.adapter.context);
    }

    public MyExperienceErrorListener(MyExperienceAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }
}
