package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the customized-places request: reports the error; no places are drawn.
 */
public final class TripMapErrorListener implements Response.ErrorListener {
    public final TripMapActivity owner;

    public TripMapErrorListener(TripMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripMapActivity", this.owner);
    }
}
