/*
 * Handles a failed request from a TripBottomSheetFragment. It closes the progress dialog, shows
 * the error through MyUtils.showVolleyError with the tag BottomSheetFragment and the fragment's
 * activity, and only then dismisses the sheet itself.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetErrorListener3 implements Response.ErrorListener {
    public final TripBottomSheetFragment fragment;

    public TripBottomSheetErrorListener3(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
        this.fragment.dismiss();
    }
}
