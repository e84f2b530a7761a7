/*
 * Handles a failed festival-tab review post. It closes the global progress dialog, then the
 * optional rating dialog, and then reports the Volley error with the festival fragment's context.
 * The rating dialog may be null and is dismissed only while it is showing.
 */
package app.network.requests;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryFestivalTabFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FestivalErrorListener implements Response.ErrorListener {
    public final CountryFestivalTabFragment fragment;
    public final Dialog dialog;

    public FestivalErrorListener(CountryFestivalTabFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        // An exception from dismissing is printed and swallowed, so the error is still reported.
        try {
            Dialog dialog2 = this.dialog;
            if (dialog2 != null && dialog2.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.showVolleyError(volleyError, "CountryFestivalTabFragment", this.fragment.getContext());
    }
}
