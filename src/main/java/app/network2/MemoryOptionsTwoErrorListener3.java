/*
 * Handles a failed request for the second memory-options sheet. It hands the Volley error, a fixed
 * tag and the fragment's hosting activity to the shared error display.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsTwoErrorListener3 implements Response.ErrorListener{
    public final MemoryOptionsTwoFragment fragment;

    public MemoryOptionsTwoErrorListener3(MemoryOptionsTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.showVolleyError(error, "BottomSheetFragment", fragment.getActivity());


    }
}
