/*
 * Reports a failed trip-sheet request. It closes the shared progress dialog, then passes the
 * Volley error, a fixed tag and the hosting activity to the shared error display.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetErrorListener7 implements Response.ErrorListener{
    public final TripBottomSheetFragment fragment;

    public TripBottomSheetErrorListener7(TripBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.dismisProgressDialog();

        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());

    }
}
