/*
 * Error path for the wishlist removal request. It dismisses the progress dialog, then passes the
 * Volley error, the "BottomSheetFragment" tag and the sheet's activity to the shared error
 * display.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripUnspecifiedErrorListener4 implements Response.ErrorListener {

    public final TripunspecifiedBottomSheetFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment = this.fragment;
        // The dialog is dismissed before the display call, so it is closed even if showing the
        // error throws.
        MyUtils.dismisProgressDialog();
        // getActivity() returns null once the sheet detaches, and the helper then receives null.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", tripunspecifiedBottomSheetFragment.getActivity());
    }

    public TripUnspecifiedErrorListener4(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }
}
