/*
 * Reports a failed memory-like request from the trending feed through MyUtils, with the tag
 * "TrendingNewsFeedAdapter" and that adapter's context. The list stays as it was.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TrendingNewsFeedAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingMemoryLikeError implements Response.ErrorListener {
	public final TrendingNewsFeedAdapter adapter;

	public TrendingMemoryLikeError(TrendingNewsFeedAdapter adapter) {
		this.adapter=adapter;
	}
	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		MyUtils.showVolleyError(volleyError, "TrendingNewsFeedAdapter", adapter.context);
	}

}
