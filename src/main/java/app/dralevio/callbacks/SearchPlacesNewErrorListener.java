/*
 * Error callback for SearchPlacesFragmentNew. It first closes the shared progress dialog, then the
 * dialog given to it, and finally reports the Volley error with the fragment's context.
 */
package app.dralevio.callbacks;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.SearchPlacesFragmentNew;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchPlacesNewErrorListener implements Response.ErrorListener {
    public final SearchPlacesFragmentNew fragment;
    public final Dialog dialog;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        // Guards against a null or already hidden dialog. The catch makes sure a dismiss that
        // throws still lets the error be reported afterwards.
        try {
            Dialog dialog = this.dialog;
            if (dialog != null && dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.showVolleyError(volleyError, "CountryPlacesTabFragment", this.fragment.getContext());
    }

    public SearchPlacesNewErrorListener(SearchPlacesFragmentNew fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
