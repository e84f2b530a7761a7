/*
 * Volley error handler for the single-trip-story screen that closes the progress dialog and shows
 * the error with the "SingleTripStoryActivity" tag.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SingleTripStoryErrorListener implements Response.ErrorListener {

        public final SingleTripStoryActivity activity;

        public SingleTripStoryErrorListener(SingleTripStoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Dismissed first so the dialog does not stay up behind the error.
            MyUtils.dismisProgressDialog();
            MyUtils.showVolleyError(error, "SingleTripStoryActivity", activity);
        }

    }
