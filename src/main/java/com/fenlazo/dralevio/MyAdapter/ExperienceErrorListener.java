/*
 * Volley error callback for an experience row that hands every failure to MyUtils.showVolleyError,
 * tagged MyExperienceAdapter and shown with the row adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExperienceErrorListener implements Response.ErrorListener {
    public final MyExperienceAdapter.AudioViewHolder holder;

    public ExperienceErrorListener(MyExperienceAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExperienceAdapter", holder.adapter.context);
    }
}
