/*
 * Reports a failed request from a TripunspecifiedBottomSheetFragment: it closes the shared
 * progress dialog and passes the Volley error, a fixed log tag and the fragment's activity to
 * MyUtils.showVolleyError.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripUnspecifiedErrorListener implements Response.ErrorListener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripUnspecifiedErrorListener(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The dialog is closed first, so the error is not shown behind a spinner.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
