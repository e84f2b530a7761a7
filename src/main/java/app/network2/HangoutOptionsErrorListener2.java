/*
 * Error callback for HangoutOptionsFragment requests. It forwards the VolleyError to
 * MyUtils.showVolleyError with the tag "BottomSheetFragment".
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutOptionsErrorListener2 implements Response.ErrorListener {
    public final HangoutOptionsFragment fragment;

    public HangoutOptionsErrorListener2(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // getActivity() is read when the error arrives, not when the listener is created.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
