package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the trip-follow request: closes the progress dialog and reports the error.
 */
public final class TripBottomSheetErrorListener implements Response.ErrorListener {
    public final TripBottomSheetFragment owner;

    public TripBottomSheetErrorListener(TripBottomSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.owner.getActivity());
    }
}
