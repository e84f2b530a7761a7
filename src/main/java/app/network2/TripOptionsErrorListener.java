/*
 * Reports a failed trip-options detail GET through MyUtils.showVolleyError, using the
 * TripOptionsFragment's activity and a fixed log tag. No progress dialog is closed here.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripOptionsErrorListener implements Response.ErrorListener {
    public final TripOptionsFragment fragment;

    public TripOptionsErrorListener(TripOptionsFragment tripOptionsFragment) {
        this.fragment = tripOptionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
