package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the memory details request of the favourite-place action: reports the error.
 */
public final class MemoryOptionsTwoErrorListener implements Response.ErrorListener {
    public final MemoryOptionsTwoFragment owner;

    public MemoryOptionsTwoErrorListener(MemoryOptionsTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.owner.getActivity());
    }
}
