/*
 * Passes a failed category request to MyUtils.showVolleyError, along with the
 * "MyExperiencesActivity" log tag and the owning activity, so that the error display uses that
 * activity as its context.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CategoriesErrorListener implements Response.ErrorListener {
    public final MyExperiencesActivity owner;

    public CategoriesErrorListener(MyExperiencesActivity activity) {
        this.owner = activity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MyExperiencesActivity", owner);
    }
}
