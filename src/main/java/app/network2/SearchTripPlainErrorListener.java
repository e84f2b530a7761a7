/*
 * Handles a failed search-trip request by closing the progress dialog and then reporting the
 * VolleyError through MyUtils.showVolleyError in the fragment's activity, tagged
 * BottomSheetFragment.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTripPlainErrorListener implements Response.ErrorListener {
    public final SearchTripBottomSheetFragment fragment;

    public SearchTripPlainErrorListener(SearchTripBottomSheetFragment searchTripBottomSheetFragment) {
        this.fragment = searchTripBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
