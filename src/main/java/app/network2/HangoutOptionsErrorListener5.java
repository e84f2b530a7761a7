/*
 * Reports a failed hangout request. It closes the shared progress dialog first, then shows the
 * Volley error against the fragment's hosting activity under a fixed tag.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutOptionsErrorListener5 implements Response.ErrorListener{
    public final HangoutOptionsFragment fragment;

    public HangoutOptionsErrorListener5(HangoutOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());

    }
}
