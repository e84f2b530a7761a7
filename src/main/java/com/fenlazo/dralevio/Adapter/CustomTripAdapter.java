/*
 * Fills a RecyclerView of trip cards from a list of TripsDataModel, binding each row's names,
 * dates, counters, tagged-people strip, seek bar, images and like icon. Each row is bound in one
 * of two ways, chosen by trip_type: "specified" trips show a start-to-end route and date range,
 * and every other type shows a single holiday location and date. Each TripViewHolder attaches its
 * click listeners once, in its constructor, and looks up the trip only when clicked through
 * getAdapterPosition(), so a recycled holder always acts on the trip it currently shows. Like and
 * unlike taps go through the static sendLikeRequest, which queues a Volley request whose handlers
 * receive this adapter and the row position.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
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
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.network.CustomTripLikeRequest;
import app.network.CustomTripLikeResponse;
import app.network.FavouriteTripError;

import java.util.List;

/**
 * Holders are created by onCreateViewHolder and reused by RecyclerView; onBindViewHolder rewrites
 * only the views it handles, so any view a branch skips keeps the value from the holder's previous
 * trip.
 */
public class CustomTripAdapter extends RecyclerView.Adapter<CustomTripAdapter.TripViewHolder> {

    public Context context;
    public List<TripsDataModel> trips;
    /**
     * Every TripViewHolder constructor overwrites this field, so it refers to the tagged-people
     * list of the most recently created holder, not to any particular row.
     */
    public RecyclerView taggedPeopleRecyclerView;
    /**
     * Single instance shared by all rows; onCreateViewHolder writes the logged-in user's id into
     * it each time a holder is made.
     */
    public UserDetailModel userDetail = new UserDetailModel();
    public FlighHighModel flyHighModel = new FlighHighModel();
    /**
     * Not used for binding; the options button hands it unchanged to TripBottomSheetFragment.
     */
    public String feedType;

