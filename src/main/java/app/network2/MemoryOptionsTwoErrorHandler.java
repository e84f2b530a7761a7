/*
 * Handles a failed request from the second memory-options sheet. It passes the Volley error, a
 * fixed tag and the hosting activity to the shared error display without touching the progress
 * dialog.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsTwoErrorHandler implements Response.ErrorListener{
    public final MemoryOptionsTwoFragment fragment;
    public MemoryOptionsTwoErrorHandler(MemoryOptionsTwoFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.showVolleyError(error, "BottomSheetFragment",fragment.getActivity());

    }
}
