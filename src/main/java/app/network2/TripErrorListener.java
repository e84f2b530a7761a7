/*
 * Handles a failed trip bottom-sheet request, such as the wishlist removal, by closing the
 * progress dialog and then passing the VolleyError to MyUtils.showVolleyError with the fragment's
 * activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripErrorListener implements Response.ErrorListener {
    public final TripBottomSheetFragment fragment;

    public TripErrorListener(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
