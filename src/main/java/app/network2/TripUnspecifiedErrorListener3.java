/*
 * Handles a Volley failure for a TripunspecifiedBottomSheetFragment, such as a failed
 * TripAddWishlistRequest, by closing the progress dialog through MyUtils and reporting the error.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripUnspecifiedErrorListener3 implements Response.ErrorListener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripUnspecifiedErrorListener3(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Closed before the error is shown, so the dialog does not stay over the message.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
