/*
 * Binds a list of trip records to search-result rows in a RecyclerView and sends each row's taps
 * to other screens, a bottom sheet, a dialog or a network request. onCreateViewHolder inflates a
 * row, and FeedViewHolder looks up its views and attaches its click listeners once.
 * onBindViewHolder then fills those views from the trip at the given position, or blanks them when
 * that trip has no user. Listeners look up their trip through getAdapterPosition at tap time, so
 * they act on whatever trip the reused row shows at that moment. Liking goes through
 * toggleTripLike, which queues a Volley request on the application-wide queue and hands the
 * adapter and row position to its listeners.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.MySingleTripActivity;
import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.Model.FlighHighModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.network.FavouriteTripErrorListener4;
import app.network.TripLikeRequest7;
import app.network.TripLikeResponseListener2;

import java.util.List;

/**
 * Holds the caller's trip list by reference, not a copy, so changes the caller makes to that list
 * show up here once the adapter is notified. The context starts activities, and the bottom sheet
 * path also casts it to SearchActivity.
 */
public class SearchTripsFeedAdapter extends RecyclerView.Adapter<SearchTripsFeedAdapter. FeedViewHolder>{
    /**
     * Reassigned in each holder's constructor and on each bind of a trip with tagged people, so it
     * refers to whichever row's tagged list was touched most recently.
     */
    public RecyclerView taggedPeopleRecyclerView;
    /**
     * One instance shared by all rows; onCreateViewHolder writes the signed-in user's id into it
     * and attaches it to flighHighDetail.
     */
    public UserDetailModel userDetail = new UserDetailModel();
    public FlighHighModel flighHighDetail = new FlighHighModel();
    public List<TripsDataModel>trips;
    /**
     * Not read while binding; it is passed unchanged to the bottom sheet opened from a row.
     */
    public String feedType;
    public Context context;

    public FirebaseAnalytics firebaseAnalytics;

