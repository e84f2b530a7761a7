/*
 * Reports a failed request made from a MemoryOptionsFragment through MyUtils.showVolleyError, with
 * the tag BottomSheetFragment and the fragment's activity. No progress dialog is closed and the
 * fragment stays shown.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsErrorListener2 implements Response.ErrorListener {

    public final MemoryOptionsFragment fragment;

    public MemoryOptionsErrorListener2(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
