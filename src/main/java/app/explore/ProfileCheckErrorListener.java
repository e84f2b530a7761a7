package app.explore;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error side of the MuseFragment profile check. It only reports the failure and leaves the "no"
 * flag as it was.
 */
public final class ProfileCheckErrorListener implements Response.ErrorListener {
    public final NewMuseFragment fragment;

    public ProfileCheckErrorListener(NewMuseFragment newMuseFragment) {
        this.fragment = newMuseFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MuseFragment", fragment.getActivity());
    }

}
