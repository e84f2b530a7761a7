/*
 * Volley error listener bound to a NewMyTrendingFiveAdapter and taken by HangoutLikeRequest5 for
 * failures; it reports the error through MyUtils.showVolleyError with "FriendFeedAdapter" and the
 * adapter's context, without touching items.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyTrendingFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingFiveErrorListener implements Response.ErrorListener {

    public final NewMyTrendingFiveAdapter adapter;

    public TrendingFiveErrorListener(NewMyTrendingFiveAdapter newMyTrendingFiveAdapter) {
        this.adapter = newMyTrendingFiveAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
