/*
 * Handles a failed search-trip request: it closes the shared progress dialog first, then shows the
 * error through MyUtils.showVolleyError with the fragment's activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTripErrorListener5 implements Response.ErrorListener {
    public final SearchTripBottomSheetFragment fragment;

    public SearchTripErrorListener5(SearchTripBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Closed before the error is shown so no spinner stays open behind the message.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());
    }
}