    public SearchTripsFeedAdapter(Context context, List<TripsDataModel> trips, String feedType) {
        this.context = context;
        this.trips = trips;
        this.feedType = feedType;

        // Obtains the shared analytics instance once; the like toggle logs its events through it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Inflates with attachToRoot false so that the RecyclerView attaches the row itself. Runs once
     * per new holder, not once per bind, so the user id below is refreshed only when a holder is
     * created.
     */
    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_trip_item_layout,viewGroup,false);
        // The stored id must parse as an int, or Integer.parseInt throws NumberFormatException and
        // the row cannot be created.
        userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
        flighHighDetail.setUserDetail(userDetail);
        return new FeedViewHolder(view);
    }

    /**
     * Called for each position as rows scroll into view. Most views written in one branch are
     * reset in the other, so a recycled holder does not show data from the trip it last displayed.
     */
    @Override
    public void onBindViewHolder(@NonNull FeedViewHolder viewHolder, int position) {

        TripsDataModel trip = trips.get(position);

        // Every field of the row is bound only when the trip has a user; a trip without one has
        // the row cleared.
        if (trip.getTripUser()!=null){
            viewHolder.userName.setText(trip.getTripUser().getName());
            viewHolder.tripTitle.setText(trip.getTitle());
            // When the trip has no category, the description view is hidden entirely rather than
            // left with stale text.
            if (trip.getCategoryBean()!=null){
                viewHolder.tripDescription.setText(trip.getCategoryBean().getName());
                viewHolder.tripDescription.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tripDescription.setVisibility(View.GONE);
            }

            // Example: a start of Paris and an end of Rome give "Paris To Rome". A null location
            // is concatenated as the text null.
            viewHolder.locationName.setText(trip.getStartLocation()+" To "+trip.getEndLocation());
            // Each end of the range is formatted separately by MyUtils.getDate and joined with a
            // dash.
            viewHolder.timelineDate.setText(MyUtils.getDate(trip.getStartTime())+" - "+ MyUtils.getDate(trip.getEndTime()));
            viewHolder.commentDate.setText(MyUtils.getDate(trip.getTime()));

            // Counts become labels. A fly-high count of 12 gives "12 Flying High", and a comment
            // count of 4 gives "View all 4".
            viewHolder.flyHighText.setText(trip.getFlyHighCount()+" Flying High");
            viewHolder.viewAllCommentsButton.setText("View all "+trip.getCommentCount());

            List<TaggedPeoplesModel> taggedPeople = trip.getTaggedPeoples();

            if (trip.getTaggedPeoples()!=null){
                taggedPeopleRecyclerView = viewHolder.itemView.findViewById(R.id.tagged_people_recycler_view);
                // A new layout manager and adapter are created on every bind, so the nested
                // horizontal list always shows this trip's tagged people and not the previous
                // trip's.
                taggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                taggedPeopleRecyclerView.setAdapter(new TaggedPeopleAdapter(context,taggedPeople));
                viewHolder.moreFiveOptionButton.setVisibility(View.VISIBLE);
                // The int subtraction runs before the string concatenation. For 7 people the label
                // reads "2+", for exactly 5 it reads "0+", and for 3 it reads "3".
                if (taggedPeople.size()>=5){
                    viewHolder.moreTaggedText.setText(taggedPeople.size()-5+"+");
                }else {
                    viewHolder.moreTaggedText.setText(taggedPeople.size()+"");
                }

            }else {
                viewHolder.moreFiveOptionButton.setVisibility(View.GONE);
                ((RecyclerView) viewHolder.itemView.findViewById(R.id.tagged_people_recycler_view)).setAdapter(null);
                viewHolder.moreTaggedText.setText("");
            }

            // Disabled so the bar only displays progress and ignores drags. Its position comes
            // from the trip's start and end times.
            viewHolder.planeStorySeekBar.setEnabled(false);
            viewHolder.planeStorySeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(trip.getStartTime(),trip.getEndTime()));

            // Relative image paths are appended to a fixed base address. Glide shows the
            // placeholder while loading, and also on failure since no error drawable is set.
            Glide.with(context).load("https://www.travel-app.example/"+trip.getCoverImg()).placeholder(R.drawable.ic_no_image).into(viewHolder.postImage);

            Glide.with(context).load("https://www.travel-app.example/"+trip.getTripUser().getProfile_pic_url())
                    .placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);

            // This avatar is the signed-in user's stored picture, not the trip owner's, so it is
            // the same on every row.
            Glide.with(context).load("https://www.travel-app.example/"+MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);

            // Only a value of exactly 1 shows the filled bulb; any other value, including 0, shows
            // the empty one.
            if (trip.getIsLikeCount() == 1){
                viewHolder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
            }else {
                viewHolder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
            }
        }else {
            viewHolder.userName.setText("");
            viewHolder.tripTitle.setText("");
            viewHolder.tripDescription.setVisibility(View.GONE);
            viewHolder.locationName.setText("");
            viewHolder.timelineDate.setText("");
            viewHolder.commentDate.setText("");
            viewHolder.flyHighText.setText("");
            viewHolder.viewAllCommentsButton.setText("");
            viewHolder.moreFiveOptionButton.setVisibility(View.GONE);
            ((RecyclerView) viewHolder.itemView.findViewById(R.id.tagged_people_recycler_view)).setAdapter(null);
            viewHolder.moreTaggedText.setText("");
            // Clearing cancels any load still pending for this view, so an image requested for the
            // previous trip cannot arrive after the placeholder is set.
            Glide.with(context).clear(viewHolder.postImage);
            viewHolder.postImage.setImageResource(R.drawable.ic_no_image);
            Glide.with(context).clear(viewHolder.profileImage);
            viewHolder.profileImage.setImageResource(R.drawable.ic_no_profile);
            viewHolder.flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
        }

    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Looks up every view once per holder and wires all listeners here instead of in
     * onBindViewHolder, so binding only writes data.
     */
    public final class FeedViewHolder extends RecyclerView.ViewHolder {

        public TextView userName,tripTitle,tripDescription,locationName,timelineDate,commentDate,moreTaggedText,flyHighText;
        public ImageView postImage,flyHighToggle;
        public CircularImageView profileImage,commentProfileImage;
        public FloatingActionButton optionsButton;
        public View moreFiveOptionButton,viewCommentButton;
        public MaterialButton moreButton,viewAllCommentsButton,viewTripButton;
        public MaterialButton  tripStoryButton, tripTimelineButton;
        public AppCompatSeekBar planeStorySeekBar;
        public LinearLayout tripMapLayout;
        public FeedViewHolder(@NonNull View itemView) {
            super(itemView);

            userName         = itemView.findViewById(R.id.name);
            profileImage     = itemView.findViewById(R.id.news_feed_profile_image_view);
            // These five avatars and the like, simulate and more-users views are kept only in
            // locals, so no other code in the class reaches them.
            CircularImageView profileImageOne  = itemView.findViewById(R.id.news_feed_profile_image_view_one);
            CircularImageView profileImageTwo   = itemView.findViewById(R.id.news_feed_profile_image_view_two);
            CircularImageView profileImageThree= itemView.findViewById(R.id.news_feed_profile_image_view_three);
            CircularImageView profileImageFour = itemView.findViewById(R.id.news_feed_profile_image_view_four);
            CircularImageView profileImageFive = itemView.findViewById(R.id.news_feed_profile_image_view_five);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            optionsButton        = itemView.findViewById(R.id.options_news_feed_button);
            // Hidden when the row is built; moreButton opens the same bottom sheet.
            optionsButton.setVisibility(View.GONE);
            tripMapLayout      = itemView.findViewById(R.id.tripMap);
            moreFiveOptionButton = itemView.findViewById(R.id.more_five_option_button);
            View likeButton        = itemView.findViewById(R.id.fly_high_news_feed_button);
            View simulateButton = itemView.findViewById(R.id.simulate_news_feed_button);
            postImage          = itemView.findViewById(R.id.post_image_view);
            viewCommentButton = itemView.findViewById(R.id.view_comment_buuton);
            ImageView moreUsersButton   = itemView.findViewById(R.id.more_users_news_feed_button);
            moreButton          = itemView.findViewById(R.id.moreButton);
            tripTitle          = itemView.findViewById(R.id.trip_tittle_text_view);
            tripDescription   = itemView.findViewById(R.id.trip_decs_text_view);
            locationName    = itemView.findViewById(R.id.news_feed_location_name_text_view);
            timelineDate     = itemView.findViewById(R.id.date_timeline_text_view);
            commentDate      = itemView.findViewById(R.id.date_time_on_comment_text_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            tripStoryButton    = itemView.findViewById(R.id.trip_story_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
            planeStorySeekBar= itemView.findViewById(R.id.plane_story_seek_bar);
            // Besides the per-row lookup, this also overwrites the adapter-wide field with this
            // row's tagged list.
            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreTaggedText    = itemView.findViewById(R.id.more_tagged_feed_text_view);
            flyHighText       = itemView.findViewById(R.id.fly_high_text_view);
            flyHighToggle     = itemView.findViewById(R.id.fly_high_on_off);
            viewTripButton     = itemView.findViewById(R.id.view_trip);

            // getAdapterPosition is read at tap time, so a listener set once here follows
            // whichever trip the recycled row now shows. The title and the id are both sent as
            // strings.
            viewCommentButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripFeedCommentActivity.class);
                intent.putExtra("title",trips.get(getAdapterPosition()).getTitle()+"");
                intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                context.startActivity(intent);
            });

            // Opens the trip owner's profile with the signed-in user's id plus the owner's id,
            // name and picture path. profileImage below starts the same screen with the same
            // extras.
            userName.setOnClickListener(view ->{
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id",MyApplication.sharedPreferences.getKey("id")+"");
                intent.putExtra("friend_id",trips.get(getAdapterPosition()).getTripUser().getUserId()+"");
                intent.putExtra("name",trips.get(getAdapterPosition()).getTripUser().getName());
                intent.putExtra("profile_pic",trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url());
                context.startActivity(intent);
            });

            profileImage.setOnClickListener(view ->{
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id",MyApplication.sharedPreferences.getKey("id")+"");
                intent.putExtra("friend_id",trips.get(getAdapterPosition()).getTripUser().getUserId()+"");
                intent.putExtra("name",trips.get(getAdapterPosition()).getTripUser().getName());
                intent.putExtra("profile_pic",trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url());
                context.startActivity(intent);
            });

            // Shows a dialog listing every tagged person, only when the trip's list is non-null
            // and non-empty. The list is filled after show(), which works because dialogView keeps
            // a reference to the inflated layout.
            moreFiveOptionButton.setOnClickListener(view -> {
                if (trips.get(getAdapterPosition()).getTaggedPeoples() != null){
                    List<TaggedPeoplesModel> taggedPeoples = trips.get(getAdapterPosition()).getTaggedPeoples();
                    if (taggedPeoples.size()>0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.user_list_layout,null,false);
                        builder.setView(dialogView);
                        builder.setCancelable(true);
                        builder.create().show();
                        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
                        TagedUserListAdapter tagedUserListAdapter = new TagedUserListAdapter(taggedPeoples,context);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                        recyclerView.setAdapter(tagedUserListAdapter);
                    }
                }
            });

            // Same destination and extras as viewCommentButton.
            viewAllCommentsButton.setOnClickListener(view ->{
                Intent intent = new Intent(context, TripFeedCommentActivity.class);
                intent.putExtra("title",trips.get(getAdapterPosition()).getTitle()+"");
                intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                context.startActivity(intent);
            });
             // Logs an analytics event, sends the opposite of the trip's current like state, and
             // switches the bulb icon straight away without waiting for the server's reply.
             flyHighToggle.setOnClickListener(view -> {

                 // Owner name and id stay empty for the event when the trip has no user. The try
                 // block keeps a failure while reading them from stopping the like.
                 String name = "";
                 String userid = "";

                 try {
                     if (trips.get(getAdapterPosition()).getTripUser()!=null){
                         name = name+trips.get(getAdapterPosition()).getTripUser().getName();
                         userid =  userid+trips.get(getAdapterPosition()).getTripUser().getUserId();
                     }
                 }catch (Exception e){
                     e.printStackTrace();
                 }

                 // Reads the state from the model with the same test as onBindViewHolder: 1 sends
                 // unlike_trip, and any other value sends like_trip.
                 if (trips.get(getAdapterPosition()).getIsLikeCount() == 1){

                     MyUtils.FirebaseAnalyticsActionventLikeUnlike(firebaseAnalytics,"unlike_trip",
                             "Trip_More_Post", trips.get(getAdapterPosition()).getId()+"",
                             name,
                             userid);

                     toggleTripLike(SearchTripsFeedAdapter.this,getAdapterPosition(),trips.get(getAdapterPosition()).getId(),"unlike_trip");
                     flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                 }else {

                     MyUtils.FirebaseAnalyticsActionventLikeUnlike(firebaseAnalytics,"like_trip",
                             "Trip_More_Post", trips.get(getAdapterPosition()).getId()+"",
                             name,
                             userid);

                     toggleTripLike(SearchTripsFeedAdapter.this,getAdapterPosition(),trips.get(getAdapterPosition()).getId(),"like_trip");
                     flyHighToggle.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                 }
            });

            // Builds the bottom sheet from the trip's fields. The cast requires the context to be
            // a SearchActivity. Any exception, whether from that cast or from a trip without a
            // user, is caught and printed, so the tap then does nothing.
            optionsButton.setOnClickListener(view -> {
                try {
                    SearchTripBottomSheetFragment detailDialog = new SearchTripBottomSheetFragment(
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
                            trips.get(getAdapterPosition()).getTripUser().getUserId()+"",
                            trips.get(getAdapterPosition()).getTripUser().getName(),
                            trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                            trips.get(getAdapterPosition()).getHoliday_location(),
                            trips.get(getAdapterPosition()).getHoliday_lat(),
                            trips.get(getAdapterPosition()).getHoliday_long(),
                            trips.get(getAdapterPosition()).getTime());
                    detailDialog.show(((SearchActivity)context).getSupportFragmentManager(), detailDialog.getTag());
                }catch (Exception e){
                    e.printStackTrace();
                }
            });

            // Opens the same bottom sheet as optionsButton, with the same fields and the same
            // catch-all fallback.
            moreButton.setOnClickListener(view -> {
                try {
                    SearchTripBottomSheetFragment detailDialog = new SearchTripBottomSheetFragment(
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
                            trips.get(getAdapterPosition()).getTripUser().getUserId()+"",
                            trips.get(getAdapterPosition()).getTripUser().getName(),
                            trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                            trips.get(getAdapterPosition()).getHoliday_location(),
                            trips.get(getAdapterPosition()).getHoliday_lat(),
                            trips.get(getAdapterPosition()).getHoliday_long(),
                            trips.get(getAdapterPosition()).getTime());
                    detailDialog.show(((SearchActivity)context).getSupportFragmentManager(), detailDialog.getTag());
                }catch (Exception e){
                    e.printStackTrace();
                }
            });

            // Only the trip id, as a string, is passed to the story screen.
            tripStoryButton.setOnClickListener(view -> {
                Intent intent = new Intent(context,SingleTripStoryActivity.class);
                intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                context.startActivity(intent);
            });

            tripTimelineButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripTimeLineActivity.class);
                intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                context.startActivity(intent);
            });

            // Passes the coordinates and location names straight from the model, with the trip id
            // as a string.
            tripMapLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, TripMapActivity.class);
                intent.putExtra("trip_id", trips.get(getAdapterPosition()).getId()+"");
                intent.putExtra("start_lat", trips.get(getAdapterPosition()).getStart_lat());
                intent.putExtra("start_lng", trips.get(getAdapterPosition()).getStart_lng());
                intent.putExtra("end_lat", trips.get(getAdapterPosition()).getEnd_lat());
                intent.putExtra("end_lng", trips.get(getAdapterPosition()).getEnd_lng());
                intent.putExtra("start_location", trips.get(getAdapterPosition()).getStartLocation());
                intent.putExtra("end_location", trips.get(getAdapterPosition()).getEndLocation());
                intent.putExtra("title", trips.get(getAdapterPosition()).getTitle());
                context.startActivity(intent);
            });

            // Only the trip id, as a string, is passed to the single-trip screen.
            viewTripButton.setOnClickListener(view -> {
                Intent intent = new Intent(context, MySingleTripActivity.class);
                intent.putExtra("trip_id",trips.get(getAdapterPosition()).getId()+"");
                context.startActivity(intent);
            });
        }
    }

    // Sends a like or unlike request for the trip at the given position.
    public static void toggleTripLike(SearchTripsFeedAdapter adapter,int adapterPosition,int id,String likeUnlike){

        // The response listener receives the adapter, the tapped position and the action; the
        // error listener receives only the adapter. The trip id and the action go to the request
        // itself.
        Request<String> request = new TripLikeRequest7(new TripLikeResponseListener2(adapter,adapterPosition,likeUnlike),new FavouriteTripErrorListener4(adapter),id,likeUnlike);
        // Allows each attempt 30000 ms before it times out, with Volley's default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued on the application-wide queue, so it runs asynchronously and this
        // method returns at once.
        MyApplication.mRequestQue.add(request);
    }
}
