/*
 * Volley error callback for a search-things request: it closes the progress dialog and, if it is
 * still showing, the dialog passed in, then reports the error through MyUtils.showVolleyError with
 * the fragment's context.
 */
package app.dralevio.callbacks;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.SearchThingsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchThingsErrorListener implements Response.ErrorListener {

    public final SearchThingsFragment fragment;
    public final Dialog dialog;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        SearchThingsFragment searchThingsFragment = fragment;
        Dialog dialog = this.dialog;
        MyUtils.dismisProgressDialog();
        try {
            // The null check lets callers pass no dialog, and anything dismiss throws is only
            // logged, so the error report below still runs.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.showVolleyError(volleyError, "CountryPlacesTabFragment", searchThingsFragment.getContext());
    }

    public SearchThingsErrorListener(SearchThingsFragment searchThingsFragment, Dialog dialog) {
        this.fragment = searchThingsFragment;
        this.dialog = dialog;
    }
}
