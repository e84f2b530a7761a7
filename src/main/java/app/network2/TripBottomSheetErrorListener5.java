/*
 * Handles a Volley failure for a TripBottomSheetFragment, such as a failed TripDeleteRequest4, by
 * closing the progress dialog through MyUtils and showing the error.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetErrorListener5 implements Response.ErrorListener {
    public final TripBottomSheetFragment fragment;

    public TripBottomSheetErrorListener5(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Dismissed first, so the dialog is gone before the error message appears.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
