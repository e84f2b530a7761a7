/*
 * Error callback for the new trending-memory list: passes the Volley error, a
 * "NewTrendingMemoryListAdapter" tag and the adapter's context to MyUtils.showVolleyError.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.NewTrendingMemoryListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingMemoryErrorListener implements Response.ErrorListener {
    public final NewTrendingMemoryListAdapter adapter;

    public TrendingMemoryErrorListener(NewTrendingMemoryListAdapter newTrendingMemoryListAdapter) {
        adapter = newTrendingMemoryListAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // No progress dialog is closed here.
        MyUtils.showVolleyError(error, "NewTrendingMemoryListAdapter", adapter.context);
    }
}
