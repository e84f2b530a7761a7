/*
 * Passes a failed friend-souvenirs request's Volley error to MyUtils.showVolleyError, with the log
 * tag "MySouvenirsFragment" and the fragment's activity.
 */
package app.friend.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendSouvenirsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendSouvenirsErrorListener implements Response.ErrorListener {
    /**
     * The fragment is kept so that its activity is looked up when the error arrives, not when the
     * listener is built.
     */
    public final FriendSouvenirsFragment fragment;

    public FriendSouvenirsErrorListener(FriendSouvenirsFragment friendSouvenirsFragment) {
        this.fragment = friendSouvenirsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MySouvenirsFragment", this.fragment.getActivity());
    }
}
