/*
 * Error callback for MemoryDetailsGetRequest. It reports the failure through
 * MyUtils.showVolleyError with the tag "BottomSheetFragment" and the MemoryOptionsFragment's
 * activity. It closes no progress dialog.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryDetailsErrorListener2 implements Response.ErrorListener {
    public final MemoryOptionsFragment fragment;

    public MemoryDetailsErrorListener2(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
