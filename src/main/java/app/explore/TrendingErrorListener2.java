package app.explore;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error side of the trending profile check. It reports the failure and leaves the "no" flag
 * untouched.
 */
public final class TrendingErrorListener2 implements Response.ErrorListener {
    public final MyTrendingFragment fragment;

    public TrendingErrorListener2(MyTrendingFragment myTrendingFragment) {
        this.fragment = myTrendingFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "MyTrendingFragment", fragment.getActivity());
    }
}
