/*
 * Volley error callback bound to a NewMyFriendsFiveAdapter. It only forwards the error to
 * MyUtils.showVolleyError, with the "FriendFeedAdapter" tag and that adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyFriendsFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewFriendsFiveErrorListener implements Response.ErrorListener  {
    private final NewMyFriendsFiveAdapter adapter;

    public NewFriendsFiveErrorListener(NewMyFriendsFiveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "FriendFeedAdapter", this.adapter.context);
    }
}
