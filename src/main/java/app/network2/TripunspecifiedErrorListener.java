/*
 * Handles a failed request from the trip bottom sheet: it closes the progress dialog, prints the
 * error's stack trace, and then shows it through MyUtils.showVolleyError in the fragment's
 * activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripunspecifiedErrorListener implements Response.ErrorListener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripunspecifiedErrorListener(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        // The stack trace goes to the log in addition to the message shown to the user.
        volleyError.printStackTrace();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
