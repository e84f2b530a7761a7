/*
 * Handles a failed category request for AllExperiencesActivity. It hides the progress overlay and
 * passes the error to MyUtils.showVolleyError, tagged with the activity's name.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CategoryErrorListener implements Response.ErrorListener {
    public final AllExperiencesActivity owner;

    public CategoryErrorListener(AllExperiencesActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The overlay is hidden first so that it does not stay over the screen after the failure.
        owner.progressBar.setVisibility(View.GONE);
        MyUtils.showVolleyError(error, "AllExperiencesActivity", owner);
    }
}
