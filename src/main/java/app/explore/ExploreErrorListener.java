package app.explore;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMyExploreFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreErrorListener implements Response.ErrorListener {
    public final NewMyExploreFragment fragment;

    public ExploreErrorListener(NewMyExploreFragment newMyExploreFragment) {
        this.fragment = newMyExploreFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Any request error shows the no-data text, even if suggestions from an earlier load are
        // still listed. The spinner is stopped afterwards.
        fragment.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "MyExploreFragment", fragment.getActivity());
        fragment.swipeRefresh.setRefreshing(false);
    }

}
