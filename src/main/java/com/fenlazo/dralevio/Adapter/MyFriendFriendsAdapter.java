/*
 * Lists friendship records in a searchable RecyclerView. Each record holds two people, a user side
 * and a friend side. Binding, the name and chat clicks pick which side to show or pass on by
 * comparing the record's user id with the signed-in id kept in shared preferences. getFilter
 * narrows allFriends into filteredFriends by a case-insensitive name match on either side, and
 * binding and clicks index filteredFriends by adapter position. The options button inflates a
 * bottom sheet that bindBottomSheet fills with unfriend and view-profile handlers, plus a trips
 * list loaded by a Volley request whose listeners receive this adapter.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.FriendProfileClickListener2;
import app.network.FriendTripsRequest;
import app.network.FriendsErrorListener;
import app.network.RemoveFriendClickListener2;
import app.network.TripsResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.MyFriends;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFriendFriendsAdapter extends RecyclerView.Adapter<MyFriendFriendsAdapter.FriendViewHolder> implements Filterable {
    private static final String BASE_URL = "https://www.travel-app.example/";

    public Context context;
    /**
     * The full list as given. The filter always searches this one, and an empty query returns this
     * same list object.
     */
    public List<MyFriends> allFriends;
    /**
     * What is displayed. It starts as the same reference as allFriends and is replaced by each
     * published filter result, so every position in bind and clicks refers to this list.
     */
    public List<MyFriends> filteredFriends;
    /**
     * Raw list handed to the trips adapter in bindBottomSheet; a fresh empty list replaces it each
     * time an options sheet is bound.
     */
    public ArrayList trips;
    public String logTag = "MYFriendsAdapter";
    public List<TaggedPeoplesModel> taggedPeople;
    public ArrayList pendingTrips;

    public MyFriendFriendsAdapter(Context context, List<MyFriends> friends){
        this.context = context;
        this.allFriends = friends;
        // Both fields point to one list until the first filter result is published.
        this.filteredFriends = friends;
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.my_friends_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        MyFriends friends = filteredFriends.get(position);
        // Records without a user side skip all of the binding below.
        if(friends.getUser() != null) {
            // The signed-in id is stored as text and parsed on each bind, and a non-numeric value
            // throws NumberFormatException. When the record's user id differs from it, the friend
            // side is shown; otherwise the user side is. E.g. signed-in id 7 and user id 7 shows
            // the user side.
            if(friends.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){

                // The avatar is loaded only when a URL exists; with null the no-profile image is
                // shown for this row.
                if( friends.getFriend().getProfile_pic_url() != null){
                    Glide.with(context)
                            .load(BASE_URL + friends.getFriend().getProfile_pic_url())
                            .placeholder(R.drawable.ic_no_profile)
                            .into(holder.profileImage);
                }else {
                    Glide.with(context).load(R.drawable.ic_no_profile).into(holder.profileImage);
                }
                holder.nameView.setText(friends.getFriend().getName());
            }else {
                if( friends.getUser().getProfile_pic_url() != null){
                    Glide.with(context)
                            .load(BASE_URL + friends.getUser().getProfile_pic_url())
                            .placeholder(R.drawable.ic_no_profile)
                            .into(holder.profileImage);
                }else {
                    Glide.with(context).load(R.drawable.ic_no_profile).into(holder.profileImage);
                }
                holder.nameView.setText(friends.getUser().getName());

            }


            // Status "a" gets a pink dot and the trip label. Any other value gets a black dot and
            // clears the label, which a recycled row needs. A null status would throw here.
            if (friends.getStatus().equals("a")) {
                Glide.with(MyFriendFriendsAdapter.this.context)
                        .load(R.drawable.pink_circle)
                        .into(holder.statusImage);

                holder.statusText.setText("Active on a Trip to");
            } else {
                Glide.with(MyFriendFriendsAdapter.this.context)
                        .load(R.drawable.black_circle)
                        .into(holder.statusImage);
                holder.statusText.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return filteredFriends.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Per the Filter contract, performFiltering runs on a
        // worker thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String searchString = constraint.toString();
                List<MyFriends> result;

                // An empty query restores the full list itself, not a copy.
                if(searchString.isEmpty()){
                    result = allFriends;
                }else {
                    List<MyFriends> filteredList = new ArrayList<>();

                    for(MyFriends friend : allFriends) {
                        // Stored names are lower-cased and trimmed, while the query is only
                        // lower-cased: "an" matches "Ann" and "Dan", but " an" with a leading
                        // space may not. Because both sides are checked, a query matching the
                        // signed-in user's own name keeps every record that user appears in.
                        if(friend.getFriend().getName().toLowerCase().trim().contains(searchString.toLowerCase()) ||
                            friend.getUser().getName().toLowerCase().trim().contains(searchString.toLowerCase())){

                            filteredList.add(friend);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The raw ArrayList cast requires both possible results to be ArrayLists, so the
                // list passed to the constructor must be one too, or an empty query throws
                // ClassCastException. The full refresh follows because no per-item diff is
                // computed.
                filteredFriends = (ArrayList)results.values;
                notifyDataSetChanged();
            }
        };


    }

    public final class FriendViewHolder extends RecyclerView.ViewHolder{
        public CircularImageView profileImage;
        public ImageView chatButton;
        public ImageView optionsButton;
        public ImageView statusImage;
        public TextView nameView;
        public TextView statusText;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById( R.id.profile_image_view);
            chatButton = itemView.findViewById(R.id.chat_friends_button);
            optionsButton = itemView.findViewById(R.id.options_friends_button);
            statusImage = itemView.findViewById( R.id.friends_status_image_view);
            nameView = itemView.findViewById( R.id.friend_name_text_view);
            statusText = itemView.findViewById( R.id.status_text_view);

            // Listeners read filteredFriends at click time through getAdapterPosition, so they
            // follow the current filter. The profile screen receives the signed-in id as user_id,
            // plus the id, name and picture of the side chosen below.
            nameView.setOnClickListener(v -> {
                Intent intent = new Intent(MyFriendFriendsAdapter.this.context, FriendProfileActivity.class);
                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                MyFriends friends = filteredFriends.get(getAdapterPosition());
                if(friends.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    intent.putExtra("friend_id", friends.getFriend().getUserId() + "");
                    intent.putExtra("name", friends.getFriend().getName());
                    intent.putExtra("profile_pic", friends.getFriend().getProfile_pic_url());
                } else {
                    intent.putExtra("friend_id", friends.getUser().getUserId() + "");
                    intent.putExtra("name", friends.getUser().getName());
                    intent.putExtra("profile_pic", friends.getUser().getProfile_pic_url());
                }
                MyFriendFriendsAdapter.this.context.startActivity(intent);
            });

            chatButton.setOnClickListener(v -> {
                Intent intent = new Intent(MyFriendFriendsAdapter.this.context, ChatActivity.class);

                // channel_id is the literal text "null", not a missing extra.
                intent.putExtra("channel_id", "null");

                // Same side choice as in binding: the person shown in the row is the one the chat
                // is opened with.
                if(filteredFriends.get(getAdapterPosition()).getUserId()!=Integer.parseInt(MyApplication.sharedPreferences.getKey("id")))
                {

                    intent.putExtra("user_id", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getFriend().getUserId()+"");
                    intent.putExtra("name", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getFriend().getName());
                    intent.putExtra("profile_pic", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getFriend().getProfile_pic_url());
                }
                else
                {

                    intent.putExtra("user_id", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getUser().getUserId()+"");
                    intent.putExtra("name", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getUser().getName());
                    intent.putExtra("profile_pic", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getUser().getProfile_pic_url());
                }

                MyFriendFriendsAdapter.this.context.startActivity(intent);
            });

            // In both branches user_id comes from the friend side, while name, picture and
            // friend_id follow the side chosen by the user-id comparison.
            profileImage.setOnClickListener(v -> {
                Intent intent = new Intent(MyFriendFriendsAdapter.this.context, FriendProfileActivity.class);
                intent.putExtra("channel_id", "null");
                if(filteredFriends.get(getAdapterPosition()).getUserId()!=Integer.parseInt(MyApplication.sharedPreferences.getKey("id")))
                {
                    intent.putExtra("user_id", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getFriend().getUserId()+"");
                    intent.putExtra("name", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getFriend().getName());
                    intent.putExtra("profile_pic", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getFriend().getProfile_pic_url());
                    intent.putExtra("friend_id", filteredFriends.get(getAdapterPosition()).getFriend().getUserId()+"");
                }
                else{
                    intent.putExtra("user_id", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getFriend().getUserId()+"");
                    intent.putExtra("name", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getUser().getName());
                    intent.putExtra("profile_pic", MyFriendFriendsAdapter.this.filteredFriends.get(getAdapterPosition()).getUser().getProfile_pic_url());
                    intent.putExtra("friend_id", filteredFriends.get(getAdapterPosition()).getUser().getUserId()+"");
                }
                MyFriendFriendsAdapter.this.context.startActivity(intent);
            });

            optionsButton.setOnClickListener(v -> {
                View view = LayoutInflater.from(MyFriendFriendsAdapter.this.context)
                        .inflate(R.layout.bottom_sheet_friends_view, null, false);

                // Here the choice uses the record's friend id: if it differs from the signed-in
                // id, that friend id is passed, otherwise the user id is. E.g. signed-in 7 with
                // friend id 7 passes the user id.
                if(filteredFriends.get(getAdapterPosition()).getFriendId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                    bindBottomSheet(MyFriendFriendsAdapter.this,
                            filteredFriends.get(getAdapterPosition()).getFriendId(),
                            view, filteredFriends.get(getAdapterPosition()));
                }else {
                    bindBottomSheet(MyFriendFriendsAdapter.this,
                            filteredFriends.get(getAdapterPosition()).getUserId(),
                            view, filteredFriends.get(getAdapterPosition()));
                }
                // By the time the sheet appears, its handlers are set and its trips request is
                // already queued.
                MyUtils.showCustomBottomSheet(MyFriendFriendsAdapter.this.context, view);
            });

        }
    }

    // Wires the options sheet buttons and loads the given user's ongoing trips into it
    public static void bindBottomSheet(MyFriendFriendsAdapter adapter, int id,
                                       View viewRoot, MyFriends friends){
        // viewRoot must come from bottom_sheet_friends_view; if any of these ids were absent, the
        // calls below would hit null.
        MaterialButton removeFriendButton = viewRoot.findViewById(R.id.unfriend_button);
        TextView errorTextView = viewRoot.findViewById(R.id.noDataTv);
        RecyclerView tripsRecyclerView = viewRoot.findViewById(R.id.recyclerView);

        removeFriendButton.setOnClickListener(new RemoveFriendClickListener2(adapter, id));

        viewRoot.findViewById(R.id.view_profile_button).setOnClickListener(
                new FriendProfileClickListener2(adapter, friends));

        // A new list for each sheet, shared with the trips adapter built next, so results for an
        // earlier sheet are not mixed in.
        adapter.trips = new ArrayList();

        TripsFeedAdapter tripsAdapter = new TripsFeedAdapter(
                adapter.context, adapter.trips, "ongoing"
        );
        tripsRecyclerView.setLayoutManager(new LinearLayoutManager(adapter.context));
        tripsRecyclerView.setAdapter(tripsAdapter);
        tripsRecyclerView.setHasFixedSize(true);

        // The URL is the root, the path and the id, e.g. id 12 gives the root followed by
        // "api/user/get-trip/12/o/1". The response listener gets the error view and trips adapter
        // to fill or report into.
        FriendTripsRequest friendTripsRequest = new FriendTripsRequest(
                BASE_URL + "api/user/get-trip/" + id +"/o/1",
                new TripsResponseListener(adapter, errorTextView, tripsAdapter),
                new FriendsErrorListener(adapter)
        );

        // Allows 30 s per attempt in place of Volley's default timeout, keeping the default retry
        // count and backoff.
        friendTripsRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // Goes on the app-wide Volley queue, which delivers the response on the main thread, after
        // the sheet is already showing.
        MyApplication.mRequestQue.add(friendTripsRequest);

    }


}
