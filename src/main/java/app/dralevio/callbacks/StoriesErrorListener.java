/*
 * Failure handler for StoriesRequest. It shows the empty-state text, hides the loading layout and
 * reports the error with the tag StoriesFragment.
 */
package app.dralevio.callbacks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.StoriesFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class StoriesErrorListener implements Response.ErrorListener {
    public final StoriesFragment fragment;
    public final TextView emptyView;
    public final RelativeLayout loadingLayout;

    /**
     * The constructor takes the loading layout first and the text view second, the same order
     * StoryVisitorsResponseListener2 uses.
     */
    public StoriesErrorListener(RelativeLayout relativeLayout, TextView textView, StoriesFragment storiesFragment) {
        this.fragment = storiesFragment;
        this.emptyView = textView;
        this.loadingLayout = relativeLayout;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The views are switched before the report is made.
        this.emptyView.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        MyUtils.showVolleyError(error, "StoriesFragment", this.fragment.getActivity());
    }
}
