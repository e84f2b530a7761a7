package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the memory delete: closes the progress dialog and reports the error.
 */
public final class MemoryBottomSheetErrorListener implements Response.ErrorListener {
    public final MemoryBottomSheetFragment owner;

    public MemoryBottomSheetErrorListener(MemoryBottomSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.owner.getActivity());
    }
}
