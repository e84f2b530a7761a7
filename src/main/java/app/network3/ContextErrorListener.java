/*
 * Volley error callback that passes each failure to MyUtils.showVolleyError, using the tag
 * "FriendFeedAdapter" and the context supplied when the listener was created.
 */
package app.network3;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ContextErrorListener implements Response.ErrorListener {
    public final Context context;

    public ContextErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", context);

    }
}
