package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Only hides the progress dialog on a failed request.
 */
public final class ErrorIgnoringListener implements Response.ErrorListener {
    /**
     * The error is neither shown nor logged; only the progress dialog closes.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
    }
}
