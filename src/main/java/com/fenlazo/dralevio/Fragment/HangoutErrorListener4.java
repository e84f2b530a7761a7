/*
 * Reports a failed hangout list request by passing the Volley error, the "HangoutFragment" tag and
 * the fragment's current activity to a shared helper.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutErrorListener4 implements Response.ErrorListener {
    public final HangoutFragment fragment;

    public HangoutErrorListener4(HangoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HangoutFragment", fragment.getActivity());

    }
}
