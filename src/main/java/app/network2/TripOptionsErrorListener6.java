/*
 * Error side of the trip-options customize request. It passes the Volley error, a fixed tag and
 * the hosting activity to the shared error display without closing a progress dialog.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripOptionsErrorListener6 implements Response.ErrorListener{
    public final TripOptionsFragment fragment;

    public TripOptionsErrorListener6(TripOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,"BottomSheetFragment",fragment.getActivity());
    }
}
