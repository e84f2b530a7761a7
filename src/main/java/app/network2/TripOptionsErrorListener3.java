/*
 * Error callback for TripOptionsGetRequest. It passes the VolleyError, the tag
 * "BottomSheetFragment" and the TripOptionsFragment's activity to MyUtils.showVolleyError, without
 * closing any progress dialog.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripOptionsErrorListener3 implements Response.ErrorListener {
    public final TripOptionsFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }

    public TripOptionsErrorListener3(TripOptionsFragment tripOptionsFragment) {
        this.fragment = tripOptionsFragment;
    }
}
