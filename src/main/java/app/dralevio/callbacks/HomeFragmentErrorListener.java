/*
 * Volley error callback for HomeFragment requests: each failure is passed, tagged "HomeFragment",
 * to MyUtils.showVolleyError together with the fragment's host activity.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.HomeFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeFragmentErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // getActivity() is read when the error arrives, not when the listener is built.
        MyUtils.showVolleyError(volleyError, "HomeFragment", this.fragment.getActivity());
    }

    public HomeFragmentErrorListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
