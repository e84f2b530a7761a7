/*
 * Reports a failed request from a TripBottomSheetFragment. It closes the progress dialog, prints
 * the error's stack trace, and passes the error with a fixed log tag and the fragment's activity
 * to MyUtils.showVolleyError.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripBottomSheetErrorListener2 implements Response.ErrorListener {
    public final TripBottomSheetFragment fragment;

    public TripBottomSheetErrorListener2(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        volleyError.printStackTrace();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
