/*
 * Handles failures of the video trip-list request by passing the Volley error, the activity as
 * context and a fixed tag string to MyUtils.showVolleyError; the activity's trip lists and spinner
 * are left unchanged.
 */
package dralevio.memory.trips;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.Memory.NewVideoMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class VideoTripsErrorListener implements Response.ErrorListener {
    public final NewVideoMemoryActivity activity;

    public VideoTripsErrorListener(NewVideoMemoryActivity newVideoMemoryActivity) {
        this.activity = newVideoMemoryActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "NewVideoMemoryActivity", this.activity);
    }
}
