/*
 * Reports a failed Volley request from CommentsActivityHangout through MyUtils.showVolleyError,
 * with the tag CommentsActivityMemory and the activity as context.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsMemoryErrorListener2 implements Response.ErrorListener {
    public final CommentsActivityHangout activity;

    public CommentsMemoryErrorListener2(CommentsActivityHangout activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentsActivityMemory", activity);
    }
}
