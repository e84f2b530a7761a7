/*
 * Error callback for TripunspecifiedBottomSheetFragment requests such as
 * TripRemoveFavouriteRequest. It closes the MyUtils progress dialog, then reports the error
 * through showVolleyError with the fragment's activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripUnspecifiedErrorListener2 implements Response.ErrorListener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripUnspecifiedErrorListener2(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Dismissing first means the dialog is gone even if reporting the error throws.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
