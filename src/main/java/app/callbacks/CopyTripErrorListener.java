/*
 * Handles a failed copy-trip request by making the supplied error view visible and reporting the
 * error through the shared Volley error helper, tagged with the activity name. No progress dialog
 * is closed here.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CopyTripErrorListener implements Response.ErrorListener {

    public final CopyTripActivity activity;
    public final MaterialTextView errorView;

    public CopyTripErrorListener(CopyTripActivity activity, MaterialTextView errorView) {
        this.activity = activity;
        this.errorView = errorView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        errorView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "CopyTripActivity", activity);
    }

}
