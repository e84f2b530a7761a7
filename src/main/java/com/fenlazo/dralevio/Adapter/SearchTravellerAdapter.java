/*
 * Shows a list of traveller rows, each with an avatar, a name and a text label that acts as the
 * follow toggle, plus accept, reject and send-request controls. The label text itself holds the
 * toggle state: binding sets it from getIs_friend(), and later taps read the text, not the model.
 * Following goes straight out as a request, while unfollowing goes through a confirmation dialog
 * that reaches back to the tapped label through the unfollowLabel field. Each of the three request
 * helpers here adds a Volley request to the shared MyApplication.mRequestQue queue with a 30 s
 * timeout and one retry.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.FriendsSuggestionModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import app.network.AcceptFriendRequestByStatus;
import app.network.DismissDialogClickListener2;
import app.network.FollowFriendRequest;
import app.network.FriendRequest;
import app.network.FriendRequestErrorListener;
import app.network.FriendRequestListener;
import app.network.FriendSuggestionErrorListener2;
import app.network.SearchTravellerErrorListener2;
import app.network.SearchTravellerResponseListener2;
import app.network.SearchTravellerRetryClickListener;
import app.network.ToastResponseListener;

public class SearchTravellerAdapter extends RecyclerView.Adapter<SearchTravellerAdapter.TravellerViewHolder> {

    public Context context;
    public List<FriendsSuggestionModel> friends;
    /**
     * Label of the row whose "Following" text was tapped last; it is set just before
     * showUnfriendDialog so the dialog can read it, and each later such tap overwrites it.
     */
    private TextView unfollowLabel;

    public SearchTravellerAdapter(Context context, List<FriendsSuggestionModel> friends) {
        this.context = context;
        this.friends = friends;
    }

    @NonNull
    @Override
    public TravellerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.friend_suggestions_list_item, parent, false);
        return new TravellerViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull TravellerViewHolder holder, int position) {

        // getIs_friend() must be non-null for this row, because its result is compared with "1"
        // without a null check.
        final FriendsSuggestionModel friend = friends.get(position);

        // The stored picture path is appended to the site root to form the image address, and the
        // placeholder shows while the image loads.
        Glide.with(context).load("https://www.travelapp.example/" + friend.getProfile_pic()).placeholder(R.drawable.newprofile_shape).into(holder.profileImage);
        holder.nameText.setText(friend.getName());
        holder.requestText.setVisibility(View.VISIBLE);
        // "1" shows "Following"; any other value, such as "0", shows "Follow+".
        if (friend.getIs_friend().equalsIgnoreCase("1")) {
            holder.requestText.setText("Following");
        } else {
            holder.requestText.setText("Follow+");
        }

        holder.requestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current text decides the action: "Follow+" follows, and any other text,
                // including "Following", opens the unfollow dialog.
                if (holder.requestText.getText().toString().equalsIgnoreCase("Follow+")) {
                    followFriend(friend.getId());
                    // The label flips before the server replies; the list entry is not changed, so
                    // a later bind sets the text again from getIs_friend().
                    holder.requestText.setText("Following");
                }
                else {
                    // The label switches to "Follow+" only when "yes" is pressed in the dialog.
                    unfollowLabel = holder.requestText;
                    showUnfriendDialog(friend.getId());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * The listeners set here look up the row with getAdapterPosition() at click time, so a
     * recycled holder acts on whichever item it currently shows.
     */
    public final class TravellerViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public ImageView sendRequestButton;
        public TextView nameText, requestText;
        public MaterialButton acceptButton, rejectButton;

        public TravellerViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profile_image_view);
            sendRequestButton = itemView.findViewById(R.id.send_request);
            nameText = itemView.findViewById(R.id.friend_name_text_view);
            requestText = itemView.findViewById(R.id.req_text);
            LinearLayout requestLayout = itemView.findViewById(R.id.friend_request_container);
            acceptButton = itemView.findViewById(R.id.accept_friend_request_button);
            rejectButton = itemView.findViewById(R.id.reject_friend_request_button);

            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // The "id" preference defaults to an empty string, and the + "" only turns
                    // each value into a String for the extra.
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                    intent.putExtra("friend_id", friends.get(getAdapterPosition()).getId() + "");
                    intent.putExtra("name", friends.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", friends.get(getAdapterPosition()).getProfile_pic());

                    context.startActivity(intent);
                }
            });


            // Accepting only acts on a pending request: the row must carry friend data whose
            // status is "p", and the reply sent is "a" for the user_id in that data.
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (friends.get(getAdapterPosition()).getFriendDataModel() != null) {
                        if (friends.get(getAdapterPosition()).getFriendDataModel().getStatus().equals("p")) {
                            String userId = friends.get(getAdapterPosition()).getFriendDataModel().getUser_id();
                            respondToFriendRequest(context, userId, "a");
                            // Runs right after the request is queued, before any reply, so every
                            // row is bound again from the list as it stands at that moment.
                            notifyDataSetChanged();
                        }
                    }

                }
            });


            // Same check as accept, but sends "d" and does not refresh the list.
            rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (friends.get(getAdapterPosition()).getFriendDataModel() != null) {
                        if (friends.get(getAdapterPosition()).getFriendDataModel().getStatus().equals("p")) {
                            String userId = friends.get(getAdapterPosition()).getFriendDataModel().getUser_id();
                            respondToFriendRequest(context, userId, "d");
                        }
                    }
                }
            });



            sendRequestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only rows whose is_friend value is exactly "0" send a friend request; "1" or
                    // any other value does nothing.
                    if (friends.get(getAdapterPosition()).getIs_friend().equals("0")) {
                        sendFriendReq(friends.get(getAdapterPosition()).getId());

                    }

                }
            });

            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                    intent.putExtra("friend_id", friends.get(getAdapterPosition()).getId() + "");
                    intent.putExtra("name", friends.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic", friends.get(getAdapterPosition()).getProfile_pic());

                    context.startActivity(intent);

                }
            });
        }
    }

    /**
     * Queues a friend request for friend_id; both the reply and the error listener are built with
     * this adapter.
     */
    private void sendFriendReq(String friend_id) {

        MyUtils.showProgressDialog(context, false);
        FriendRequest friendRequest = new FriendRequest(new FriendRequestListener(this),new FriendRequestErrorListener(this),friend_id);
        // 30000 ms timeout with one retry; with Volley's default backoff multiplier of 1 the retry
        // waits 60000 ms, so a failing call can take about 90 s in total.
        friendRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(friendRequest);
    }

    /**
     * Static and given its own Context, so it needs no adapter instance; status is the reply code,
     * "a" from accept and "d" from reject in this file.
     */
    public static void respondToFriendRequest(Context context,String friend_id,String status) {

        MyUtils.showProgressDialog(context, false);
        AcceptFriendRequestByStatus acceptFriendRequestByStatus = new AcceptFriendRequestByStatus(new ToastResponseListener(context),new FriendSuggestionErrorListener2(context),friend_id,status);
        acceptFriendRequestByStatus.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(acceptFriendRequestByStatus);
    }

    /**
     * Builds a full-screen dialog asking to unfollow userid; "yes" first runs a
     * SearchTravellerRetryClickListener built from this adapter, userid and the dialog, then
     * updates the label.
     */
    private void showUnfriendDialog(final String userid) {
        final Dialog dailog = new Dialog(context);
        dailog.setContentView(R.layout.unfriend_dialog);
        ImageView yes = dailog.findViewById(R.id.yes);
        ImageView no = dailog.findViewById(R.id.no);

        // Copied now because the next "Following" tap overwrites the field; the copy keeps this
        // dialog tied to the row that opened it.
        final TextView label = unfollowLabel;
        final View.OnClickListener confirm = new SearchTravellerRetryClickListener(this, userid, dailog);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm.onClick(view);
                // The field stays null until some "Following" label has been tapped, so the check
                // keeps the text update from failing.
                if (label != null) {
                    label.setText("Follow+");
                }
            }
        });

        no.setOnClickListener(new DismissDialogClickListener2(dailog));
        dailog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dailog.show();
        // The size is set after show(), so the shown window fills the whole screen over the
        // translucent background.
        dailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Sends the follow request for friend_id with the same timeout and retry as the other calls;
     * replies go to listeners built with this adapter.
     */
    private void followFriend(String friend_id) {

        MyUtils.checkConnection(context);
        FollowFriendRequest friendRequest = new FollowFriendRequest(new SearchTravellerResponseListener2(this),new SearchTravellerErrorListener2(this),friend_id);
        friendRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(friendRequest);
    }
}
