/*
 * Shows any failure of the hangout request through MyUtils, tagged "HangoutFragment", using the
 * grid fragment's activity as context.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutErrorListener5 implements Response.ErrorListener {
    public final MyHongoutGridFragment fragment;
    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "HangoutFragment", fragment.getActivity());
    }
    public HangoutErrorListener5(MyHongoutGridFragment fragment) {
        this.fragment = fragment;
    }
}
