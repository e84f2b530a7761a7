/*
 * Binds a list of trips to feed cards and handles the actions on each card. onBindViewHolder fills
 * the text and Glide images from each TripsDataModel, and the view holder's click listeners read
 * the trip at the card's current adapter position to open the comment, map or friend profile
 * screens, send a like or unlike request, or open a bottom sheet of likes. The likes sheet loads
 * its users a page at a time: loadTripLikes queues a request whose TripLikesResponseListener2
 * appends to a list shared with the sheet's adapter. The progress bar's visibility marks a request
 * in flight, so the scroll listener does not fetch two pages at once.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RecyclerViewHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.FlighHighModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import helpers.BottomSheetHelper;
import app.network.TripLikeRequest4;
import app.network.UnSpecifiedFeedErrorListener;
import app.network.UnSpecifiedFeedLikeResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UnSpecifiedFeedAdapter extends RecyclerView.Adapter<UnSpecifiedFeedAdapter.FeedItemViewHolder> {

    public Context context;
    /**
     * This is the caller's list, not a copy, and getItemCount, binding and every click listener
     * read it, so any change to it needs a notify call before the cards match.
     */
    public List<TripsDataModel> trips;
    public UserDetailModel userDetailModel = new UserDetailModel();
    public FlighHighModel flyHighModel = new FlighHighModel();

    /**
     * Replaced on each showBottonSheet call, so it refers only to the sheet opened most recently.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Page of the open likes sheet: reset to 1 when a sheet opens and raised by one each time its
     * scroll listener loads more. It is one field for the whole adapter, not one per sheet.
     */
    public int page = 1;

    public UnSpecifiedFeedAdapter(Context context, List<TripsDataModel> trips, String activity) {
        this.context = context;
        this.trips = trips;
    }


    @NonNull
    @Override
    public FeedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.my_trip_unspecifieditem_layout
                , parent, false);

        // Runs on every holder creation and parses the stored "id" preference as an int for the
        // shared model.
        userDetailModel.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        flyHighModel.setUserDetail(userDetailModel);

        return new FeedItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull FeedItemViewHolder holder, int position) {

        TripsDataModel data = trips.get(position);


        // Trips with no user are not bound; their card shows the layout's blank texts and the
        // placeholders, not what a recycled card showed before.
        if (data.getTripUser() != null) {
            if (data.getTripUser() != null) {
                holder.nameText.setText(data.getTripUser().getName());
            }

            if (data.getTitle() != null) {
                holder.titleText.setText(data.getTitle());
            }

            // Cleared when the trip has no location so a recycled card does not keep an earlier
            // trip's place.
            if (data.getHoliday_location() != null) {
                holder.locationText.setText(data.getHoliday_location());
            } else {
                holder.locationText.setText("");
            }

            holder.dateText.setText(MyUtils.getDate(data.getTime()));
            // A count of 3 reads "3 Flying High"; the count comes from the model as it is and is
            // not recounted here.
            holder.flyHighText.setText(data.getFlyHighCount() + " Flying High");

            holder.viewAllCommentsButton.setText("View all " + data.getCommentCount());

            data.getTaggedPeoples();

            Glide.with(context).load("https://www.app-host.example/" + data.getCoverImg()).placeholder(R.drawable.ic_no_image)
                    .into(holder.coverImage);

            Glide.with(context).load("https://www.app-host.example/" + data.getTripUser().getProfile_pic_url())
                    .placeholder(R.drawable.ic_no_profile).into(holder.profileImage);


            // Loads the signed-in user's own picture from preferences for the comment row, not the
            // trip owner's, so it is the same on every card.
            Glide.with(context).load("https://www.app-host.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(holder.commentProfileImage);


            // An isLikeCount of 1 means the current user has liked the trip and gets the filled
            // icon; every other value gets the outline icon.
            if (data.getIsLikeCount() == 1) {
                holder.flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            } else {
                holder.flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            }
        } else {
            holder.nameText.setText("");
            holder.titleText.setText("");
            holder.locationText.setText("");
            holder.dateText.setText("");
            holder.flyHighText.setText("");
            holder.viewAllCommentsButton.setText(R.string.hubB_view_all_comments_button);
            Glide.with(context).clear(holder.coverImage);
            holder.coverImage.setImageResource(R.drawable.ic_no_image);
            Glide.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.ic_no_profile);
            holder.flyHighIcon.setImageResource(R.drawable.default_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }


    /**
     * Holds one card's views and wires its click listeners once, when the holder is created. Each
     * listener looks up the trip by getAdapterPosition at click time, so a recycled holder always
     * acts on the trip it currently shows.
     */
    public final class FeedItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView titleText;
        public TextView locationText;
        public LinearLayout tripMapLayout;
        public View commentButton;
        public TextView dateText;
        public MaterialButton viewAllCommentsButton;
        public TextView flyHighText;
        public ImageView flyHighIcon;

        public FeedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imageView1);
            profileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titleTv);
            locationText = itemView.findViewById(R.id.locationTv);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            tripMapLayout = itemView.findViewById(R.id.tripMap);
            itemView.findViewById(R.id.fly_high_news_feed_button);
            commentButton = itemView.findViewById(R.id.view_comment_buuton);
            itemView.findViewById(R.id.main_content_container);
            dateText = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            flyHighText = itemView.findViewById(R.id.fly_high_text_view);
            flyHighIcon = itemView.findViewById(R.id.fly_high_on_off);
            // Tapping the count opens the likes sheet for this card's trip, with the trip id
            // passed as a string.
            flyHighText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottonSheet(context, trips.get(getAdapterPosition()).getId() + "");
                }
            });
            // The comment button and the "view all" button open the same comment screen with the
            // same title and trip id extras.
            commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title", trips.get(getAdapterPosition()).getTitle() + "");
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });
            viewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title", trips.get(getAdapterPosition()).getTitle() + "");
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    context.startActivity(intent);
                }
            });

            // The icon is flipped at once, before the server answers; the trip's isLikeCount is
            // not changed in this listener, and the request carries the position so its response
            // listener can find the card.
            flyHighIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (trips.get(getAdapterPosition()).getIsLikeCount() == 1) {
                        sendLikeRequest(UnSpecifiedFeedAdapter.this, getAdapterPosition(), trips.get(getAdapterPosition()).getId(), "unlike_trip");
                        flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    } else {
                        sendLikeRequest(UnSpecifiedFeedAdapter.this, getAdapterPosition(), trips.get(getAdapterPosition()).getId(), "like_trip");
                        flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    }
                }
            });
            // Passes the start and end coordinates and names straight from the model, so the map
            // screen gets exactly what the feed already loaded.
            tripMapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripMapActivity.class);
                    intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId() + "");
                    intent.putExtra("start_lat", trips.get(getAdapterPosition()).getStart_lat());
                    intent.putExtra("start_lng", trips.get(getAdapterPosition()).getStart_lng());
                    intent.putExtra("end_lat", trips.get(getAdapterPosition()).getEnd_lat());
                    intent.putExtra("end_lng", trips.get(getAdapterPosition()).getEnd_lng());
                    intent.putExtra("title", trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("start_location", trips.get(getAdapterPosition()).getStartLocation());
                    intent.putExtra("end_location", trips.get(getAdapterPosition()).getEndLocation());
                    context.startActivity(intent);
                }
            });

            // Opens the trip owner's profile with the signed-in user's id from preferences as
            // "user_id" and the owner's id, name and picture as the friend.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent.putExtra("friend_id", trips.get(getAdapterPosition()).getTripUser().getUserId() + "");
                    intent.putExtra("name", trips.get(getAdapterPosition()).getTripUser().getName());
                    intent.putExtra("profile_pic", trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns whole days from the first date to the second; the month arguments are zero-based, as
     * Calendar.set expects. Both calendars keep the current time of day, so it cancels out. Day 1
     * to day 11 of one month gives 864000000 ms, and dividing by 86400000 gives 10. The result is
     * negative when the second date is earlier, and partial days are dropped by integer division.
     */
    public long diff(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.set(year1, month1, day1);
        cal2.set(year2, month2, day2);

        long milliseconds1 = cal1.getTimeInMillis();
        long milliseconds2 = cal2.getTimeInMillis();
        long diff = milliseconds2 - milliseconds1;
        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (24 * 60 * 60 * 1000);

        return diffDays;
    }

    /**
     * Static so it can be called with any adapter instance. The listeners get this adapter, the
     * action string and the position so they can update the right card when the reply arrives. The
     * retry policy sets a 30-second timeout and a backoff multiplier of 1, so the timeout does not
     * grow on retries.
     */
    public static void sendLikeRequest(UnSpecifiedFeedAdapter tripsFeedAdapter, int position, int id, String likeOrunlike) {
        Request<String> like = new TripLikeRequest4(new UnSpecifiedFeedLikeResponseListener(tripsFeedAdapter, likeOrunlike, position),new UnSpecifiedFeedErrorListener(tripsFeedAdapter), id, likeOrunlike);
        like.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        MyApplication.mRequestQue.add(like);
    }

    /**
     * Every call builds a new dialog, user list and UserLikesListAdapter, so likes from a sheet
     * opened earlier are never mixed into this one. The first page loads right after the sheet is
     * shown.
     */
    public void showBottonSheet(Context context, String trip_id) {
        page = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        bottomSheetDialog.setContentView(view);
        BottomSheetHelper.applyBehavior(bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();


        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView noDataView = view.findViewById(R.id.noDataTv);
        List<UserBean> users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);


        loadTripLikes(context, trip_id, progressBar, users, noDataView, page, adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the last item is shown
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    page++;
                    loadTripLikes(context, trip_id, progressBar, users, noDataView, page, adapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }

        });

    }

    /**
     * The page is passed in rather than read from the field, so the request uses the number the
     * caller had at that moment. The progress bar is shown before the request is queued because it
     * is the in-flight flag that the scroll listener checks.
     */
    public final void loadTripLikes(Context context, String id, ProgressBar progressBar, List<UserBean> users, TextView noData, int page, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // The trip id goes in the path and the page number in the query string, for example trip
        // 42, page 2 gives get-trip-likes/42?page=2.
        Request likeRequest = new TripLikesRequest("https://www.app-host.example/api/user/get-trip-likes/" + id + "?page=" + page, new
                TripLikesResponseListener2(progressBar, noData, users, adapter), new TripLikesErrorListener(context, progressBar));
        likeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1));
        MyApplication.mRequestQue.add(likeRequest);
    }

}
