/*
 * Passes a failed network request from an experience video row to the shared error display, tagged
 * with "MyExperienceAdapter".
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShowExperienceErrorListener implements Response.ErrorListener {
    public final MyExperienceAdapter2.VideoViewHolder owner;

    public ShowExperienceErrorListener(MyExperienceAdapter2.VideoViewHolder owner) {
        this.owner = owner;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,"MyExperienceAdapter",owner.adapter.context);
    }
}
