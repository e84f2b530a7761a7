/*
 * Reports a failed request made from a HangoutOptionsFragment by passing the Volley error, the tag
 * BottomSheetFragment and the fragment's activity to MyUtils.showVolleyError. It closes no
 * progress dialog and leaves the fragment shown.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutOptionsErrorListener implements Response.ErrorListener {

    public final HangoutOptionsFragment fragment;

    public HangoutOptionsErrorListener(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
