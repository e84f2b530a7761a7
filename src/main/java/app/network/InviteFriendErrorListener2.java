/*
 * Reports a failed request through the shared Volley error display, using the "TAG" tag and the
 * adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.InviteFriendAdapter2;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class InviteFriendErrorListener2 implements Response.ErrorListener {
    public final InviteFriendAdapter2 adapter;

    public InviteFriendErrorListener2(InviteFriendAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TAG", adapter.context);
    }
}
