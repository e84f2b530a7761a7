/*
 * Handles a failed memory-options request, including the memory delete it is wired to. The
 * progress dialog is dismissed first, then the error is shown against the fragment's activity
 * under the "BottomSheetFragment" tag.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsErrorListener5 implements Response.ErrorListener {

    public final MemoryOptionsFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MemoryOptionsFragment memoryOptionsFragment = this.fragment;
        // Because this runs before the error display, the dialog is already dismissed even if
        // showing the error throws.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", memoryOptionsFragment.getActivity());
    }

    public MemoryOptionsErrorListener5(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }
}
