/*
 * Reports a failed follow-count request by passing the Volley error to the shared error display,
 * tagged "HomeFragment", with the fragment's current activity as context.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FollowCountErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        MyUtils.showVolleyError(volleyError, "HomeFragment",fragment.getActivity());

    }

    public FollowCountErrorListener(HomeFragment homeFragment) {
        this.fragment=homeFragment;
    }
}
