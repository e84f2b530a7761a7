package app.network;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Adapter.MyFriendFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;

import util.UrlBuilder;

/**
 * Sends the request that removes a friend.
 */
public final class RemoveFriendClickListener2 implements View.OnClickListener {
    public final MyFriendFriendsAdapter adapter;
    public final int position;

    public RemoveFriendClickListener2(MyFriendFriendsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The URL ends with the friend's user id, which the adapter passes as position, e.g. 3
        // gives ".../remove-friend/3".
        String id = String.valueOf(position);
        Request<String> request = new FriendRemoveRequest(
                UrlBuilder.build("https://www.travelapp.example/api/user/remove-friend/", id),
                new FriendRemoveResponseListener(adapter), new FriendRemoveErrorListener(adapter));
        // A 30 s first timeout and one retry; with backoff 1.0 the retry waits 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }
}
