/*
 * Handles a failed hangout-options request by showing the Volley error, tagged
 * "BottomSheetFragment", in the fragment's activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutOptionsErrorListener7 implements Response.ErrorListener{

    public final HangoutOptionsFragment fragment;

    public HangoutOptionsErrorListener7(HangoutOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());
    }
}
