/*
 * Shows a failed trip-options request by passing the Volley error, a fixed tag and the fragment's
 * hosting activity to the shared error display. It does not close a progress dialog.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripOptionsNoDismissErrorListener implements Response.ErrorListener{
    public final TripOptionsFragment fragment;

    public TripOptionsNoDismissErrorListener(TripOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());
    }
}
