/*
 * Reports a failed request made for MyExploreFiveAdapter, such as HangoutLikeRequest4, through the
 * shared Volley error helper with the adapter's context. It does not touch the progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreFiveErrorListener implements Response.ErrorListener {
    public final MyExploreFiveAdapter adapter;

    public ExploreFiveErrorListener(MyExploreFiveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", adapter.context);
    }
}
