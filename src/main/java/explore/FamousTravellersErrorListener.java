package explore;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.TravelerFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Ends the traveller tab's spinners and reports a failed famous-travellers request.
 */
public final class FamousTravellersErrorListener implements Response.ErrorListener {
    public final TravelerFragment fragment;

    public FamousTravellersErrorListener(TravelerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
        MyUtils.showVolleyError(error, "TravelerFragment", fragment.getActivity());
    }
}
