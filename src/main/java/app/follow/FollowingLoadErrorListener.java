package app.follow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowingFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a failed following list request; the list stays as it is.
 */
public final class FollowingLoadErrorListener implements Response.ErrorListener {
    public final FollowingFragment fragment;

    public FollowingLoadErrorListener(FollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FollowingFragment", fragment.getActivity());
    }
}
