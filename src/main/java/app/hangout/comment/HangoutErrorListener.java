/*
 * Volley error callback for hangout requests. It passes the error, the tag string
 * HangoutImageMemoryActivity and the activity to MyUtils.showVolleyError, and does nothing else on
 * failure.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutImageMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutErrorListener implements Response.ErrorListener {
    public final HangoutImageMemoryActivity activity;

    public HangoutErrorListener(HangoutImageMemoryActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

            MyUtils.showVolleyError(volleyError, "HangoutImageMemoryActivity", activity);

    }
}
