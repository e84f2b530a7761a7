/*
 * Error callback for TripDeleteRequest3. It closes the MyUtils progress dialog, then reports the
 * error through showVolleyError with the TripBottomSheetTwoFragment's activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetErrorListener4 implements Response.ErrorListener {
    public final TripBottomSheetTwoFragment fragment;

    public TripBottomSheetErrorListener4(TripBottomSheetTwoFragment tripBottomSheetTwoFragment) {
        this.fragment = tripBottomSheetTwoFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Closing first keeps the dialog from staying up after a failed request, even if reporting
        // the error throws.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
