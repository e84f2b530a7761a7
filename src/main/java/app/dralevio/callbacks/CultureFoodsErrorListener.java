/*
 * Handles a failed request for CultureFoodsFragment. It closes the shared progress dialog and the
 * passed-in dialog, then reports the Volley error with the fragment's context.
 */
package app.dralevio.callbacks;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.CultureFoodsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CultureFoodsErrorListener implements Response.ErrorListener {
    public final Dialog dialog;
    public final CultureFoodsFragment fragment;

    public CultureFoodsErrorListener(CultureFoodsFragment cultureFoodsFragment, Dialog dialog) {
        this.fragment = cultureFoodsFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.dismisProgressDialog();
        try {
            // A null or already hidden dialog is skipped. Any exception from dismissing is printed
            // and swallowed, so the error is still reported.
            Dialog dialog = this.dialog;
            if (dialog != null && dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.showVolleyError(volleyError, "CountryPlacesTabFragment", this.fragment.getContext());
    }
}
