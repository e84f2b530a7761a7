/*
 * Reports a failed country-trip request: it closes the shared progress dialog and passes the
 * Volley error, a fixed log tag and the fragment's activity to MyUtils.showVolleyError.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CountryTripErrorListener2 implements Response.ErrorListener {
    public final CountryTripBottomSheetFragment fragment;

    public CountryTripErrorListener2(CountryTripBottomSheetFragment countryTripBottomSheetFragment) {
        this.fragment = countryTripBottomSheetFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The dialog is closed first, so it does not stay on screen behind the error report.
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(volleyError, "BottomSheetFragment", this.fragment.getActivity());
    }
}
