/*
 * Volley error callback tied to one MySouvenirsFragment; on a failed request it passes the error,
 * a "MySouvenirsFragment" tag and the fragment's host activity to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripCountErrorListener2 implements Response.ErrorListener {
    public final MySouvenirsFragment fragment;

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // getActivity() is read when the error arrives, not at construction, so it returns null if
        // the fragment has detached by then.
        MyUtils.showVolleyError(volleyError, "MySouvenirsFragment", fragment.getActivity());
    }

    public TripCountErrorListener2(final MySouvenirsFragment mySouvenirsFragment) {
        super();
        this.fragment = mySouvenirsFragment;
    }

}
