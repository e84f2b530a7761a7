/*
 * Reports trending news feed failures tagged "TrendingNewsFeedAdapter" with the
 * TrendingNewsFeedAdapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TrendingNewsFeedAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingNewsErrorListener implements Response.ErrorListener {
    public final TrendingNewsFeedAdapter adapter;

    public TrendingNewsErrorListener(TrendingNewsFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TrendingNewsFeedAdapter", this.adapter.context);
    }

}
