/*
 * Sends any Volley error from the invite friends screen to the shared error helper with the tag
 * "InviteFriendsFragment" and the activity; no dialog is dismissed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.InviteFriendsActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class InviteErrorListener implements Response.ErrorListener {
    public final InviteFriendsActivity activity;

    public InviteErrorListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "InviteFriendsFragment", this.activity);
    }
}
