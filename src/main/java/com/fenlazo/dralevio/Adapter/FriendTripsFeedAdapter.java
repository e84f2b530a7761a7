/*
 * Binds a list of friends' trips to feed rows. onCreateViewHolder inflates a row and stores the
 * logged-in user id from shared preferences in userDetail and flyHighModel. onBindViewHolder fills
 * the row's text, tagged people, time-progress bar and images from the TripsDataModel at that
 * position. Click listeners are set once per holder and read the trip at the holder's current
 * adapter position. Depending on the control, they open an activity with trip extras, show a
 * bottom sheet, or send a like/unlike request through sendLikeRequest.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.FlighHighModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.network.FavouriteTripErrorListener2;
import app.network.FriendTripsResponseListener;
import app.network.TripLikeToggleRequest;
import helpers.BottomSheetHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FriendTripsFeedAdapter extends RecyclerView.Adapter<FriendTripsFeedAdapter.TripFeedViewHolder> {
    /**
     * Backing list read by every bind and every click; getItemCount returns its size, so changes
     * to it only show after a notify call.
     */
    public List<TripsDataModel> trips;
    /**
     * Not used for binding; it is passed unchanged to TripBottomSheetFragment when the options
     * button is tapped.
     */
    public String feedType;
    /**
     * Replaced with a new dialog each time any row's tagged-people button is tapped with a
     * non-empty list.
     */
    public BottomSheetDialog bottomSheetDialog;
    public Context context;
    /**
     * Assigned by every new holder's constructor, so it refers to the most recently created row;
     * binding looks up each row's own list instead.
     */
    public RecyclerView taggedPeopleRecyclerView;
    /**
     * Shared by all rows; its user id is reset from shared preferences on each onCreateViewHolder
     * call, and it is set as flyHighModel's user detail.
     */
    public UserDetailModel userDetail = new UserDetailModel();
    public FlighHighModel flyHighModel = new FlighHighModel();

    /**
     * The context is used for inflation, Glide, drawables and startActivity; the options button
     * also casts it to FriendProfileActivity.
     */
    public FriendTripsFeedAdapter(Context context, List<TripsDataModel> trips , String feedType) {
        this.context = context;
        this.trips = trips;
        this.feedType = feedType;
    }



    // like and unlike trips
    public static void sendLikeRequest(FriendTripsFeedAdapter friendTripsFeedAdapter, int position, int tripId, String unlikeTrip) {
        // The success listener gets both the adapter and the row position, so the response can be
        // tied back to that row; unlikeTrip is the action string, which the toggle below passes as
        // "like_trip" or "unlike_trip".
        Request<String> request = new TripLikeToggleRequest(
                new FriendTripsResponseListener(friendTripsFeedAdapter, position),
                new FavouriteTripErrorListener2(friendTripsFeedAdapter),
                tripId,
                unlikeTrip
        );

        // Uses a 30000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry keeps
        // the same timeout; the request then goes on the app-wide Volley queue.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }


    // convert time stamp to simple date
    public final String formatTimestamp(String timestampString) {
        // The input is seconds since the epoch; a null or non-numeric string makes parseLong throw
        // NumberFormatException, which aborts the bind.
        long timestamp = Long.parseLong(timestampString);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Multiplied by 1000 because Calendar works in milliseconds; the result is a three-letter
        // English month, a two-digit day and a four-digit year in the device's default time zone.
        calendar.setTimeInMillis(timestamp * 1000);
        String dateString = DateFormat.format("MMM dd, yyyy", calendar).toString();
        return dateString;
    }

    @Override
    public void onBindViewHolder(@NonNull TripFeedViewHolder holder, int position) {

        TripsDataModel tripsDataModel = trips.get(position);

        // Rows are filled only when the trip has a user, since the name and profile picture come
        // from it; otherwise the recycled views keep whatever they showed before.
        if(tripsDataModel.getTripUser() != null){

            holder.titleText.setText(tripsDataModel.getTitle());
            holder.nameText.setText(tripsDataModel.getTripUser().getName()+"");
            holder.descText.setText(tripsDataModel.getCategory());
            holder.locationText.setText(tripsDataModel.getStartLocation()+" To "+tripsDataModel.getEndLocation());
            // Start, end and post time all go through formatTimestamp, so each must be a numeric
            // string of seconds.
            holder.dateText.setText(formatTimestamp(tripsDataModel.getStartTime())+" - "+formatTimestamp(tripsDataModel.getEndTime()));
            holder.commentDateText.setText(formatTimestamp(tripsDataModel.getTime()));
            holder.flyHighText.setText(tripsDataModel.getFlyHighCount() + " Flying High");
            holder.viewAllCommentsButton.setText("View all "+tripsDataModel.getCommentCount());

            List<TaggedPeoplesModel> taggedPeoples = tripsDataModel.getTaggedPeoples();
            List<TaggedPeoplesModel> taggedPeoples1 = tripsDataModel.getTaggedPeoples();
            if (taggedPeoples1 != null){

                holder.moreFiveOptionButton.setVisibility(View.VISIBLE);
                // the tagged people list of this row, not of the last created row
                RecyclerView rowTaggedPeopleRecyclerView = holder.itemView.findViewById(R.id.tagged_people_recycler_view);
                // A new horizontal layout manager and adapter are set on every bind, because the
                // holder may have been showing another trip's tagged people.
                rowTaggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rowTaggedPeopleRecyclerView.setAdapter(new TaggedPeopleAdapter(context, taggedPeoples));

                // Only the count beyond five is shown when there are five or more: 7 tagged people
                // show "+2" and exactly 5 show "+0"; fewer than five show the plain count, e.g.
                // "3".
                if (taggedPeoples.size()>=5){ holder.moreTaggedText.setText("+"+(taggedPeoples.size() - 5));
                }else { holder.moreTaggedText.setText(""+taggedPeoples.size());}
            }else { holder.moreFiveOptionButton.setVisibility(View.GONE);}

            // Disabled so the user cannot drag it; it only displays how far the trip has
            // progressed.
            holder.planeStorySeekBar.setEnabled(false);
            ProgressBar progressBar = holder.planeStorySeekBar;


            String startTime = tripsDataModel.getStartTime();
            String endTime = tripsDataModel.getEndTime();

            long startTimestamp = Long.parseLong(startTime);
            long endTimestamp = Long.parseLong(endTime);

            // Get current time in seconds as a long value
            long currentTimestamp = new Date().getTime() / 1000;

            // Check if current time is within the specified time range
            int progress = 0;
            // Progress is the elapsed share of the trip in percent. With start 1000, end 2000 and
            // now 1500, the result is 500*100/1000 = 50. Before the start, or when start equals
            // end and the trip is not yet over, it stays 0, and the equality check prevents a
            // division by zero.
            if (currentTimestamp > endTimestamp) {

                progress = 100; // Set progress to 100 if current time is after end time
            } else if (currentTimestamp >= startTimestamp && endTimestamp != startTimestamp) {
                // Calculate progress based on current time within the time range
                progress = (int) ((currentTimestamp - startTimestamp) * 100 / (endTimestamp - startTimestamp));
            }
            // Shifts the value for display: 0 becomes 5, 50 becomes 42 and 100 becomes 92. Values
            // from 1 to 7 become negative, and setProgress clamps them to the bar's minimum.
            if (progress <= 0){
                progress = progress + 5;
            }else {
                progress = progress - 8;
            }

            progressBar.setProgress(progress);


            // load images
            Glide.with(context).load("https://www.travelfeed.example/" + tripsDataModel.getCoverImg()).into(holder.postImage);
            // Relative image paths from the model are appended to a fixed base address; the
            // profile images show a placeholder while loading.
            Glide.with(context).load("https://www.travelfeed.example/" + tripsDataModel.getTripUser().getProfile_pic_url()).placeholder(R.drawable.default_placeholder).into(holder.profileImage);
            // The comment avatar is the logged-in user's own picture from shared preferences, not
            // the trip owner's.
            String pic = MyApplication.sharedPreferences.getKey("profile_img");
            Glide.with(context).load("https://www.travelfeed.example/" + pic).placeholder(R.drawable.default_placeholder).into(holder.commentProfileImage);
            // A value of 1 means the current user has liked the trip, which shows the filled icon;
            // any other value shows the plain icon.
            if(tripsDataModel.getIsLikeCount()==1){ holder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.flyhen));}
            else {holder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.flyhblc));}

        }


    }

    @NonNull
    @Override
    public TripFeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.news_feed_home_list_items , parent , false);
        // Runs for every new holder; parseInt throws if the stored id is missing or not numeric,
        // so the row cannot be created.
        userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        flyHighModel.setUserDetail(userDetail);
        FriendTripsFeedAdapter.TripFeedViewHolder vh = new FriendTripsFeedAdapter.TripFeedViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Looks up all row views once and attaches listeners that resolve the trip through
     * getAdapterPosition() at click time, so a recycled holder always acts on the trip it
     * currently shows.
     */
    public final class TripFeedViewHolder extends RecyclerView.ViewHolder{

        // initialize ui
        public CircularImageView profileImage ,  commentProfileImage;
        public FloatingActionButton optionsButton;
        public ImageView postImage , tripStoryButton , tripTimelineButton , flyHighToggle;
        public TextView  titleText , nameText, descText , locationText , dateText , commentDateText , flyHighText , moreTaggedText;
        public MaterialButton viewAllCommentsButton ;
        public View viewCommentButton , moreFiveOptionButton ;
        public AppCompatSeekBar planeStorySeekBar;
        public LinearLayout tripMapLayout;
        public RelativeLayout mainContainer;

        public TripFeedViewHolder(@NonNull View itemView) {
            super(itemView);

            tripMapLayout = itemView.findViewById(R.id.tripMap);
            profileImage = itemView.findViewById(R.id.news_feed_profile_image_view);
            CircularImageView profileImageOne = itemView.findViewById(R.id.news_feed_profile_image_view_one);
            CircularImageView profileImageTwo = itemView.findViewById(R.id.news_feed_profile_image_view_two);
            CircularImageView profileImageThree = itemView.findViewById(R.id.news_feed_profile_image_view_three);
            CircularImageView profileImageFour = itemView.findViewById(R.id.news_feed_profile_image_view_four);
            CircularImageView profileImageFive = itemView.findViewById(R.id.news_feed_profile_image_view_five);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);

            optionsButton = itemView.findViewById(R.id.options_news_feed_button);
            moreFiveOptionButton = itemView.findViewById(R.id.more_five_option_button);
            View flyHighToggleButton = itemView.findViewById(R.id.fly_high_news_feed_button);
            View simulate_trip_button = itemView.findViewById(R.id.simulate_news_feed_button);

            postImage = itemView.findViewById(R.id.post_image_view);
            viewCommentButton = itemView.findViewById(R.id.view_comment_buuton);
            ImageView more_user_btn_view = itemView.findViewById(R.id.more_users_news_feed_button);


            titleText = itemView.findViewById(R.id.trip_tittle_text_view);
            nameText = itemView.findViewById(R.id.name);
            descText = itemView.findViewById(R.id.trip_decs_text_view);
            locationText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            dateText = itemView.findViewById(R.id.date_timeline_text_view);
            commentDateText = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            tripStoryButton = itemView.findViewById(R.id.trip_story_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
            planeStorySeekBar = itemView.findViewById(R.id.plane_story_seek_bar);
            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            flyHighText = itemView.findViewById(R.id.fly_high_text_view);
            flyHighToggle = itemView.findViewById(R.id.fly_high_on_off);
            mainContainer = itemView.findViewById(R.id.main_timeline_container);

            moreFiveOptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the full tagged list in an expanded bottom sheet, but only when the
                    // trip has at least one tagged person.
                    if (trips.get(getAdapterPosition()).getTaggedPeoples() != null) {
                        List<TaggedPeoplesModel> taggedPeoples = trips.get(getAdapterPosition()).getTaggedPeoples();

                        if (taggedPeoples.size() > 0) {
                            View view = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                            bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                            bottomSheetDialog.setContentView(view);
                            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                            BottomSheetHelper.setUpBehavior(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
                            bottomSheetDialog.show();
                            // The list view is taken from the inflated layout after the dialog is
                            // shown, then given a vertical manager and a TagedUserListAdapter over
                            // the same tagged list.
                            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                            TagedUserListAdapter adapter = new TagedUserListAdapter(taggedPeoples, context);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            });



            tripMapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripMapActivity.class);
                    // The trip id is passed as a string, together with both ends' coordinates, the
                    // title and both place names.
                    intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                    intent.putExtra("start_lat",trips.get(getAdapterPosition()).getStart_lat());
                    intent.putExtra("start_lng",trips.get(getAdapterPosition()).getStart_lng());
                    intent.putExtra("end_lat" , trips.get(getAdapterPosition()).getEnd_lat());
                    intent.putExtra("end_lng" , trips.get(getAdapterPosition()).getEnd_lng());
                    intent.putExtra("title" , trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("start_location" , trips.get(getAdapterPosition()).getStartLocation());
                    intent.putExtra("end_location" , trips.get(getAdapterPosition()).getEndLocation());
                    context.startActivity(intent);
                }
            });



            viewCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both comment controls open the same comment screen with the trip title and
                    // its id as a string.
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title" , trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });


            viewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title" , trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });


            flyHighToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The stored like state picks the action. The icon is switched at once, before
                    // the request completes, and the model's like value is not changed in this
                    // handler.
                    if (trips.get(getAdapterPosition()).getIsLikeCount() == 1){
                        sendLikeRequest(FriendTripsFeedAdapter.this ,getAdapterPosition() ,trips.get(getAdapterPosition()).getId() ,"unlike_trip");
                        flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }else {
                        sendLikeRequest(FriendTripsFeedAdapter.this ,getAdapterPosition() ,trips.get(getAdapterPosition()).getId() ,"like_trip");
                        flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    }
                }
            });


            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Handle options button click
                    try {
                        // Passes the trip fields, the owner's id, name and picture, feedType and
                        // the row's container view. Fields concatenated with "" turn a null into
                        // the text "null".
                        TripBottomSheetFragment bottomSheetFragment = new TripBottomSheetFragment(
                                trips.get(getAdapterPosition()).getId()+"",
                                getAdapterPosition(),
                                trips.get(getAdapterPosition()).getTitle()+"",
                                trips.get(getAdapterPosition()).getTripCategory()+"",
                                trips.get(getAdapterPosition()).getCategory()+"",
                                trips.get(getAdapterPosition()).getStartLocation()+"",
                                trips.get(getAdapterPosition()).getEndLocation()+"",
                                trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                                trips.get(getAdapterPosition()).getCoverImg(),
                                feedType,
                                trips.get(getAdapterPosition()).getStartTime(),
                                trips.get(getAdapterPosition()).getEndTime(),
                                trips.get(getAdapterPosition()).getStart_lat(),
                                trips.get(getAdapterPosition()).getStart_lng(),
                                trips.get(getAdapterPosition()).getEnd_lat(),
                                trips.get(getAdapterPosition()).getEnd_lng(),
                                trips.get(getAdapterPosition()).getTripUser().getUserId()+"",    // add user details
                                trips.get(getAdapterPosition()).getTripUser().getName(),
                                trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                                trips.get(getAdapterPosition()).getHoliday_location(),
                                trips.get(getAdapterPosition()).getHoliday_lat(),
                                trips.get(getAdapterPosition()).getHoliday_long(),
                                mainContainer
                        ) ;
                        // The context must be a FriendProfileActivity to get its fragment manager;
                        // any exception, including a failed cast, is caught and only printed, so
                        // the sheet simply does not appear.
                        bottomSheetFragment.show(((FriendProfileActivity) context).getSupportFragmentManager(), bottomSheetFragment.getTag());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });


            tripStoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The story and timeline screens receive only the trip id, as a string.
                    Intent intent = new Intent(context, SingleTripStoryActivity.class);
                    intent.putExtra("trip_id" , trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });


            tripTimelineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent  = new Intent(context, TripTimeLineActivity.class);
                    intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });


        }
    }



}
