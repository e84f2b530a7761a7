/*
 * Handles failures while loading a trip story. It closes the progress dialog, then reports the
 * error through MyUtils.showVolleyError, tagged TripStoryActivity2.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.TripStoryActivity2;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripStoryErrorListener implements Response.ErrorListener {
    public final TripStoryActivity2 activity;

    public TripStoryErrorListener(TripStoryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Dismissed first, so the spinner does not stay up over the error message.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "TripStoryActivity2", activity);
    }
}
