/*
 * Error listener paired with MyExperienceFeedRequest. It does the same as
 * MyExperienceErrorListener: it reports the failure through MyUtils.showVolleyError with the
 * fragment's activity and changes no feed list or view.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExperienceFeedErrorListener implements Response.ErrorListener {
    public final MyExperienceFragment fragment;

    public MyExperienceFeedErrorListener(MyExperienceFragment myExperienceFragment) {
        this.fragment = myExperienceFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExperienceFragment", this.fragment.getActivity());
    }
}
