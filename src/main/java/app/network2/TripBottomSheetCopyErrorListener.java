/*
 * Handles a failed request from the trip bottom sheet. It dismisses the progress dialog, then
 * shows the Volley error against the sheet's activity under the "BottomSheetFragment" tag.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetCopyErrorListener implements Response.ErrorListener {

    public final TripBottomSheetFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        TripBottomSheetFragment tripBottomSheetFragment = this.fragment;
        MyUtils.dismisProgressDialog();
        // getActivity() returns null once the sheet has detached, and the helper is then given
        // null.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", tripBottomSheetFragment.getActivity());
    }

    public TripBottomSheetCopyErrorListener(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }
}
