/*
 * Opens the friend profile screen for one row of the friends list, passing the current user's id
 * and the friend's id, name and picture as intent extras.
 */
package app.network;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;
import com.fenlazo.dralevio.Model.MyFriends;

public final class FriendProfileClickListener implements View.OnClickListener {
	public final MyFriendsAdapter adapter;
	public final MyFriends friend;
	public FriendProfileClickListener(MyFriendsAdapter adapter,MyFriends friend) {
		this.adapter=adapter;
		this.friend=friend;
	}
	@Override
	public final void onClick(View v) {
		 Intent i=new Intent(adapter.context, FriendProfileActivity.class);
		 // The ids are appended to "" so they travel as string extras, which the receiving
		 // activity has to read with getStringExtra.
		 i.putExtra("user_id", friend.getUser().getUserId()+"");
		 i.putExtra("friend_id", friend.getFriend().getUserId()+"");
		 i.putExtra("name", friend.getFriend().getName());
		 i.putExtra("profile_pic", friend.getFriend().getProfile_pic_url());
		 adapter.context.startActivity(i);
	}

}
