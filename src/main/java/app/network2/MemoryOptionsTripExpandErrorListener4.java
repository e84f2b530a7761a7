/*
 * Reports a failed memory-details request from the expanded memory options sheet via
 * MyUtils.showVolleyError, passing the fragment's activity and the tag BottomSheetFragment.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsTripExpandErrorListener4 implements Response.ErrorListener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryOptionsTripExpandErrorListener4(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
