/*
 * Volley error callback for MatchTrendingRequest. It hands the error, the tag "FriendFeedAdapter"
 * and the CubeDataAdapter's context to MyUtils.showVolleyError and changes no list state.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.CubeDataAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CubeDataErrorListener implements Response.ErrorListener {
    public final CubeDataAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
    }

    public CubeDataErrorListener(CubeDataAdapter cubeDataAdapter) {
        this.adapter = cubeDataAdapter;
    }
}
