/*
 * Handles Volley errors for the trending feed adapter. Each failure goes to the shared error
 * display helper with a fixed log tag and the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingFeedErrorListener3 implements Response.ErrorListener {
    public final MyTrendingFiveAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", adapter.context);
    }

    public TrendingFeedErrorListener3(MyTrendingFiveAdapter myTrendingFiveAdapter) {
        this.adapter = myTrendingFiveAdapter;
    }
}
