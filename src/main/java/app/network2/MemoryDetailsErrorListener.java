/*
 * Reports a failed memory-detail GET from a MemoryOptionsTripExpandFragment through
 * MyUtils.showVolleyError. Unlike the delete error listeners in this package, it does not close a
 * progress dialog.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryDetailsErrorListener implements Response.ErrorListener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryDetailsErrorListener(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
