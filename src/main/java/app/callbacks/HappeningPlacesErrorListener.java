/*
 * Handles a failed places request by first closing the shared progress dialog and then passing the
 * error, tagged HappeningPlacesActivity, to the common error display.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HappeningPlacesActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

// HappeningPlacesActivity のリクエストエラーを表示する Response.ErrorListener。
public final class HappeningPlacesErrorListener implements Response.ErrorListener {

    public final HappeningPlacesActivity activity;

    public HappeningPlacesErrorListener(HappeningPlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The dialog is closed before the error is shown, so the spinner does not stay up over the
        // message.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "HappeningPlacesActivity", activity);
    }
}
