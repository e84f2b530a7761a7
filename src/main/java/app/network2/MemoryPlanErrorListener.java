/*
 * Reports a Volley failure for a MemoryPlanBottomSheetFragment through MyUtils.showVolleyError
 * with the tag BottomSheetFragment.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryPlanErrorListener implements Response.ErrorListener {
    public final MemoryPlanBottomSheetFragment fragment;

    public MemoryPlanErrorListener(MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment) {
        this.fragment = memoryPlanBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Passes getContext rather than getActivity and closes no progress dialog, so the entered
        // values are left as they were.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getContext());
    }
}
