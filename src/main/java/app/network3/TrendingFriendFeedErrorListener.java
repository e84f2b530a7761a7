/*
 * Volley error callback for MyTrendingFiveAdapter requests. Each error goes to
 * MyUtils.showVolleyError with the tag "FriendFeedAdapter" and the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingFriendFeedErrorListener implements Response.ErrorListener {
    public final MyTrendingFiveAdapter adapter;

    public TrendingFriendFeedErrorListener(MyTrendingFiveAdapter myTrendingFiveAdapter) {
        this.adapter = myTrendingFiveAdapter;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
