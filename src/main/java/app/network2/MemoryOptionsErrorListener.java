/*
 * Reports a failed memory-options detail GET through MyUtils.showVolleyError, using the
 * MemoryOptionsFragment's activity and a fixed log tag. No progress dialog is closed here.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsErrorListener implements Response.ErrorListener {
    public final MemoryOptionsFragment fragment;

    public MemoryOptionsErrorListener(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
