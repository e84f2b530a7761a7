/*
 * Volley error listener bound to a NewMyExploreAdapter; it reports any failure through
 * MyUtils.showVolleyError with the string "FriendFeedAdapter" and the adapter's context, and
 * changes no item data.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyExploreAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripExploreErrorListener implements Response.ErrorListener {

    public final NewMyExploreAdapter adapter;

    public TripExploreErrorListener(NewMyExploreAdapter newMyExploreAdapter) {
        this.adapter = newMyExploreAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
