/*
 * Handles a failed story-views request for the visitor sheet. It shows the sheet's no-data text,
 * hides its progress layout and reports the error under tag "NewStoryFragment" in the fragment's
 * activity.
 */
package app.dralevio.callbacks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewStoryFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class StoryVisitorsErrorListener implements Response.ErrorListener {
    public final NewStoryFragment fragment;
    public final TextView noDataView;
    public final RelativeLayout progressLayout;

    public StoryVisitorsErrorListener(RelativeLayout relativeLayout, TextView textView, NewStoryFragment newStoryFragment) {
        this.fragment = newStoryFragment;
        this.noDataView = textView;
        this.progressLayout = relativeLayout;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        TextView textView = this.noDataView;
        NewStoryFragment newStoryFragment = this.fragment;
        RelativeLayout relativeLayout = this.progressLayout;
        // These views are the ones the click handler created for this sheet, so a failure only
        // affects the sheet that sent the request. The visitors list is left as it is.
        textView.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        MyUtils.showVolleyError(volleyError, "NewStoryFragment", newStoryFragment.getActivity());
    }
}
