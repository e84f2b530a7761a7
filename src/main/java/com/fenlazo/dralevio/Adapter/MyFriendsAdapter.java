/*
 * Lists the logged-in user's friendship rows in a RecyclerView. Each row shows the other person,
 * meaning whichever side's id is not the one stored under "id" in MyApplication.sharedPreferences,
 * plus a status dot and, for status "a", a trip line. allFriends keeps the full list, while
 * binding, the item count and every click handler read visibleFriends, which the Filter swaps out
 * before refreshing the list. Name and photo taps open FriendProfileActivity and the chat icon
 * opens ChatActivity. The options icon inflates a bottom sheet that loadTrips wires up and fills
 * through a queued Volley request for that friend's trips.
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

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Model.MyFriends;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.RemoveFriendClickListener;
import app.network.FriendProfileClickListener;
import app.network.TripsFeedResponseListener;
import app.network.MyFriendsErrorListener;
import app.network.TokenGetRequest;

public class MyFriendsAdapter extends RecyclerView.Adapter<MyFriendsAdapter.MyFriendsViewHolder> implements Filterable {
    /**
     * Used for inflation, Glide loads and starting activities; loadTrips also reads it for the
     * trip list's adapter and layout manager.
     */
    public final Context context;
    /**
     * The unfiltered rows, held by reference rather than copied; an empty search publishes this
     * very list object again.
     */
    public final List<MyFriends> allFriends;
    /**
     * Starts as the same list object as allFriends and is reassigned by publishResults, so every
     * position used in binding and clicks indexes this list, not allFriends.
     */
    public List<MyFriends> visibleFriends;
    public List<TaggedPeoplesModel> taggedPeoples;
    /**
     * Backing list for the trip adapter in the options sheet; loadTrips replaces it with a new
     * empty list on each call, so each opened sheet gets its own list.
     */
    public ArrayList tripsList;
    public ArrayList pendingList;
    /**
     * Both list fields start out pointing at the caller's list, so rows the caller adds show
     * through both until the first filter result replaces visibleFriends.
     */
    public MyFriendsAdapter(Context context, List<MyFriends> allFriends) {
        this.context = context;
        this.allFriends = allFriends;
        visibleFriends = allFriends;

    }

    @NonNull
    @Override
    public MyFriendsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so RecyclerView can attach it itself while
        // the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.my_friends_list_items, parent, false);
        return new MyFriendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFriendsViewHolder holder, int position) {
        // After filtering, position 0 is the first match, not the first friend. A row whose user
        // side is null gets no new text or images, so it keeps what the recycled holder showed.
        MyFriends friends = visibleFriends.get(position);
        if (friends.getUser() != null) {
            holder.statusText.setText("");
            // Decides which side is the other person: stored id "12" with row user id 12 shows the
            // friend side, anything else shows the user side. The stored id must parse as an int,
            // or parseInt throws NumberFormatException.
            if (friends.getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {

                if (friends.getFriend() != null) {
                    // The stored picture path is appended to the site base URL; ic_no_profile
                    // shows until the picture arrives.
                    Glide.with(context).load("https://www.travelhub.example/" + friends.getFriend().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
                    holder.nameText.setText(friends.getFriend().getName());
                }

            } else {
                if (friends.getFriend() != null) {
                    // Here the row's user side is the other person, so its picture and name are
                    // shown.
                    Glide.with(context).load("https://www.travelhub.example/" + friends.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
                    holder.nameText.setText(friends.getUser().getName());
                }
            }
            // Only status "a" gets the pink dot and a trip line. Any other status gets the black
            // dot and an empty statusText.
            if (friends.getStatus().equals("a")) {
                Glide.with(context).load(R.drawable.pink_circle).into(holder.statusImage);
                if (friends.getTripBean() != null) {
                    // Trip owner ids are compared as strings with the stored id; when the first
                    // trip bean is the logged-in user's own, the second trip bean is described
                    // instead.
                    if (friends.getTripBean().getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                        showTripStatus(holder.statusText, friends.getTripBean2());
                    } else {
                        showTripStatus(holder.statusText, friends.getTripBean());
                    }
                }
            } else {
                Glide.with(context).load(R.drawable.black_circle).into(holder.statusImage);
            }
        }
    }

    /**
     * Shows whether the trip is active, completed or upcoming, with its end location. A null trip
     * leaves the text as it is.
     */
    private static void showTripStatus(TextView statusText, TripBean trip) {
        if (trip == null) {
            return;
        }
        // Times are compared in whole epoch seconds, so start_time and end_time must be strings
        // that parse as long, or parseLong throws. With start 1000 and end 2000, now 1500 gives
        // Active, 2500 gives Completed and 500 gives Upcoming.
        long currentTime = System.currentTimeMillis() / 1000;
        // Both bounds are strict, so a time exactly equal to start_time fails this test and, not
        // being past end_time, falls to Upcoming.
        if (currentTime > Long.parseLong(trip.getStart_time()) && currentTime < Long.parseLong(trip.getEnd_time())) {
            statusText.setText("Active on a Trip to " + trip.getEnd_location());
        } else if (currentTime > Long.parseLong(trip.getEnd_time())) {
            statusText.setText("Completed Trip to " + trip.getEnd_location());
        } else {
            statusText.setText("Upcoming Trip to " + trip.getEnd_location());
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the filtered rows, so a search with no matches shows an empty list.
        return visibleFriends.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built per call and reads only allFriends, so each search narrows from
        // the full list, not from the previous result.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Android's Filter runs this on a worker thread and it never touches
                // visibleFriends, which changes only in publishResults on the main thread. The
                // constraint must not be null, since toString is called on it.
                String searchString = constraint.toString();
                FilterResults filterResults = new FilterResults();
                if (searchString.isEmpty()) {
                    filterResults.values = allFriends;
                } else {
                    ArrayList<MyFriends> filteredList = new ArrayList<>();
                    // Parsed once per search, not once per row.
                    int myId = Integer.parseInt(MyApplication.sharedPreferences.getKey("id"));
                    for (MyFriends friends : allFriends) {
                        // The match is a case-insensitive substring test on the other person's
                        // name, and a row with that side null is skipped. Stored names are
                        // trimmed but the query is not, so "an" matches "Anna " while " an" does
                        // not.
                        if (friends.getUserId() == myId
                                ? (friends.getFriend() != null && friends.getFriend().getName().toLowerCase().trim().contains(searchString.toLowerCase()))
                                : (friends.getUser() != null && friends.getUser().getName().toLowerCase().trim().contains(searchString.toLowerCase()))) {
                            filteredList.add(friends);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast requires allFriends to be an ArrayList, because an empty query
                // publishes that list itself.
                visibleFriends = (ArrayList<MyFriends>) results.values;
                // The whole list is rebound, since rows can appear, vanish or move between filter
                // results.
                notifyDataSetChanged();
            }
        };
    }

    // Sets up the friend options bottom sheet and loads the friend's trips into it.
    public static void loadTrips(MyFriendsAdapter adapter, int friendId, View view, MyFriends myFriends) {
        // Views are looked up inside the given sheet, not the row, so view must be the inflated
        // bottom_sheet_friends_view layout.
        MaterialButton removeFriend = view.findViewById(R.id.unfriend_button);
        TextView noDataTv = view.findViewById(R.id.noDataTv);
        RecyclerView rv = view.findViewById(R.id.recyclerView);

        // Both listeners get the outer adapter; the unfriend one also gets the other person's id
        // as chosen by the caller.
        removeFriend.setOnClickListener(new RemoveFriendClickListener(adapter, friendId));

        view.findViewById(R.id.view_profile_button).setOnClickListener(new FriendProfileClickListener(adapter, myFriends));

        // The list starts empty and TripsFeed2Adapter gets it in "ongoing" mode, so the
        // RecyclerView has an adapter before any reply arrives.
        adapter.tripsList = new ArrayList();
        TripsFeed2Adapter tripsfeed_adapter = new TripsFeed2Adapter(adapter.context, adapter.tripsList, "ongoing");
        rv.setLayoutManager(new LinearLayoutManager(adapter.context, RecyclerView.VERTICAL, false));
        rv.setAdapter(tripsfeed_adapter);
        // Tells RecyclerView its own size does not depend on the adapter's contents, so item
        // changes need no relayout of the view itself.
        rv.setHasFixedSize(true);

        // The path joins friendId with the fixed segments "o" and 1, e.g. friend 42 ends it with
        // get-trip/42/o/1. The success listener gets the empty-state text and the trip adapter,
        // and the error listener gets the outer adapter.
        TokenGetRequest tripsfeedJSONObjectRequest = new TokenGetRequest("https://www.travelhub.example/api/user/get-trip/" + friendId + "/o/" + 1, new TripsFeedResponseListener(adapter, noDataTv, tripsfeed_adapter), new MyFriendsErrorListener(adapter));

        // The 30-second timeout becomes 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        tripsfeedJSONObjectRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Goes on the app-wide queue held by MyApplication; Volley delivers the listener callbacks
        // on the main thread.
        MyApplication.mRequestQue.add(tripsfeedJSONObjectRequest);
    }

    /**
     * Non-static inner class so its handlers can read the adapter's context and visibleFriends.
     * Each handler looks up its row with getAdapterPosition() at click time, so a tap follows the
     * row's current place after filtering.
     */
    public final class MyFriendsViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public ImageView chatButton;
        public ImageView optionsButton;
        public ImageView statusImage;
        public TextView nameText;
        public TextView statusText;

        public MyFriendsViewHolder(@NonNull View view) {
            super(view);
            this.profileImage = view.findViewById(R.id.profile_image_view);
            this.chatButton = view.findViewById(R.id.chat_friends_button);
            this.optionsButton = view.findViewById(R.id.options_friends_button);
            this.statusImage = view.findViewById(R.id.friends_status_image_view);
            this.nameText = view.findViewById(R.id.friend_name_text_view);
            this.statusText = view.findViewById(R.id.status_text_view);

            // Name and photo taps send the same extras: channel_id as the string "null", and the
            // other person's id twice, as user_id and friend_id, each made a string by prefixing
            // "".
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, FriendProfileActivity.class);
                    i.putExtra("channel_id", "null");
                    if (visibleFriends.get(getAdapterPosition()).getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        i.putExtra("user_id", "" + visibleFriends.get(getAdapterPosition()).getFriend().getUserId());
                        i.putExtra("name", visibleFriends.get(getAdapterPosition()).getFriend().getName());
                        i.putExtra("profile_pic", visibleFriends.get(getAdapterPosition()).getFriend().getProfile_pic_url());
                        i.putExtra("friend_id", "" + visibleFriends.get(getAdapterPosition()).getFriend().getUserId());

                    } else {
                        i.putExtra("user_id", "" + visibleFriends.get(getAdapterPosition()).getUser().getUserId());
                        i.putExtra("name", visibleFriends.get(getAdapterPosition()).getUser().getName());
                        i.putExtra("profile_pic", visibleFriends.get(getAdapterPosition()).getUser().getProfile_pic_url());
                        i.putExtra("friend_id", "" + visibleFriends.get(getAdapterPosition()).getUser().getUserId());
                    }
                    context.startActivity(i);
                }
            });

            // Same side choice and extras as the profile taps, except that no friend_id is sent.
            chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ChatActivity.class);
                    i.putExtra("channel_id", "null");
                    if (visibleFriends.get(getAdapterPosition()).getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        i.putExtra("user_id", "" + visibleFriends.get(getAdapterPosition()).getFriend().getUserId());
                        i.putExtra("name", visibleFriends.get(getAdapterPosition()).getFriend().getName());
                        i.putExtra("profile_pic", visibleFriends.get(getAdapterPosition()).getFriend().getProfile_pic_url());
                    } else {
                        i.putExtra("user_id", "" + visibleFriends.get(getAdapterPosition()).getUser().getUserId());
                        i.putExtra("name", visibleFriends.get(getAdapterPosition()).getUser().getName());
                        i.putExtra("profile_pic", visibleFriends.get(getAdapterPosition()).getUser().getProfile_pic_url());
                    }
                    context.startActivity(i);
                }
            });

            // Same target and extras as the name tap.
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, FriendProfileActivity.class);
                    i.putExtra("channel_id", "null");
                    if (visibleFriends.get(getAdapterPosition()).getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        i.putExtra("user_id", "" + visibleFriends.get(getAdapterPosition()).getFriend().getUserId());
                        i.putExtra("name", visibleFriends.get(getAdapterPosition()).getFriend().getName());
                        i.putExtra("profile_pic", visibleFriends.get(getAdapterPosition()).getFriend().getProfile_pic_url());
                        i.putExtra("friend_id", "" + visibleFriends.get(getAdapterPosition()).getFriend().getUserId());

                    } else {
                        i.putExtra("user_id", "" + visibleFriends.get(getAdapterPosition()).getUser().getUserId());
                        i.putExtra("name", visibleFriends.get(getAdapterPosition()).getUser().getName());
                        i.putExtra("profile_pic", visibleFriends.get(getAdapterPosition()).getUser().getProfile_pic_url());
                        i.putExtra("friend_id", "" + visibleFriends.get(getAdapterPosition()).getUser().getUserId());
                    }
                    context.startActivity(i);
                }
            });

            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inflated with no parent; the view is first wired by loadTrips and then
                    // passed to MyUtils.showCustomBottomSheet.
                    View customView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_friends_view, null);
                    // Picks the other person's id for the trip request, this time by the row's
                    // friend id: with stored id 7, friend 7 and user 9, trips for 9 are loaded.
                    if (visibleFriends.get(getAdapterPosition()).getFriendId() == Integer.parseInt((MyApplication.sharedPreferences.getKey("id")))) {
                        loadTrips(getOuterAdapter(), visibleFriends.get(getAdapterPosition()).getUserId(), customView, getOuterAdapter().visibleFriends.get(getAdapterPosition()));

                    } else {
                        loadTrips(getOuterAdapter(), visibleFriends.get(getAdapterPosition()).getFriendId(), customView, getOuterAdapter().visibleFriends.get(getAdapterPosition()));
                    }

                    // Called only after loadTrips, so the buttons and trip list are already set up
                    // when the view is handed over.
                    MyUtils.showCustomBottomSheet(context, customView);
                }
            });


        }

        /**
         * Gives the enclosing adapter to the static loadTrips, which needs it for the listeners
         * and the tripsList field.
         */
        private MyFriendsAdapter getOuterAdapter() {
            return MyFriendsAdapter.this;
        }
    }
}
