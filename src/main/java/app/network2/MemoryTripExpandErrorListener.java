/*
 * Reports a failed request from a MemoryOptionsTripExpandFragment, such as the
 * AuthenticatedGetRequest for memory details, through MyUtils.showVolleyError with the tag
 * BottomSheetFragment and the fragment's activity. The fragment stays shown.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryTripExpandErrorListener implements Response.ErrorListener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryTripExpandErrorListener(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
