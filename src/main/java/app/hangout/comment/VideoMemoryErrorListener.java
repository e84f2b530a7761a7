/*
 * Error callback for HangoutListRequest2: it reports the failure through MyUtils.showVolleyError
 * tagged "HangoutVideoMemoryActivity" with the activity as context. It leaves the hangout lists
 * and spinner unchanged and dismisses no progress dialog.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutVideoMemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class VideoMemoryErrorListener implements Response.ErrorListener {
    public final HangoutVideoMemoryActivity activity;

    public VideoMemoryErrorListener(HangoutVideoMemoryActivity hangoutVideoMemoryActivity) {
        this.activity = hangoutVideoMemoryActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "HangoutVideoMemoryActivity", this.activity);
    }
}
