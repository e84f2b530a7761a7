package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the add-to-favourite-country request: closes the progress dialog and reports the error.
 */
public final class TripBottomSheetTwoErrorListener implements Response.ErrorListener {
    public final TripBottomSheetTwoFragment owner;

    public TripBottomSheetTwoErrorListener(TripBottomSheetTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.owner.getActivity());
    }
}
