/*
 * A Volley error callback for the friends adapter. Unlike its siblings, it takes both the log tag
 * and the context from the adapter itself rather than using a fixed tag.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.MyFriendFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyFriendsErrorListener3 implements Response.ErrorListener {
    public final MyFriendFriendsAdapter adapter;

    public MyFriendsErrorListener3(MyFriendFriendsAdapter myFriendFriendsAdapter) {
        this.adapter = myFriendFriendsAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The adapter is read once into a local, and both of its fields come from that same
        // instance.
        MyFriendFriendsAdapter myFriendFriendsAdapter = this.adapter;
        MyUtils.showVolleyError(volleyError, myFriendFriendsAdapter.logTag, myFriendFriendsAdapter.context);
    }
}
