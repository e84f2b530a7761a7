/*
 * Error callback for FamousTravellerRequest. It puts TrendingFragment into its empty state, so a
 * failed load shows the same placeholder as an empty or false reply handled by
 * FamousTravellerResponseListener.
 */
package app.dralevio.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.TrendingFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingErrorListener implements Response.ErrorListener {
    public final TrendingFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Any error makes noDataText visible before showVolleyError runs.
        this.fragment.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(volleyError, "TrendingFragment", this.fragment.getActivity());
    }

    public TrendingErrorListener(TrendingFragment fragment) {
        this.fragment = fragment;
    }
}
