/*
 * Volley error callback for MyExperienceFragment's experiences request; it reports the failure
 * through MyUtils.showVolleyError, tagged "TripsFragment", with the fragment's host activity, and
 * leaves the carousel unchanged.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsErrorListener2 implements Response.ErrorListener {
    public final MyExperienceFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripsFragment", this.fragment.getActivity());
    }

    public TripsErrorListener2(MyExperienceFragment tripsFragment) {
        this.fragment = tripsFragment;
    }
}
