package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the add-to-wishlist request: closes the progress dialog and reports the error.
 */
public final class SearchTripErrorListener implements Response.ErrorListener {
    public final SearchTripBottomSheetFragment owner;

    public SearchTripErrorListener(SearchTripBottomSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.owner.getActivity());
    }
}
