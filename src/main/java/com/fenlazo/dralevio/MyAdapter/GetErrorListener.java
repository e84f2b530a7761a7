/*
 * Volley error callback for a request made from an audio item in MyExperienceAdapter2. It passes
 * the error to MyUtils.showVolleyError with the tag "MyExperienceAdapter" and the adapter's
 * context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class GetErrorListener implements Response.ErrorListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;

    public GetErrorListener(MyExperienceAdapter2.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MyExperienceAdapter", this.holder.adapter.context);
    }
}
