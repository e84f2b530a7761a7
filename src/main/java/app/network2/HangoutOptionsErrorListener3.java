/*
 * Reports a Volley failure for a HangoutOptionsFragment by handing the VolleyError, the tag
 * BottomSheetFragment and the fragment's activity to MyUtils.showVolleyError.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutOptionsErrorListener3 implements Response.ErrorListener {
    public final HangoutOptionsFragment fragment;

    public HangoutOptionsErrorListener3(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // No progress dialog is closed here, unlike TripBottomSheetErrorListener5.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
