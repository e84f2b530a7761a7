package app.network;

import android.view.View;

import util.UrlBuilder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * Queues a remove-friend request for the friend's user id, which the adapter passes as position.
 * The reply and any failure go to listeners bound to the same adapter.
 */
public final class RemoveFriendClickListener implements View.OnClickListener {
	public final MyFriendsAdapter adapter;
	public final int position;

	@Override
	public final void onClick(View view) {
		String id = String.valueOf(position);
		Request<String> request = new RemoveFriendRequest(UrlBuilder.build("https://www.journeys.example/api/user/remove-friend/", id),
				new RemoveFriendResponse(adapter), new RemoveFriendError(adapter));
		// Allows one retry. With multiplier 1.0, the timeout doubles from 30 to 60 seconds on that
		// retry.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
		MyApplication.mRequestQue.add(request);
	}

	public RemoveFriendClickListener(MyFriendsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

}
