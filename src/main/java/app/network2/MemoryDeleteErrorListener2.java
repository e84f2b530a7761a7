/*
 * Error callback for the memory-delete request. It first closes the MyUtils progress dialog, then
 * reports the error through MyUtils.showVolleyError against the MemoryOptionsTripExpandFragment's
 * activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryDeleteErrorListener2 implements Response.ErrorListener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryDeleteErrorListener2(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Dismissing first means the dialog is closed even if reporting the error throws.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
