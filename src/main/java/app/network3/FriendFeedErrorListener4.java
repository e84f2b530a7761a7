/*
 * Volley error callback used by MemoryLikeRequest2. It reports the error through
 * MyUtils.showVolleyError with the "FriendFeedAdapter" tag and the MyTrendingFiveAdapter's
 * context, and it closes no progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedErrorListener4 implements Response.ErrorListener {

    private final MyTrendingFiveAdapter adapter;

    public FriendFeedErrorListener4(MyTrendingFiveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
