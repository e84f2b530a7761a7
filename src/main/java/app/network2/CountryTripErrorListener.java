package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the add-customize-trip request: reports the error.
 */
public final class CountryTripErrorListener implements Response.ErrorListener {
    public final CountryTripBottomSheetFragment owner;

    public CountryTripErrorListener(CountryTripBottomSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.owner.getActivity());
    }
}
