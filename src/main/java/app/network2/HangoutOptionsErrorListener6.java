/*
 * Reports a failed hangout-options request through MyUtils.showVolleyError, using the fragment's
 * activity and the tag BottomSheetFragment. It does nothing else.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutOptionsErrorListener6 implements Response.ErrorListener {
    public final HangoutOptionsFragment fragment;

    public HangoutOptionsErrorListener6(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
