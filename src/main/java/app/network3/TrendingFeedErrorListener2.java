/*
 * Hands Volley errors to MyUtils.showVolleyError with the NewMyTrendingFiveAdapter's context and
 * the tag FriendFeedAdapter. The adapter is kept only to reach that context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyTrendingFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingFeedErrorListener2 implements Response.ErrorListener {
    public final NewMyTrendingFiveAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
    }

    public TrendingFeedErrorListener2(NewMyTrendingFiveAdapter adapter) {
        this.adapter = adapter;
    }
}
