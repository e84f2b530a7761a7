/*
 * Handles a failed request from a SearchTripBottomSheetFragment. It first closes the progress
 * dialog held by MyUtils, then passes the error, the tag BottomSheetFragment and the fragment's
 * activity to MyUtils.showVolleyError. The sheet itself stays open.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTripErrorListener3 implements Response.ErrorListener {
    public final SearchTripBottomSheetFragment fragment;

    public SearchTripErrorListener3(SearchTripBottomSheetFragment searchTripBottomSheetFragment) {
        this.fragment = searchTripBottomSheetFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
