/*
 * Passes a failed memory-options request's Volley error, a fixed tag and the fragment's hosting
 * activity to the shared error display. No progress dialog is closed here.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsErrorListener6 implements Response.ErrorListener{
    public final MemoryOptionsFragment fragment;

    public MemoryOptionsErrorListener6(MemoryOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());
    }
}
