/*
 * Reports a failed StatusFragment request through MyUtils.showVolleyError, using the fragment's
 * activity and the tag StatusFragment, and changes no view or list.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.StatusFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class StatusErrorListener2 implements Response.ErrorListener {
    public final StatusFragment fragment;

    public StatusErrorListener2(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "StatusFragment", this.fragment.getActivity());
    }
}
