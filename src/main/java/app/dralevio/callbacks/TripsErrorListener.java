/*
 * Reports a failed request for MyExperienceFragment, such as ApiGetRequest, through
 * MyUtils.showVolleyError with the fragment's activity and TripsFragment as the tag.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsErrorListener implements Response.ErrorListener {
    public final MyExperienceFragment fragment;

    public TripsErrorListener(MyExperienceFragment tripsFragment) {
        this.fragment = tripsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "TripsFragment", this.fragment.getActivity());
    }
}
