/*
 * Reports a failed memory-delete request from a MemoryOptionsTwoFragment: it closes the shared
 * progress dialog and passes the Volley error, a fixed log tag and the fragment's activity to
 * MyUtils.showVolleyError.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryDeleteErrorListener implements Response.ErrorListener {
    public final MemoryOptionsTwoFragment fragment;

    public MemoryDeleteErrorListener(MemoryOptionsTwoFragment memoryOptionsTwoFragment) {
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
