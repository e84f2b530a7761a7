/*
 * Reports a failed search-sheet request. It closes the shared progress dialog, then hands the
 * Volley error, a fixed tag and the hosting activity to the shared error display.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTripErrorListener4 implements Response.ErrorListener{

    public final SearchTripBottomSheetFragment fragment;

    public SearchTripErrorListener4(SearchTripBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.dismisProgressDialog();

        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());

    }
}
