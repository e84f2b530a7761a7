/*
 * Error path for the experience delete request. It dismisses the progress dialog, then shows the
 * Volley error against the trip-options sheet's activity under the "BottomSheetFragment" tag.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripOptionsErrorListener5 implements Response.ErrorListener {

    public final TripOptionsFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        TripOptionsFragment tripOptionsFragment = this.fragment;
        // The dialog is dismissed first, so it is closed even if showing the error throws.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", tripOptionsFragment.getActivity());
    }

    public TripOptionsErrorListener5(TripOptionsFragment tripOptionsFragment) {
        this.fragment = tripOptionsFragment;
    }
}
