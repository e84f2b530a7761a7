/*
 * Reports a failed request for InviteFriendsFragment, such as the CheckInviteRequest POST, through
 * MyUtils.showVolleyError. It uses the fragment's activity and InviteFriendsFragment as the tag.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class InviteFriendsFragmentErrorListener implements Response.ErrorListener {
    public final InviteFriendsFragment fragment;

    public InviteFriendsFragmentErrorListener(InviteFriendsFragment inviteFriendsFragment) {
        this.fragment = inviteFriendsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Nothing is dismissed or reset before reporting.
        MyUtils.showVolleyError(volleyError, "InviteFriendsFragment", this.fragment.getActivity());
    }
}
