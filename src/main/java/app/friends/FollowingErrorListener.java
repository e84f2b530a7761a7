/*
 * Volley error callback for the following request that passes the error, a fixed message text and
 * the fragment's activity on to MyUtils.showVolleyError.
 */
package app.friends;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FolowesTab.friend.FriendsFollowingFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FollowingErrorListener implements Response.ErrorListener {

    public final FriendsFollowingFragment fragment;

    public FollowingErrorListener(FriendsFollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // getActivity() returns null while the fragment is not attached, and that null goes to the
        // helper unchanged.
        MyUtils.showVolleyError(error, "Cannot invoke method length() on null object", fragment.getActivity());
    }
}
