/*
 * Handles a text reply for the friends adapter. When "return" is true, it shows the server's
 * message through the shared toast helper and redraws the adapter.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MyFriendFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class MyFriendsResponseListener2 implements Response.Listener {
    public final MyFriendFriendsAdapter adapter;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        String logTag = this.adapter.logTag;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only a true "return" leads to the message and the redraw. The adapter's list is not
            // changed here, so the redraw shows whatever the list already holds.
            if (jsonObject.getBoolean("return")) {
                MyUtils.showTheToastMessage(jsonObject.getString("message"));
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyFriendsResponseListener2(MyFriendFriendsAdapter myFriendFriendsAdapter) {
        this.adapter = myFriendFriendsAdapter;
    }
}
