/*
 * Volley error listener that passes every failure to MyUtils.showVolleyError, together with the
 * string "FriendFeedAdapter" and the Context captured at construction.
 */
package app.network3;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ContextErrorListener2 implements Response.ErrorListener {

    public final Context context;

    public ContextErrorListener2(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.context);
    }
}
