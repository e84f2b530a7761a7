package explore;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.TravelerFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * A famous-travellers page failed: the spinner and the pull-to-refresh stop and the error is
 * reported.
 */
public final class CommentPostSuccessListener implements Response.ErrorListener {
    public final TravelerFragment fragment;

    public CommentPostSuccessListener(TravelerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "TravelerFragment", fragment.getActivity());
    }
}
