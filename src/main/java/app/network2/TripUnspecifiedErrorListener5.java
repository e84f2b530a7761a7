/*
 * Reports a failed request from the TripunspecifiedBottomSheetFragment. It closes the shared
 * progress dialog, then passes the Volley error, a fixed tag and the hosting activity to the
 * shared error display.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripUnspecifiedErrorListener5 implements Response.ErrorListener{
    public final TripunspecifiedBottomSheetFragment fragment;

    public TripUnspecifiedErrorListener5(TripunspecifiedBottomSheetFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());
    }
}
