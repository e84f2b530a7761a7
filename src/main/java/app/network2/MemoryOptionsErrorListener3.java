/*
 * Error callback for MemoryOptionsTwoFragment requests such as AddFavouritePlaceRequest. It
 * forwards the VolleyError, the tag "BottomSheetFragment" and the fragment's activity to
 * MyUtils.showVolleyError.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsErrorListener3 implements Response.ErrorListener {
    public final MemoryOptionsTwoFragment fragment;

    public MemoryOptionsErrorListener3(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
