/*
 * Reports a failed request for SecondTabFriendfeeds through MyUtils.showVolleyError, using the
 * fragment's host activity as context and NewFriendsFragment as the tag.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.SecondTabFriendfeeds;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedsErrorListener implements Response.ErrorListener {
    public final SecondTabFriendfeeds fragment;

    public FriendFeedsErrorListener(SecondTabFriendfeeds secondTabFriendfeeds) {
        this.fragment = secondTabFriendfeeds;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // No progress dialog is closed here, unlike CultureFoodsErrorListener.
        MyUtils.showVolleyError(volleyError, "NewFriendsFragment", this.fragment.getActivity());
    }
}
