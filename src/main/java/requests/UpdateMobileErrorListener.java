/*
 * Error callback for UpdateMobileRequest. It reports the Volley error through MyUtils with the
 * MyFriendsFragment tag and the fragment's activity, and changes nothing else.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.MyFriendsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UpdateMobileErrorListener implements Response.ErrorListener {
    public final MyFriendsFragment fragment;

    public UpdateMobileErrorListener(MyFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MyFriendsFragment", this.fragment.getActivity());
    }
}
