package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error path of the happening screen's place text search: reports the error tagged with the
 * screen.
 */
public final class HappeningDetailErrorListener2 implements Response.ErrorListener {
    public final HappeningDetailActivity activity;

    public HappeningDetailErrorListener2(HappeningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HappeningDetailActivity", activity);
    }
}
