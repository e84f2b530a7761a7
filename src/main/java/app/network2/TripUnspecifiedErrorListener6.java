/*
 * Handles a failed request from the unspecified-trip sheet.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripUnspecifiedErrorListener6 implements Response.ErrorListener{

    public final TripunspecifiedBottomSheetFragment fragment;

    public TripUnspecifiedErrorListener6(TripunspecifiedBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The steps run in order: close the progress dialog, show the error through the fragment's
        // activity, then close the sheet.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());
        fragment.dismiss();
    }
}
