/*
 * Reports a Volley failure for a MemoryOptionsFragment, such as one from
 * MemoryOptionsJsonGetRequest, through MyUtils.showVolleyError with the tag BottomSheetFragment.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsErrorListener4 implements Response.ErrorListener {
    public final MemoryOptionsFragment fragment;

    public MemoryOptionsErrorListener4(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Uses the fragment's activity as the context; no progress dialog is closed on this path.
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
