/*
 * Handles failed friend invites: it closes the progress dialog and reports the error tagged
 * "InviteFriendAdapter2", using a context passed in directly rather than one taken from an
 * adapter.
 */
package app.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.InviteFriendAdapter2;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class InviteFriendErrorListener implements Response.ErrorListener {
    public final Context context;

    public InviteFriendErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        int defaultCode = InviteFriendAdapter2.DEFAULT_CODE;
        MyUtils.showVolleyError(error, "InviteFriendAdapter2", this.context);
    }

}
