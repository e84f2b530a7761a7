/*
 * Handles a failed request from a TripunspecifiedBottomSheetFragment, such as
 * AddTripToFavouriteRequest. It first closes the progress dialog held by MyUtils, then shows the
 * error through MyUtils.showVolleyError with the tag BottomSheetFragment and the fragment's
 * activity. The sheet stays open.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UnspecifiedTripErrorListener implements Response.ErrorListener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public UnspecifiedTripErrorListener(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
