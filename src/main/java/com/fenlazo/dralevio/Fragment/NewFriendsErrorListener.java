/*
 * Error callback for the suggested-users request: it passes the Volley error, a fixed log tag and
 * the fragment's activity to the shared error display helper, and leaves the feed list untouched.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewFriendsErrorListener implements Response.ErrorListener {
    public final SecondTabFriendfeeds fragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "NewFriendsFragment", fragment.getActivity());
    }

    public NewFriendsErrorListener(SecondTabFriendfeeds friendfeeds) {
        this.fragment = friendfeeds;
    }
}
