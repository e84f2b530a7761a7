/*
 * Reports any failed hangout explore request by handing the Volley error, the fragment's class
 * name as a tag and the fragment's activity to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutErrorListener6 implements Response.ErrorListener {
    public final UnknownFragmentFragment fragment;

    public HangoutErrorListener6(UnknownFragmentFragment unknownFragmentFragment) {
        this.fragment = unknownFragmentFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "UnknownFragmentFragment", this.fragment.getActivity());
    }
}
