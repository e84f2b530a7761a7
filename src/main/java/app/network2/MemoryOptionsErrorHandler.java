/*
 * Shows a failed memory-options request as a Volley error against the fragment's hosting activity.
 * It does not close the progress dialog.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryOptionsErrorHandler implements Response.ErrorListener{
    public final MemoryOptionsFragment fragment;
    public MemoryOptionsErrorHandler(MemoryOptionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        MyUtils.showVolleyError(error, "BottomSheetFragment",fragment.getActivity());

    }
}
