/*
 * Handles a Volley failure for a TripBottomSheetTwoFragment, such as a failed
 * TripAddFavouriteRequest, by closing the progress dialog through MyUtils and reporting the error.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetTwoErrorListener2 implements Response.ErrorListener {
    public final TripBottomSheetTwoFragment fragment;

    public TripBottomSheetTwoErrorListener2(TripBottomSheetTwoFragment tripBottomSheetTwoFragment) {
        this.fragment = tripBottomSheetTwoFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The dialog is closed first, so a failure does not leave it showing.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
