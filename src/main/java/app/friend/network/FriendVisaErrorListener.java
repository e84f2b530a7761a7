/*
 * Passes a failed friend-visa request's Volley error to MyUtils.showVolleyError, with the tag
 * "FriendPassportFragment" and the fragment's current activity.
 */
package app.friend.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendPassportFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendVisaErrorListener implements Response.ErrorListener {
    public final FriendPassportFragment fragment;

    public FriendVisaErrorListener(FriendPassportFragment friendPassportFragment) {
        this.fragment = friendPassportFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The activity is looked up when the error arrives, so the call gets whatever activity the
        // fragment has at that moment.
        MyUtils.showVolleyError(volleyError, "FriendPassportFragment", this.fragment.getActivity());
    }
}
