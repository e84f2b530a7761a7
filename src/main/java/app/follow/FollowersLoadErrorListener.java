package app.follow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowersFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a failed followers list request; the list stays as it is.
 */
public final class FollowersLoadErrorListener implements Response.ErrorListener {
    public final FollowersFragment fragment;

    public FollowersLoadErrorListener(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FollowersFragment", fragment.getActivity());
    }
}
