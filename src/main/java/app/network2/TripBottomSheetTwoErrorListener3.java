/*
 * Error path for the remove-from-favourite trip request. It dismisses the progress dialog, then
 * shows the Volley error against the second trip sheet's activity under the "BottomSheetFragment"
 * tag.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetTwoErrorListener3 implements Response.ErrorListener {

    public final TripBottomSheetTwoFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        TripBottomSheetTwoFragment tripBottomSheetTwoFragment = this.fragment;
        MyUtils.dismisProgressDialog();
        // A detached sheet gives a null activity here, and the helper receives that null.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", tripBottomSheetTwoFragment.getActivity());
    }

    public TripBottomSheetTwoErrorListener3(TripBottomSheetTwoFragment tripBottomSheetTwoFragment) {
        this.fragment = tripBottomSheetTwoFragment;
    }
}
