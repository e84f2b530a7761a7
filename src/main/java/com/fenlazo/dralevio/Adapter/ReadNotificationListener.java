/*
 * Handles a successful mark-read for a tapped row. It sets that row's status to "y", refreshes the
 * list and opens the screen for the notification's type, passing the row's related id as an extra.
 * position indexes filteredNotifications as it was at tap time and is used unchanged when the
 * response arrives. For the muse types it starts a further request instead of opening a screen
 * directly, and other unlisted types are only marked read.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.MySingleHangoutActivity;
import com.fenlazo.dralevio.Activity.MySinglePingActivity;
import com.fenlazo.dralevio.Activity.MySingleTripActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.ViewMemoryActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network.NotificationCommentRequest;
import app.network.ErrorIgnoringListener;
import app.network.NotificationCommentListener;

/**
 * A raw Response.Listener, so onResponse takes Object; ReadNotificationRequest casts it to
 * Response.Listener<String>.
 */
public final class ReadNotificationListener implements Response.Listener {
    public final NotificationAdapter adapter;
    /**
     * Set at tap time and not recomputed when the response arrives.
     */
    public final int position;

    @Override
    public final void onResponse(Object response) {
        MyUtils.dismisProgressDialog();
        adapter.filteredNotifications.get(position).getType();
        // With status "y", the rebind that notifyDataSetChanged triggers gives the row a white
        // background, because onBindViewHolder shades only "n".
        adapter.filteredNotifications.get(position).setStatus("y");
        adapter.notifyDataSetChanged();
        // The type and the extras both come from filteredNotifications, the list the row was
        // tapped in.
        String type = adapter.filteredNotifications.get(position).getType();
        // Most cases open one screen with the related id as an extra. For example, trip_create,
        // trip_follow and trip_like all open MySingleTripActivity with trip_id.
        switch (type) {
            case "hangout_tag":
                Intent intent = new Intent(adapter.context, MySingleHangoutActivity.class);
                intent.putExtra("hangout_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "hangout_like":
                intent = new Intent(adapter.context, MySingleHangoutActivity.class);
                intent.putExtra("hangout_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "hangout_comment":
                intent = new Intent(adapter.context, CommentsActivityHangout.class);
                intent.putExtra("comment_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "trip_create":
                intent = new Intent(adapter.context, MySingleTripActivity.class);
                intent.putExtra("trip_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "ping_comment":
                intent = new Intent(adapter.context, CommentsActivityMessage.class);
                intent.putExtra("comment_id", adapter.filteredNotifications.get(position).getRelatedId());
                // ping_comment is the only case that also passes the type to the screen it opens.
                intent.putExtra("type", adapter.filteredNotifications.get(position).getType());
                adapter.context.startActivity(intent);
                break;
            case "trip_comment":
                intent = new Intent(adapter.context, TripFeedCommentActivity.class);
                // Appending "" turns a null content text into the string "null" rather than a null
                // extra.
                intent.putExtra("title", adapter.filteredNotifications.get(position).getContentText() + "");
                intent.putExtra("trip_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "trip_follow":
                intent = new Intent(adapter.context, MySingleTripActivity.class);
                intent.putExtra("trip_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "trip_like":
                intent = new Intent(adapter.context, MySingleTripActivity.class);
                intent.putExtra("trip_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "memory_like":
                intent = new Intent(adapter.context, ViewMemoryActivity.class);
                intent.putExtra("memory_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "friend_request_accept":
                // Opens nothing when there is no sender user, because the name and picture extras
                // come from it.
                if (adapter.filteredNotifications.get(position).getSenderUser() != null) {
                    Intent intent2 = new Intent(adapter.context, FriendProfileActivity.class);
                    // The signed-in user's stored id; the appended "" turns a null into "null".
                    intent2.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent2.putExtra("friend_id", adapter.filteredNotifications.get(position).getSenderId() + "");
                    intent2.putExtra("name", adapter.filteredNotifications.get(position).getSenderUser().getName());
                    intent2.putExtra("profile_pic", adapter.filteredNotifications.get(position).getSenderUser().getProfile_pic_url());
                    adapter.context.startActivity(intent2);
                }
                break;
            case "ping_like":
                intent = new Intent(adapter.context, MySinglePingActivity.class);
                intent.putExtra("ping_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "ping_tag":
                intent = new Intent(adapter.context, MySinglePingActivity.class);
                intent.putExtra("ping_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "memory_comment":
                intent = new Intent(adapter.context, CommentsActivityMemory.class);
                intent.putExtra("comment_id", adapter.filteredNotifications.get(position).getRelatedId());
                adapter.context.startActivity(intent);
                break;
            case "muse_create":
                // muse_create and muse_like both fetch the muse by its related id through
                // fetchMuse.
                NotificationAdapter.fetchMuse(adapter, adapter.filteredNotifications.get(position).getRelatedId());
                break;
            case "muse_comment":
                // Same show URL as fetchMuse, but the response goes to NotificationCommentListener
                // and errors go to ErrorIgnoringListener.
                String commentUrl = "https://www.travel-service.example/api/muse/show/" + adapter.filteredNotifications.get(position).getRelatedId();
                MyUtils.checkConnection(adapter.context);
                MyUtils.showProgressDialog(adapter.context, false);
                NotificationCommentRequest getMuseCommentWork = new NotificationCommentRequest(
                        commentUrl,
                        new NotificationCommentListener(adapter),
                        new ErrorIgnoringListener()
                );
                getMuseCommentWork.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
                MyApplication.mRequestQue.add(getMuseCommentWork);
                break;
            case "muse_like":
                NotificationAdapter.fetchMuse(adapter, adapter.filteredNotifications.get(position).getRelatedId());
                break;
            // Types with no screen, such as welcome, notify or friend_request, are only marked
            // read, repeating the mark made before the switch.
            default:
                adapter.filteredNotifications.get(position).setStatus("y");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public ReadNotificationListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
