/*
 * Reports a Volley failure for a TripOptionsFragment, as from ApiJsonGetRequest, through
 * MyUtils.showVolleyError with the tag BottomSheetFragment.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripOptionsErrorListener4 implements Response.ErrorListener {
    public final TripOptionsFragment fragment;

    public TripOptionsErrorListener4(TripOptionsFragment tripOptionsFragment) {
        this.fragment = tripOptionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // No progress dialog is closed here, though TripOptionsDeleteListener closes one on
        // success.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
