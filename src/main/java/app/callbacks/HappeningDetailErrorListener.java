/*
 * Volley error callback for the happening detail screen; each error goes to
 * MyUtils.showVolleyError, tagged "HappeningDetailActivity", with the activity as context, and
 * nothing else is touched.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HappeningDetailErrorListener implements Response.ErrorListener {
    /**
     * Held only to serve as the context for showVolleyError.
     */
    public final HappeningDetailActivity activity;

    public HappeningDetailErrorListener(HappeningDetailActivity happeningDetailActivity) {
        this.activity = happeningDetailActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "HappeningDetailActivity", this.activity);
    }
}
