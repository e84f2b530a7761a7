/*
 * Reports a failed request made from a TripOptionsFragment through MyUtils.showVolleyError, with
 * the tag BottomSheetFragment and the fragment's activity. Unlike some sibling error listeners, it
 * closes no progress dialog and leaves the fragment shown.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripOptionsErrorListener2 implements Response.ErrorListener {
    public final TripOptionsFragment fragment;

    public TripOptionsErrorListener2(TripOptionsFragment tripOptionsFragment) {
        this.fragment = tripOptionsFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
