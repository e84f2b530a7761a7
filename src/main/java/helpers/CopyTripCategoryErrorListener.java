package helpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error path of the copy-trip category request: reports the error tagged with the screen.
 */
public final class CopyTripCategoryErrorListener implements Response.ErrorListener {
    public final CopyTripActivity activity;

    public CopyTripCategoryErrorListener(CopyTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CopyTripActivity", activity);
    }
}
