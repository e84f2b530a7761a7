package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a failed reply to a memory comment.
 */
public final class CommentsErrorListener3 implements Response.ErrorListener {
    public final CommentsActivityMemory activity;

    public CommentsErrorListener3(CommentsActivityMemory activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentsActivityMemory", activity);
    }
}
