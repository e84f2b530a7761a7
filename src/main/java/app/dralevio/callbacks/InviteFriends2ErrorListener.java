/*
 * Handles a failed request for InviteFriendsFragment2. It closes the shared progress dialog, then
 * reports the Volley error against the fragment's activity.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment2;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class InviteFriends2ErrorListener implements Response.ErrorListener {
    public final InviteFriendsFragment2 fragment;

    public InviteFriends2ErrorListener(InviteFriendsFragment2 inviteFriendsFragment2) {
        this.fragment = inviteFriendsFragment2;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Dismissed first, so the dialog is gone before the error is reported.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "InviteFriendsFragment2", this.fragment.getActivity());
    }
}
