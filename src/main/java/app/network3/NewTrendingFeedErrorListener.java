/*
 * Handles Volley errors for the new trending feed adapter. It passes each failure, a fixed tag and
 * the adapter's context to the shared error display helper.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyTrendingFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewTrendingFeedErrorListener implements Response.ErrorListener {
    public final NewMyTrendingFiveAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", adapter.context);
    }

    public NewTrendingFeedErrorListener(NewMyTrendingFiveAdapter adapter) {
        this.adapter = adapter;
    }
}
