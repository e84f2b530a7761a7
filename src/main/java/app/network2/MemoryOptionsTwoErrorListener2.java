/*
 * Reports a failed AddCustomizeTripRequest2 or other request from a MemoryOptionsTwoFragment
 * through MyUtils.showVolleyError, with the tag BottomSheetFragment and the fragment's activity.
 * The fragment and its entered values stay as they were.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsTwoErrorListener2 implements Response.ErrorListener {

    public final MemoryOptionsTwoFragment fragment;

    public MemoryOptionsTwoErrorListener2(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
