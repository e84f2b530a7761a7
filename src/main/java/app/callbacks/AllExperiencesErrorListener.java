/*
 * Handles a failed request on the all-experiences screen: it hides the activity's progress bar,
 * then hands the error to MyUtils.showVolleyError with the tag AllExperiencesActivity.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AllExperiencesActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AllExperiencesErrorListener implements Response.ErrorListener {
    public final AllExperiencesActivity activity;

    public AllExperiencesErrorListener(AllExperiencesActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        // The bar is hidden first so the loading indicator does not stay on screen after the
        // failure.
        activity.progressBar.setVisibility(View.GONE);
        MyUtils.showVolleyError(error, "AllExperiencesActivity", activity);
    }
}
