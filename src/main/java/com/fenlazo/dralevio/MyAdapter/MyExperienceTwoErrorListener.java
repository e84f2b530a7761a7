/*
 * Reports a failed Volley request from an image row of the second experience adapter, through the
 * same shared error helper.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExperienceTwoErrorListener implements Response.ErrorListener {
    public final MyExperienceAdapter2.ImageViewHolder holder;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The tag is the same text the first experience adapter's listener uses, so the tag alone
        // cannot tell the two apart.
        MyUtils.showVolleyError(volleyError, "MyExperienceAdapter", this.holder.adapter.context);
    }

    public MyExperienceTwoErrorListener(MyExperienceAdapter2.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }
}
