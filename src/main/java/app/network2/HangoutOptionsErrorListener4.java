/*
 * Reports a failed hangout request by passing the Volley error, the "BottomSheetFragment" tag and
 * the fragment's activity to the shared error display helper.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutOptionsErrorListener4 implements Response.ErrorListener {

    public final HangoutOptionsFragment fragment;

    public HangoutOptionsErrorListener4(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // getActivity() returns null once the fragment is detached, and the helper then receives
        // that null.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
