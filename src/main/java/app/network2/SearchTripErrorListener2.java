/*
 * Reports a failed search-trip request: it closes the shared progress dialog and passes the Volley
 * error, a fixed log tag and the SearchTripBottomSheetFragment's activity to
 * MyUtils.showVolleyError.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTripErrorListener2 implements Response.ErrorListener {
    public final SearchTripBottomSheetFragment fragment;

    public SearchTripErrorListener2(SearchTripBottomSheetFragment searchTripBottomSheetFragment) {
        this.fragment = searchTripBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
