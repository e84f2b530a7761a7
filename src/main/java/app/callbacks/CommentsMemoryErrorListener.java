/*
 * Reports a failed request for CommentsActivityMessage by passing the error, the tag
 * CommentsActivityMemory and the activity to MyUtils.showVolleyError; no other state is changed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsMemoryErrorListener implements Response.ErrorListener {
    public final CommentsActivityMessage activity;

    public CommentsMemoryErrorListener(CommentsActivityMessage activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentsActivityMemory", activity);
    }
}
