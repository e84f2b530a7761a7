package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the place lookup by text: reports the error; the sheet stays open.
 */
public final class MemoryOptionsTripExpandErrorListener implements Response.ErrorListener {
    public final MemoryOptionsTripExpandFragment owner;

    public MemoryOptionsTripExpandErrorListener(MemoryOptionsTripExpandFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.owner.getActivity());
    }
}
