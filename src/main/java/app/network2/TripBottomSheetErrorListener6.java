/*
 * Error path for the add-to-favourite trip request. It dismisses the progress dialog, then shows
 * the Volley error against the trip sheet's activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetErrorListener6 implements Response.ErrorListener {

    public final TripBottomSheetFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        TripBottomSheetFragment tripBottomSheetFragment = this.fragment;
        // Dismissal runs before the display call, so the dialog closes even if showing the error
        // throws.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", tripBottomSheetFragment.getActivity());
    }

    public TripBottomSheetErrorListener6(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }
}
