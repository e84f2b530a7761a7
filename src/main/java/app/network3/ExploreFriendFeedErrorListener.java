/*
 * Volley error callback for MyExploreFiveAdapter requests. Every failure goes to
 * MyUtils.showVolleyError with the tag "FriendFeedAdapter" and the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreFriendFeedErrorListener implements Response.ErrorListener {
    public final MyExploreFiveAdapter adapter;

    public ExploreFriendFeedErrorListener(MyExploreFiveAdapter myExploreFiveAdapter) {
        this.adapter = myExploreFiveAdapter;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
