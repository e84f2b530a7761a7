/*
 * Handles clicks on a friend's profile follow button, using the button's label as the follow
 * state. A "Follow" label queues a follow request on the app-wide Volley queue and switches the
 * label to "Following" at once. A "Following" label opens the activity's unfollow dialog. Any
 * other label does nothing.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.FollowRequestResponseListener;
import app.network.FollowUserRequest;
import app.callbacks.FriendProfileErrorListener3;

public final class FriendProfileFollowClickListener implements View.OnClickListener {

    /**
     * Supplies the follow button that is read and changed on each click, and the dialog used on
     * the unfollow path.
     */
    public final FriendProfileActivity activity;
    /**
     * Id of the profile being viewed, handed to the follow request.
     */
    public final String userId;

    public FriendProfileFollowClickListener(FriendProfileActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }



    @Override
    public final void onClick(View view) {
        // The button text tells whether the profile is followed already
        if (activity.followButton.getText().toString().equalsIgnoreCase("Follow")) {
            MyUtils.checkConnection(activity);
            Request<String> request = new FollowUserRequest(new FollowRequestResponseListener(activity), new FriendProfileErrorListener3(activity), userId);
            // Sets a 30,000 ms initial timeout, at most one retry, and a backoff multiplier of
            // 1.0.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, (float)1.0));
            MyApplication.mRequestQue.add(request);
            // The label flips before any reply arrives, so a second click goes straight to the
            // unfollow branch.
            activity.followButton.setText("Following");
        } else if (activity.followButton.getText().toString().equalsIgnoreCase("Following")) {
            // Nothing is sent here; the dialog decides what follows.
            activity.showUnfriendDialog();
        }
    }
}
