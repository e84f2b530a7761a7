package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.MyFriendsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsErrorListener implements Response.ErrorListener {
    public final MyFriendsFragment fragment;

    public FriendsErrorListener(MyFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Reports UpdateMobileRequest failures through showVolleyError, using the
        // MyFriendsFragment tag and the fragment's activity.
        MyUtils.showVolleyError(volleyError, "MyFriendsFragment", this.fragment.getActivity());
    }
}
