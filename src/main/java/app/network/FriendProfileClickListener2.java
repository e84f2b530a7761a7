/*
 * Opens FriendProfileActivity for a tapped friend row, passing the ids, name and picture of the
 * friend record captured when the listener was made.
 */
package app.network;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Adapter.MyFriendFriendsAdapter;
import com.fenlazo.dralevio.Model.MyFriends;

/**
 * Opens the profile of the clicked friend.
 */
public final class FriendProfileClickListener2 implements View.OnClickListener {
    public final MyFriendFriendsAdapter adapter;
    public final MyFriends friend;

    public FriendProfileClickListener2(MyFriendFriendsAdapter adapter, MyFriends friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context both builds and launches the intent.
        Intent intent = new Intent(adapter.context, FriendProfileActivity.class);
        // Each id is concatenated onto an empty string, so both ids are stored as String extras
        // and the receiving screen reads them as strings.
        intent.putExtra("user_id", "" + friend.getUser().getUserId());
        intent.putExtra("friend_id", "" + friend.getFriend().getUserId());
        intent.putExtra("name", friend.getFriend().getName());
        intent.putExtra("profile_pic", friend.getFriend().getProfile_pic_url());
        adapter.context.startActivity(intent);
    }
}
