/*
 * Reports a failed user-tab request through MyUtils with the fragment's context. There is no
 * progress or rating dialog to close.
 */
package app.network.requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryUserTabFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UserErrorListener implements Response.ErrorListener {
    public final CountryUserTabFragment fragment;

    public UserErrorListener(CountryUserTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The context is read at error time, so the fragment must still be reachable when the
        // failure arrives.
        MyUtils.showVolleyError(volleyError, "CountryUserTabFragment", this.fragment.getContext());
    }
}
