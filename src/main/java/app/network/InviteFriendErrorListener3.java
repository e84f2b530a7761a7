/*
 * A Volley error callback for the invite-friend adapter. It closes the progress dialog and then
 * reports the error through the shared helper, tagged "InviteFriendAdapter2".
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.InviteFriendAdapter2;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class InviteFriendErrorListener3 implements Response.ErrorListener {
    public final InviteFriendAdapter2 adapter;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // This runs first, so the dialog closes on every failure path.
        MyUtils.dismisProgressDialog();
        int defaultCode = InviteFriendAdapter2.DEFAULT_CODE;
        MyUtils.showVolleyError(volleyError, "InviteFriendAdapter2", this.adapter.context);
    }

    public InviteFriendErrorListener3(InviteFriendAdapter2 inviteFriendAdapter2) {
        this.adapter = inviteFriendAdapter2;
    }
}
