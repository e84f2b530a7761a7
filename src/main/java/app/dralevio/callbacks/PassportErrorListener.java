/*
 * Error callback for VisaListRequest that hands the Volley error to MyUtils.showVolleyError, with
 * the MyPassportFragment tag and the fragment's activity as context.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.MyPassportFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PassportErrorListener implements Response.ErrorListener {
    public final MyPassportFragment fragment;

    public PassportErrorListener(MyPassportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // VisaListRequest failures are only reported; noDataText is left as it is.
        MyUtils.showVolleyError(volleyError, "MyPassportFragment", this.fragment.getActivity());
    }
}
