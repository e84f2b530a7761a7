/*
 * Volley error listener bound to a MyExploreFiveAdapter and taken by MemoryLikeRequest6 for
 * failures; it reports the error through MyUtils.showVolleyError with "FriendFeedAdapter" and the
 * adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExploreErrorListener3 implements Response.ErrorListener {

    public final MyExploreFiveAdapter adapter;

    public MyExploreErrorListener3(MyExploreFiveAdapter myExploreFiveAdapter) {
        this.adapter = myExploreFiveAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
