/*
 * Reports a failed hangout page request through MyUtils.showVolleyError, tagged "HangoutFragment"
 * and using the fragment's activity as context. The list and views are left as they were.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutErrorListener implements Response.ErrorListener {

    public final FriendHangoutFragment hangoutFragment;

    public HangoutErrorListener(FriendHangoutFragment hangoutFragment) {
        this.hangoutFragment=hangoutFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "HangoutFragment", hangoutFragment.getActivity());
    }
}
