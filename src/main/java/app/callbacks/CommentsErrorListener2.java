/*
 * Volley error listener for CommentsActivityExpMemory. It hands every failure to
 * MyUtils.showVolleyError, with the tag "CommentsActivityExpMemo" and the activity as context.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsErrorListener2 implements Response.ErrorListener {
    public final CommentsActivityExpMemory activity;

    public CommentsErrorListener2(CommentsActivityExpMemory activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentsActivityExpMemo", this.activity);
    }
}
