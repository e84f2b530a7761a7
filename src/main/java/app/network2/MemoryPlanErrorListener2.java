/*
 * Handles a failed memory-plan request, including the trip delete it is wired to. The progress
 * dialog is dismissed, then the error is shown against the plan sheet's activity under the
 * "BottomSheetFragment" tag.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryPlanErrorListener2 implements Response.ErrorListener {

    public final MemoryPlanBottomSheetFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = this.fragment;
        // Dismissal comes first, so the dialog closes even if showing the error throws.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", memoryPlanBottomSheetFragment.getActivity());
    }

    public MemoryPlanErrorListener2(MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment) {
        this.fragment = memoryPlanBottomSheetFragment;
    }
}
