/*
 * Reports a failed request from the second trip sheet. It closes the shared progress dialog, then
 * gives the Volley error, a fixed tag and the hosting activity to the shared error display.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetTwoErrorHandler implements Response.ErrorListener{
    public final TripBottomSheetTwoFragment fragment;

    public TripBottomSheetTwoErrorHandler(TripBottomSheetTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.dismisProgressDialog();

        MyUtils.showVolleyError(error, "BottomSheetFragment",fragment.getActivity());

    }
}
