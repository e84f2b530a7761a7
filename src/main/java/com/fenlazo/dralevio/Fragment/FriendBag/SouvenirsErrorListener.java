/*
 * Handles a failed trip-count request from FriendSouvenirsFragment by passing the Volley error, a
 * tag and the fragment's activity to MyUtils.showVolleyError. The souvenir request is never queued
 * on this path.
 */
package com.fenlazo.dralevio.Fragment.FriendBag;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SouvenirsErrorListener implements Response.ErrorListener {
    public final FriendSouvenirsFragment fragment;

    public SouvenirsErrorListener(FriendSouvenirsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MySouvenirsFragment", this.fragment.getActivity());
    }
}