    public CustomTripAdapter(Context context, List<TripsDataModel> trips, String feedType) {
        this.context = context;
        this.trips = trips;
        this.feedType = feedType;
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.custom_trip_item, parent, false);
        // The stored "id" preference must parse as an int, or Integer.parseInt throws
        // NumberFormatException and holder creation fails; the same id is set again for every new
        // holder.
        userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        flyHighModel.setUserDetail(userDetail);
        return new TripViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        // getTrip_type() must be non-null because equals is called on it; any value other than
        // "specified", including a different case, takes the else branch.
        TripsDataModel trip = trips.get(position);
        if (trip.getTrip_type().equals("specified")){
            // When the trip has no user, nothing in the row is bound, so the recycled views keep
            // the previous trip's content.
            if (trip.getTripUser() != null){
                holder.nameView.setText(trip.getTripUser().getName());
                holder.titleText.setText(trip.getTitle());
                holder.descriptionText.setText(trip.getCategory());
                holder.locationText.setText(trip.getStartLocation()+" To "+trip.getEndLocation());
                try {
                    // Missing times arrive as the literal string "null". Both present gives "start
                    // - end", only start gives "start --", only end gives "-- end", and neither
                    // gives "---". Any exception, such as a real null time or a date
                    // MyUtils.getDate cannot handle, also falls back to "---".
                    if (!trip.getStartTime().equals("null") && !trip.getEndTime().equals("null")){
                        holder.timelineDateText.setText(MyUtils.getDate(trip.getStartTime())+" - "+MyUtils.getDate(trip.getEndTime()));
                    }
                    else if (!trip.getStartTime().equals("null") && trip.getEndTime().equals("null")){
                        holder.timelineDateText.setText(MyUtils.getDate(trip.getStartTime())+" --");
                    }
                    else if (trip.getStartTime().equals("null") && !trip.getEndTime().equals("null")){
                        holder.timelineDateText.setText("-- "+MyUtils.getDate(trip.getEndTime()));
                    }
                    else {
                        holder.timelineDateText.setText("---");
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    holder.timelineDateText.setText("---");
                }
                holder.commentDateText.setText(MyUtils.getDate(trip.getTime()));
                // The raw count is joined to the label, so a count of 3 shows "3 Flying High".
                holder.flyHighText.setText(trip.getFlyHighCount() + " Flying High");
                holder.viewAllCommentsButton.setText("View all "+trip.getCommentCount());

                // A new horizontal LinearLayoutManager and TaggedPeopleAdapter are made on every
                // bind, so a recycled row never shows the previous trip's tagged people.
                List<TaggedPeoplesModel> taggedPeoples = trip.getTaggedPeoples();
                if (trip.getTaggedPeoples() != null){
                    holder.taggedPeopleList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    TaggedPeopleAdapter taggedPeopleAdapter = new TaggedPeopleAdapter(context, taggedPeoples);
                    holder.taggedPeopleList.setAdapter(taggedPeopleAdapter);
                    holder.moreFiveOptionButton.setVisibility(View.VISIBLE);

                    // At five or more, the counter shows how many go past five: 7 tagged gives
                    // "2+" and exactly 5 gives "0+". Below five, it shows the plain size, so 3
                    // gives "3".
                    if (taggedPeoples.size() >= 5){
                        holder.moreTaggedText.setText((taggedPeoples.size() - 5) + "+");
                    }
                    else {
                        holder.moreTaggedText.setText(taggedPeoples.size() + "");
                    }
                }
                else {
                    // With no tagged list, the whole counter button is hidden. The RecyclerView
                    // keeps whatever adapter an earlier bind gave it.
                    holder.moreFiveOptionButton.setVisibility(View.GONE);
                }

                // The seek bar is a read-only progress display; disabling it stops the user from
                // dragging it.
                holder.planeStorySeekBar.setEnabled(false);
                // This call is outside the try above, so the "null" time strings reach
                // MyUtils.getAppCompatSeekBarProgress unchanged.
                holder.planeStorySeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(trip.getStartTime(), trip.getEndTime()));

                // Each image path from the model is appended to the fixed media base path, and
                // Glide shows the placeholder until the load finishes or fails.
                Glide.with(context)
                        .load("https://www.media-host.example/"+trip.getCoverImg())
                        .placeholder(R.drawable.ic_no_image)
                        .into(holder.postImageView);

                Glide.with(context)
                        .load("https://www.media-host.example/"+trip.getTripUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(holder.profileImageView);

                // The comment-box avatar is the logged-in user's stored profile_img, so every row
                // loads the same image.
                Glide.with(context)
                        .load("https://www.media-host.example/"+MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile)
                        .into(holder.commentProfileImageView);

                //For Fly High Toggle
                if (trip.getIsLikeCount() == 1){
                    // A like count of exactly 1 means the current user has liked the trip; any
                    // other value, including 0 or larger numbers, shows the empty bulb.
                    holder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                }
                else {
                    holder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }
            }

        }
        else {
            // Branch for every non-"specified" trip_type. It shows the holiday location and a
            // single date from getTime() in place of a route and date range.
            if (trip.getTripUser() != null){
                holder.nameView.setText(trip.getTripUser().getName());
                holder.titleText.setText(trip.getTitle());
                holder.descriptionText.setText(trip.getCategory());
                holder.locationText.setText(trip.getHoliday_location());
                holder.timelineDateText.setText(MyUtils.getDate(trip.getTime()));
                holder.commentDateText.setText(MyUtils.getDate(trip.getTime()));
                holder.flyHighText.setText(trip.getFlyHighCount() + " Flying High");
                holder.viewAllCommentsButton.setText("View all "+trip.getCommentCount());

                List<TaggedPeoplesModel> taggedPeoples = trip.getTaggedPeoples();
                if (trip.getTaggedPeoples() != null){
                    holder.taggedPeopleList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    TaggedPeopleAdapter taggedPeopleAdapter = new TaggedPeopleAdapter(context, taggedPeoples);
                    holder.taggedPeopleList.setAdapter(taggedPeopleAdapter);
                    holder.moreFiveOptionButton.setVisibility(View.VISIBLE);

                    if (taggedPeoples.size() >= 5){
                        holder.moreTaggedText.setText((taggedPeoples.size() - 5) + "+");
                    }
                    else {
                        holder.moreTaggedText.setText(taggedPeoples.size() + "");
                    }
                }
                else {
                    holder.moreFiveOptionButton.setVisibility(View.GONE);
                }


                // Progress is not set in this branch, so a recycled holder keeps the seek-bar
                // position from its last "specified" trip.
                holder.planeStorySeekBar.setEnabled(false);

                Glide.with(context)
                        .load("https://www.media-host.example/"+trip.getCoverImg())
                        .placeholder(R.drawable.ic_no_image)
                        .into(holder.postImageView);

                Glide.with(context)
                        .load("https://www.media-host.example/"+trip.getTripUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(holder.profileImageView);

                Glide.with(context)
                        .load("https://www.media-host.example/"+MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile)
                        .into(holder.commentProfileImageView);

                //For Fly High Toggle
                if (trip.getIsLikeCount() == 1){
                    holder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                }
                else {
                    holder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so a caller that changes the list must also call the
        // matching notify method.
        return trips.size();
    }

    /**
     * Declared as an inner, non-static class so its listeners can reach context, trips and
     * feedType of the enclosing adapter.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView, titleText, descriptionText, locationText, timelineDateText, commentDateText;
        public ImageView postImageView, flyHighToggle;
        public CircularImageView profileImageView, commentProfileImageView;
        public FloatingActionButton optionsButton;
        public LinearLayout mapContainer;
        public View viewCommentButton, moreFiveOptionButton;
        public MaterialButton viewAllCommentsButton, tripStoryButton, tripTimelineButton, moreButton;
        public AppCompatSeekBar planeStorySeekBar;
        public TextView moreTaggedText, flyHighText;
        public RelativeLayout timelineContainer;
        // Tagged people list of this row
        public RecyclerView taggedPeopleList;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            profileImageView = itemView.findViewById(R.id.news_feed_profile_image_view);
            CircularImageView tagProfileOne = itemView.findViewById(R.id.news_feed_profile_image_view_one);
            CircularImageView tagProfileTwo = itemView.findViewById(R.id.news_feed_profile_image_view_two);
            CircularImageView tagProfileThree = itemView.findViewById(R.id.news_feed_profile_image_view_three);
            CircularImageView tagProfileFour = itemView.findViewById(R.id.news_feed_profile_image_view_four);
            CircularImageView tagProfileFive = itemView.findViewById(R.id.news_feed_profile_image_view_five);
            commentProfileImageView = itemView.findViewById(R.id.comment_profile_image_view);
            optionsButton = itemView.findViewById(R.id.options_news_feed_button);
            mapContainer = itemView.findViewById(R.id.tripMap);
            moreFiveOptionButton = itemView.findViewById(R.id.more_five_option_button);
            itemView.findViewById(R.id.fly_high_news_feed_button);
            itemView.findViewById(R.id.simulate_news_feed_button);
            postImageView = itemView.findViewById(R.id.post_image_view);
            viewCommentButton = itemView.findViewById(R.id.view_comment_buuton);
            ImageView moreUsersNewsFeedButton = itemView.findViewById(R.id.more_users_news_feed_button);
            moreButton = itemView.findViewById(R.id.moreButton);
            titleText = itemView.findViewById(R.id.trip_tittle_text_view);
            descriptionText = itemView.findViewById(R.id.trip_decs_text_view);
            locationText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            timelineDateText = itemView.findViewById(R.id.date_timeline_text_view);
            commentDateText = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            tripStoryButton = itemView.findViewById(R.id.trip_story_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
            planeStorySeekBar = itemView.findViewById(R.id.plane_story_seek_bar);
            // Also updates the adapter-wide taggedPeopleRecyclerView field as a side effect,
            // before keeping this row's own reference.
            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            taggedPeopleList = taggedPeopleRecyclerView;
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            flyHighText = itemView.findViewById(R.id.fly_high_text_view);
            flyHighToggle = itemView.findViewById(R.id.fly_high_on_off);
            timelineContainer = itemView.findViewById(R.id.main_timeline_container);

            // Every listener except the options button returns early on NO_POSITION. That value
            // occurs while the row is being removed or laid out, and trips.get would throw on it.
            viewCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    // Appending "" turns the values into strings, so a null title is sent as
                    // "null".
                    intent.putExtra("title", getAdapter().trips.get(getAdapterPosition()).getTitle()+"");
                    intent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });

            viewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title", getAdapter().trips.get(getAdapterPosition()).getTitle()+"");
                    intent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });

            // The decision uses the like state stored in the model at click time. A liked trip
            // sends "unlike_trip"; any other state sends "like_trip".
            flyHighToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (getAdapter().trips.get(getAdapterPosition()).getIsLikeCount() == 1){
                        //Make A Call
                        sendLikeRequest(getAdapter(), getAdapterPosition(), getAdapter().trips.get(getAdapterPosition()).getId(), "unlike_trip");
                        // The icon is swapped at once, before the server answers. This listener
                        // does not change the model's like count; the response handler is given
                        // the adapter and position instead.
                        flyHighToggle.setImageDrawable(getAdapter().context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    }
                    else {
                        //Make A Call
                        sendLikeRequest(getAdapter(), getAdapterPosition(), getAdapter().trips.get(getAdapterPosition()).getId(), "like_trip");
                        flyHighToggle.setImageDrawable(getAdapter().context.getDrawable(R.drawable.ic_idea_bulb_full));
                    }
                }
            });

            // This listener has no NO_POSITION check. Any exception is caught and printed, and the
            // sheet is not shown; this covers an index error at position -1, a null trip user, or
            // a context that is not a HomeActivity.
            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The sheet gets the trip's fields as strings or raw values, its row
                        // position, the feed type and this row's timeline container view. The trip
                        // user's picture is passed in two separate places.
                        TripBottomSheetFragment  customFeedBottomSheetFragment = new TripBottomSheetFragment (
                                getAdapter().trips.get(getAdapterPosition()).getId()+"",
                                getAdapterPosition(),
                                getAdapter().trips.get(getAdapterPosition()).getTitle()+"",
                                getAdapter().trips.get(getAdapterPosition()).getTripCategory()+"",
                                getAdapter().trips.get(getAdapterPosition()).getCategory()+"",
                                getAdapter().trips.get(getAdapterPosition()).getStartLocation()+"",
                                getAdapter().trips.get(getAdapterPosition()).getEndLocation()+"",
                                getAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                                getAdapter().trips.get(getAdapterPosition()).getCoverImg(),
                                getAdapter().feedType,
                                getAdapter().trips.get(getAdapterPosition()).getStartTime(),
                                getAdapter().trips.get(getAdapterPosition()).getEndTime(),
                                getAdapter().trips.get(getAdapterPosition()).getStart_lat(),
                                getAdapter().trips.get(getAdapterPosition()).getStart_lng(),
                                getAdapter().trips.get(getAdapterPosition()).getEnd_lat(),
                                getAdapter().trips.get(getAdapterPosition()).getEnd_lng(),
                                getAdapter().trips.get(getAdapterPosition()).getTripUser().getUserId()+"",
                                getAdapter().trips.get(getAdapterPosition()).getTripUser().getName(),
                                getAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                                getAdapter().trips.get(getAdapterPosition()).getHoliday_location(),
                                getAdapter().trips.get(getAdapterPosition()).getHoliday_lat(),
                                getAdapter().trips.get(getAdapterPosition()).getHoliday_long(),
                                timelineContainer
                        );
                        // The cast needs the adapter's context to be a HomeActivity, since that is
                        // where the sheet's fragment manager comes from.
                        customFeedBottomSheetFragment.show(
                                ((HomeActivity)context).getSupportFragmentManager(),
                                customFeedBottomSheetFragment.getTag()
                        );
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

            // Opens the customise screen with the trip's fields as extras. Only trip_id and
            // user_id are turned into strings. getTripUser() must be non-null here, or the click
            // throws.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, CustomizeTripActivity.class);
                    intent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId()+"");
                    intent.putExtra("title", getAdapter().trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("start_location", getAdapter().trips.get(getAdapterPosition()).getStartLocation());
                    intent.putExtra("end_location", getAdapter().trips.get(getAdapterPosition()).getEndLocation());
                    intent.putExtra("trip_user_profile_url", getAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url());
                    intent.putExtra("cover_img", getAdapter().trips.get(getAdapterPosition()).getCoverImg());
                    intent.putExtra("user_id", getAdapter().trips.get(getAdapterPosition()).getTripUser().getUserId()+"");
                    intent.putExtra("name", getAdapter().trips.get(getAdapterPosition()).getTripUser().getName());
                    intent.putExtra("profile_pic", getAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url());
                    intent.putExtra("start_time", getAdapter().trips.get(getAdapterPosition()).getStartTime());
                    intent.putExtra("end_time", getAdapter().trips.get(getAdapterPosition()).getEndTime());
                    intent.putExtra("time", getAdapter().trips.get(getAdapterPosition()).getTime());
                    intent.putExtra("holiday_location", getAdapter().trips.get(getAdapterPosition()).getHoliday_location());
                    intent.putExtra("holiday_lat", getAdapter().trips.get(getAdapterPosition()).getHoliday_lat());
                    intent.putExtra("holiday_long", getAdapter().trips.get(getAdapterPosition()).getHoliday_long());
                    context.startActivity(intent);
                }
            });

            // Only the trip id, as a string, is passed. The story screen is left to load the rest.
            tripStoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, SingleTripStoryActivity.class);
                    intent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });

            // Same as the story button, but opens the timeline screen for this trip id.
            tripTimelineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, TripTimeLineActivity.class);
                    intent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId()+"");
                    context.startActivity(intent);
                }
            });

            // Passes the route endpoints' coordinates, in the types the model's getters return,
            // along with the title and place names for the map screen.
            mapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, TripMapActivity.class);
                    intent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId()+"");
                    intent.putExtra("start_lat", getAdapter().trips.get(getAdapterPosition()).getStart_lat());
                    intent.putExtra("start_lng", getAdapter().trips.get(getAdapterPosition()).getStart_lng());
                    intent.putExtra("end_lat", getAdapter().trips.get(getAdapterPosition()).getEnd_lat());
                    intent.putExtra("end_lng", getAdapter().trips.get(getAdapterPosition()).getEnd_lng());
                    intent.putExtra("title", getAdapter().trips.get(getAdapterPosition()).getTitle());
                    intent.putExtra("start_location", getAdapter().trips.get(getAdapterPosition()).getStartLocation());
                    intent.putExtra("end_location", getAdapter().trips.get(getAdapterPosition()).getEndLocation());
                    context.startActivity(intent);
                }
            });
        }

        private CustomTripAdapter getAdapter() {
            // Qualified this gives the enclosing adapter, which is the source of trips, context
            // and feedType for every listener.
            return CustomTripAdapter.this;
        }
    }

    /**
     * Static helper: the response handler gets the adapter, position and action type, and the
     * error handler gets only the adapter. type is the server action, "like_trip" or
     * "unlike_trip".
     */
    public static void sendLikeRequest(CustomTripAdapter mainAdapter, int holderPosition, int trip_id, String type){
        Request<String> request = new CustomTripLikeRequest(
                new CustomTripLikeResponse(mainAdapter, holderPosition, type),
                new FavouriteTripError(mainAdapter), trip_id, type
        );
        // 30-second initial timeout with one retry. With a backoff multiplier of 1, Volley doubles
        // the timeout for that retry, to 60 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // Queued on the app-wide request queue. holderPosition is taken at click time, so it no
        // longer matches the trip if the list changes before the response arrives.
        MyApplication.mRequestQue.add(request);
    }
}
