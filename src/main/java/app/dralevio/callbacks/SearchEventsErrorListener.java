/*
 * Error path for SearchEventsFragment requests, including the events memory review. After
 * MyUtils.dismisProgressDialog, it closes the passed dialog if there is one and it is showing,
 * then reports the error with the fragment's context.
 */
package app.dralevio.callbacks;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.SearchEventsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchEventsErrorListener implements Response.ErrorListener {
    public final SearchEventsFragment fragment;
    public final Dialog progressDialog;

    public SearchEventsErrorListener(SearchEventsFragment searchEventsFragment, Dialog dialog) {
        this.fragment = searchEventsFragment;
        this.progressDialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        try {
            // A null dialog is allowed. An exception from dismiss is logged, and the error is
            // still shown.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.showVolleyError(error, "CountryPlacesTabFragment", this.fragment.getContext());
    }
}
