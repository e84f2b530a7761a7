/*
 * Reports a failed status request through MyUtils.showVolleyError under tag "StatusFragment",
 * using the fragment's activity. It touches no fragment state itself.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.StatusFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class StatusErrorListener implements Response.ErrorListener {
    public final StatusFragment fragment;

    public StatusErrorListener(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "StatusFragment", this.fragment.getActivity());
    }
}
