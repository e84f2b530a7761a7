/*
 * Reports a failed request made for NewMyExploreAdapter, such as ExploreTripLikeRequest, through
 * the shared Volley error helper using the adapter's context. Unlike the comment listeners, it
 * dismisses no progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyExploreAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreErrorListener3 implements Response.ErrorListener {
    public final NewMyExploreAdapter adapter;

    public ExploreErrorListener3(NewMyExploreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", adapter.context);
    }
}
