/*
 * Handles Volley errors for the explore feed adapter. Each failure goes to the shared error
 * display helper, together with a fixed log tag and the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreFeedErrorListener implements Response.ErrorListener {
    public final MyExploreFiveAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", adapter.context);
    }

    public ExploreFeedErrorListener(MyExploreFiveAdapter myExploreFiveAdapter) {
        this.adapter = myExploreFiveAdapter;
    }
}
