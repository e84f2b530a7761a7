/*
 * When a plan-hangout request fails, makes the given error view visible and then reports the
 * Volley error through MyUtils.showVolleyError under the "PlanHangoutActivity" tag.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PlanHangoutErrorListener implements Response.ErrorListener {
    /**
     * Set once in the constructor; this listener only ever shows it and never hides it again.
     */
    public final MaterialTextView errorView;
    public final PlanHangoutActivity activity;

    public PlanHangoutErrorListener(PlanHangoutActivity activity, MaterialTextView errorView) {
        this.activity = activity;
        this.errorView = errorView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.errorView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "PlanHangoutActivity", this.activity);
    }
}
