/*
 * Reports a Volley failure for a MemoryOptionsTripExpandFragment, as when CustomizeTripAddRequest
 * fails, through MyUtils.showVolleyError with the tag BottomSheetFragment.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsTripExpandErrorListener2 implements Response.ErrorListener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryOptionsTripExpandErrorListener2(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Leaves the sheet open and its entered fields unchanged, since only the success listener
        // clears and dismisses it.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
