/*
 * Reports a failed memory-options request through MyUtils.showVolleyError, tagged
 * BottomSheetFragment and shown in the context of the fragment's activity.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsErrorListener7 implements Response.ErrorListener {
    public final MemoryOptionsTwoFragment fragment;

    public MemoryOptionsErrorListener7(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
