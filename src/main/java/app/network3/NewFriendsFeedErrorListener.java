/*
 * Handles Volley errors for the new friends feed adapter. Every failed request goes to the shared
 * error display helper with a fixed tag and the adapter's context, and nothing else changes.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyFriendsFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewFriendsFeedErrorListener implements Response.ErrorListener {
    public final NewMyFriendsFiveAdapter adapter;

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendFeedAdapter", adapter.context);
    }

    public NewFriendsFeedErrorListener(NewMyFriendsFiveAdapter newMyFriendsFiveAdapter) {
        this.adapter = newMyFriendsFiveAdapter;
    }
}
