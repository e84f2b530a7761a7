/*
 * Reports a failed trip-expand request, such as the favourite-place POST, by passing the Volley
 * error, the "BottomSheetFragment" tag and the fragment's activity to the shared error display.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsTripExpandErrorListener3 implements Response.ErrorListener {

    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryOptionsTripExpandErrorListener3(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // getActivity() returns null after the fragment detaches, and the helper then receives
        // null.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
