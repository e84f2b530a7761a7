/*
 * Volley error callback for the new-users request; it shows the error under the tag
 * "TravelerFragment" and leaves the fragment's paging fields as they are.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewUsersErrorListener implements Response.ErrorListener {
    public final TravelerFragment fragment;

    public NewUsersErrorListener(TravelerFragment travelerFragment) {
        this.fragment = travelerFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TravelerFragment", this.fragment.getActivity());
    }
}
