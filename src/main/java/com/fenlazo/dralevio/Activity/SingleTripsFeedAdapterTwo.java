/*
 * Binds a list of trip posts into a RecyclerView and picks one of two card layouts for each row
 * from the row's type string. Each card wires its likes, been-there marks, comments, locations,
 * tagged people and options to activities, bottom sheets and Volley requests. Rows typed
 * "unspecified" are bound inline with helper listener classes, while rows typed "trip" are bound
 * by their own holder in bindTripDetails. Both cards read the shared trips list at the holder's
 * adapter position. On the trip card, the like and been-there clicks change the icon, and for
 * been-there the row's counts, without waiting for the server, and the requests go on the
 * application's shared Volley queue. The been-there sheet loads users page by page, keeping
 * currentPage on the adapter and treating its progress bar's visibility as the sign that a page is
 * still loading.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
import com.fenlazo.dralevio.Adapter.LatestCommentUserAdapter;
import com.fenlazo.dralevio.Adapter.TagedUserListAdapter;
import com.fenlazo.dralevio.Adapter.TaggedPeopleAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;
import com.mikhaellopez.circularimageview.CircularImageView;

import helpers.BottomSheetHelper;

import app.callbacks.RecyclerViewHelper;
import app.callbacks.LikeTripResponseListener;
import app.network.TripLikeRequest;
import app.callbacks.BeenThereResponseListener;
import app.callbacks.SingleTripsFeedErrorListener;
import app.callbacks.BeenThereRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The holders are inner classes, so their listeners reach this adapter's list, context, analytics
 * and request helpers directly.
 */
public class SingleTripsFeedAdapterTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used for inflating, Glide, drawables and starting activities; the trip card's
     * options click also casts it to MySingleTripActivity.
     */
    public Context context;
    /**
     * Shared list of rows. Every bind and every click reads it at the holder's current adapter
     * position, and the options sheet's delete callback removes entries from it.
     */
    public List<TripsDataModel> trips;
    /**
     * Page number for the open been-there sheet; it is reset to 1 when a sheet opens and advanced
     * by that sheet's scroll listener.
     */
    public int currentPage = 1;
    public TripunspecifiedBottomSheetFragment unspecifiedSheetFragment;

    /**
     * Last tagged-people sheet shown; it is replaced on each click of the more-people button.
     */
    public BottomSheetDialog userListSheet;
    /**
     * Last been-there sheet shown; it is replaced each time showBottonSheetBeenThere runs.
     */
    public BottomSheetDialog beenThereSheet;
    /**
     * Used by the trip card's like and been-there clicks to log events.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * The analytics instance is fetched once here from the context and shared by all cards.
     */
    public SingleTripsFeedAdapterTwo(Context context, List<TripsDataModel> trips) {
        this.context = context;
        this.trips = trips;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }



    /**
     * Sends a like or unlike for one trip. The response listener gets this adapter, the action and
     * the row position, and the error listener gets this adapter. The request goes on the
     * application-wide Volley queue, so it completes after this method has returned.
     */
    public void postLikeAction(int position, int tripId, String action) {
        Request<String> request = new TripLikeRequest(new LikeTripResponseListener(this,
                 action, position), new SingleTripsFeedErrorListener(this),
                tripId, action);
        // Each attempt may wait 30000 ms before timing out; the retry count and backoff use
        // Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }



    /**
     * Sends a been-there or not-been-there mark for one trip. Unlike postLikeAction, the response
     * listener receives only the action string, not the adapter or a position. The trip card calls
     * this only after it has already updated the row and its icon.
     */
    public void postBeenThereAction(int tripId, String beenthere) {
        Request<String> request = new BeenThereRequest(new BeenThereResponseListener(beenthere), new SingleTripsFeedErrorListener(this),
                tripId, beenthere);
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Loads one page of users who marked the trip. The progress bar doubles as the in-flight flag:
     * it is made visible here and hidden by either listener, and the sheet's scroll listener
     * requests no new page while it is visible. The response listener appends results to users and
     * then notifies adapter.
     */
    public final void loadBeenThereUsers(Context context, String tripId, ProgressBar progressBar, List<UserBean> users, TextView noDataView, int currentPage, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // The trip id and page number go into the query string. Page 1 is the first request of a
        // sheet, and each later scroll to the end asks for the next number.
        Request request = new AuthenticatedStringRequest("https://www.travelhub.example/api/user/get-beenthere-list?trip_id=" + tripId + "&page=" + currentPage, new BeenThereUsersResponseListener(progressBar, noDataView, users, adapter), new BeenThereUsersErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

    }

    /**
     * Geocodes an address text and stores the first match's latitude and longitude, as strings, in
     * the row at position. At most five matches are requested and only the first is used. A null
     * or empty result leaves the row unchanged, and an IOException from the geocoder is printed
     * and ignored.
     */
    public void getLocationFromAddress(Context context, String strAddress, int position) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return;
            }
            if (address.size() > 0) {
                Address location = address.get(0);
                LatLng latLng= new LatLng(location.getLatitude(), location.getLongitude());
                latLng.toString();

                // The coordinates become text through string concatenation, so 48.85 is stored as
                // "48.85", in the same string form that the location click later puts into its
                // intent.
                trips.get(position).setStart_lat(location.getLatitude()+"");
                trips.get(position).setStart_lng(location.getLongitude()+"");
            }

        } catch (IOException ex) {

            ex.printStackTrace();
        }

    }

    /**
     * View type 1 gets the "unspecified" card. Every other value, including 0 from an unknown row
     * type, gets the trip card layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return new AllMemoryHolder(LayoutInflater.from(context).inflate(R.layout.tripcart_new, parent, false));

        } else {
            return new AllMemoryHolderTwo(LayoutInflater.from(context).inflate(R.layout.tripcart_twonew, parent, false));

        }


    }

    /**
     * Binds by view type: type 1 is filled inline below, type 2 is handed to the trip holder's
     * bindTripDetails, and a type-0 row keeps its inflated layout unfilled.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // Marking the holder non-recyclable means each bound row keeps its own holder, with
            // its listeners and nested adapters, instead of having it reused for another row.
            holder.setIsRecyclable(false);
            AllMemoryHolder allMemoryHolder = (AllMemoryHolder) holder;
            // A trip whose id is 1 gets no options button; any other id shows it.
            if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getId() == 1) {
                allMemoryHolder.optionsButton.setVisibility(View.GONE);
            } else {
                allMemoryHolder.optionsButton.setVisibility(View.VISIBLE);
            }
            // The counts are appended to fixed labels, so a comment count of 12 reads "View All
            // 12".
            allMemoryHolder.viewAllCommentButton.setText("View All " + allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getCommentCount() + "");
            allMemoryHolder.likesText.setText("Fligh High " + allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getFligh_high_count());
            try {

                // The horizontal list of users is built only when the row has at least one; a null
                // or empty list hides it. Exceptions here are printed, so the rest of the card
                // still binds.
                if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getUserBeanNewUserList() != null &&
                        allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getUserBeanNewUserList().size() > 0) {
                    allMemoryHolder.flightHighRecycler.setVisibility(View.VISIBLE);
                    FlighHighUserListAdapter likesListAdapter = new FlighHighUserListAdapter(allMemoryHolder.getAdapter().context, allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getUserBeanNewUserList());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(allMemoryHolder.getAdapter().context, LinearLayoutManager.HORIZONTAL, false);
                    allMemoryHolder.flightHighRecycler.setLayoutManager(layoutManager);
                    allMemoryHolder.flightHighRecycler.setAdapter(likesListAdapter);
                    likesListAdapter.notifyDataSetChanged();
                } else {
                    allMemoryHolder.flightHighRecycler.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // Same rule for the vertical list of latest commenters: it is shown with a fresh
                // adapter when non-empty and hidden when null or empty.
                if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getLatestCommentedUserList() != null &&
                        allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getLatestCommentedUserList().size() > 0) {
                    allMemoryHolder.latestCommentedRecycler.setVisibility(View.VISIBLE);
                    LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(allMemoryHolder.getAdapter().context, allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getLatestCommentedUserList());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(allMemoryHolder.getAdapter().context, LinearLayoutManager.VERTICAL, false);
                    allMemoryHolder.latestCommentedRecycler.setLayoutManager(layoutManager);
                    allMemoryHolder.latestCommentedRecycler.setAdapter(latestCommentUserAdapter);
                    latestCommentUserAdapter.notifyDataSetChanged();
                } else {
                    allMemoryHolder.latestCommentedRecycler.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

                // The comment box shows the signed-in user's stored profile image, with a
                // placeholder while it loads.
                Glide.with(allMemoryHolder.getAdapter().context).load
                        ("https://www.travelhub.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(allMemoryHolder.commentProfileImage);
            // The options, image zoom, timeline, comment and like taps on this card go to separate
            // listener classes, and each gets the holder so it can read the row at click time.
            allMemoryHolder.optionsButton.setOnClickListener(new TripBottomSheetClickListener(allMemoryHolder));

            Glide.with(allMemoryHolder.getAdapter().context).load("https://www.travelhub.example/" + allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getCoverImg()).into(allMemoryHolder.tripImage);
            // The cover path from the row is appended to the fixed site root before Glide loads
            // it.
            allMemoryHolder.tripImage.setOnClickListener(new ZoomMemoryImageClickListener(allMemoryHolder));

            // When the row has a trip user, the card shows that user. The been-there icon is
            // clickable only when that user's id differs from the stored "id" parsed as an int, so
            // the stored value must be numeric. Without a trip user, the card shows the signed-in
            // user's stored picture and name, and the icon is not clickable.
            if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getTripUser() != null) {
                Glide.with(allMemoryHolder.getAdapter().context).load("https://www.travelhub.example/" + allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getProfile_pic_url()).into(allMemoryHolder.userProfileImage);

                allMemoryHolder.nameText.setText(allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getName());


                if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getTripUser().getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id")))
                {
                    allMemoryHolder.beenThereImage.setClickable(false);
                }
                else
                {
                    allMemoryHolder.beenThereImage.setClickable(true);
                }

            } else {
                Glide.with(allMemoryHolder.getAdapter().context).load("https://www.travelhub.example/" + MyApplication.sharedPreferences.getKey("profile_img")).into(allMemoryHolder.userProfileImage);
                allMemoryHolder.nameText.setText(MyApplication.sharedPreferences.getKey("name"));
                allMemoryHolder.beenThereImage.setClickable(false);

            }
            // The location and time are set only when present; a null leaves whatever text the
            // inflated view had.
            if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getHoliday_location() != null) {
                allMemoryHolder.locationText.setText(allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getHoliday_location());
            }
            if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getTime() != null) {

                allMemoryHolder.dateTimeText.setText(MyUtils.convertChatDateTime(allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getTime() + ""));
            }
            allMemoryHolder.titleText.setText(allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getTitle());
            allMemoryHolder.memoriesImage.setOnClickListener(new TripTimelineClickListener(allMemoryHolder));

            // On this card the like icon follows the user's own like (isLikeCount) being exactly 1.
            if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getIsLikeCount() == 1)
                allMemoryHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            else
                allMemoryHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

            allMemoryHolder.commentLayout.setOnClickListener(new TripCommentClickListener(allMemoryHolder));
            allMemoryHolder.viewAllCommentButton.setOnClickListener(new TripCommentIconClickListener(allMemoryHolder));
            allMemoryHolder.likeImage.setOnClickListener(new TripLikeToggleClickListener(allMemoryHolder));

            // The count text is set first. If getBeen_there_count() is null, equals throws, and
            // the catch prints the exception and overwrites the text with "Been there 0". A count
            // of exactly "1" fills the icon; any other string leaves it unfilled.
            try {

                allMemoryHolder.beenThereText.setText("Been there " + allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_user_count());

                if (allMemoryHolder.getAdapter().trips.get(allMemoryHolder.getAdapterPosition()).getBeen_there_count().equals("1"))
                    allMemoryHolder.beenThereImage.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                else
                    allMemoryHolder.beenThereImage.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));

            } catch (Exception e) {
                e.printStackTrace();
                allMemoryHolder.beenThereText.setText("Been there " + "0");

            }
           allMemoryHolder.beenThereText.setOnClickListener(new TripBeenThereClickListener(allMemoryHolder));
            // Setting a click listener makes the icon clickable again, so the owner rule above is
            // put back after it.
            boolean beenThereClickable = allMemoryHolder.beenThereImage.isClickable();
            allMemoryHolder.beenThereImage.setOnClickListener(new BeenThereClickListener(allMemoryHolder));
            allMemoryHolder.beenThereImage.setClickable(beenThereClickable);

        } else if (getItemViewType(position) == 2) {

            holder.setIsRecyclable(false);
            AllMemoryHolderTwo allMemoryHolderTwo = (AllMemoryHolderTwo) holder;
            // The trip card does all of its own binding in bindTripDetails.
            allMemoryHolderTwo.bindTripDetails();
        }


    }

    /**
     * One card for each entry in trips.
     */
    @Override
    public int getItemCount() {
        return trips.size();
    }


    /**
     * Maps the row's type string to a view type: "unspecified" gives 1, "trip" gives 2, and any
     * other string gives 0. A null type makes the string switch throw NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        switch (trips.get(position).getType()) {
            case "unspecified":
                return 1;
            case "trip":
                return 2;
        }
        // Reached for every type other than the two above, including the empty string.
        return 0;
    }

    /**
     * Holder for the "unspecified" card; it only looks up the views once, and onBindViewHolder
     * fills them.
     */
    public class AllMemoryHolder extends RecyclerView.ViewHolder {

        /**
         * The same outer adapter reference that getAdapter returns, exposed as a field.
         */
        public final SingleTripsFeedAdapterTwo adapter = SingleTripsFeedAdapterTwo.this;

        public ImageView tripImage, memoriesImage, beenThereImage, likeImage;
        public TextView nameText, titleText, dateTimeText, locationText, likesText,beenThereText;
        public CircularImageView userProfileImage, commentProfileImage;
        public FloatingActionButton optionsButton;
        public RelativeLayout commentLayout,mainContentLayout;
        public MaterialButton viewAllCommentButton;
        public RecyclerView flightHighRecycler,latestCommentedRecycler;


        /**
         * Each view id is resolved once per holder; an id missing from the layout leaves its field
         * null.
         */
        public AllMemoryHolder(@NonNull View itemView) {
            super(itemView);

            tripImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateTimeText = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            memoriesImage = itemView.findViewById(R.id.memories);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeImage = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            mainContentLayout = itemView.findViewById(R.id.main_content_container);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            flightHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereImage = itemView.findViewById(R.id.been_thereIv);
            latestCommentedRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * Gives the inline binding code and the helper listeners the outer adapter, so they can
         * reach trips and context.
         */
        SingleTripsFeedAdapterTwo getAdapter() {
            return SingleTripsFeedAdapterTwo.this;
        }
    }

    /**
     * The options sheet opened most recently from a trip card. It is kept on the adapter so that
     * its delete callback can dismiss it after removing the row.
     */
    public TripBottomSheetTwoFragment tripBottomSheetFragment;

    /**
     * Holder for the "trip" card. Besides the views of the other card, it has start and end places
     * and dates, a seek bar for the trip period, tagged people and a more-people button.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {

        public ImageView tripImage, memoriesImage, beenThereImage, likeImage, moreUsersImage;
        public AppCompatSeekBar tripSeekBar;
        public TextView nameText, titleText, dateTimeText, locationText, endLocationText,
                startDateText, endDateText, categoryText,
                likesText, beenThereText, moreTaggedText;
        public RecyclerView taggedPeopleRecycler,flightHighRecycler,latestCommentedRecycler;
        public RelativeLayout commentLayout, mainContentLayout,
                moreFiveOptionLayout;
        public CircularImageView userProfileImage, commentProfileImage;
        public FloatingActionButton optionsButton;
        public ImageView locationIcon, endLocationIcon;
        public MaterialButton viewAllCommentButton;


        /**
         * Looks up the ids shared with the other card plus the views only the trip layout has; any
         * field whose id is absent stays null.
         */
        public AllMemoryHolderTwo(@NonNull View itemView) {

            super(itemView);
            tripImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateTimeText = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);
            startDateText = itemView.findViewById(R.id.date_timetrip);
            endDateText = itemView.findViewById(R.id.dateEnd_timetrip);
            taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersImage = itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            tripSeekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesImage = itemView.findViewById(R.id.memories);
            locationIcon = itemView.findViewById(R.id.location_icon);
            endLocationText = itemView.findViewById(R.id.locationtv_End);
            endLocationIcon = itemView.findViewById(R.id.location_icon_end);
            moreFiveOptionLayout = itemView.findViewById(R.id.more_five_option_button);
            mainContentLayout = itemView.findViewById(R.id.main_content_container);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeImage = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            categoryText = itemView.findViewById(R.id.category);
            flightHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereImage = itemView.findViewById(R.id.been_thereIv);
            latestCommentedRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);

        }

        /**
         * Fills every view of the trip card from the row at this holder's adapter position and
         * attaches its click handlers. The whole body is in one try, so the first uncaught
         * exception stops binding at that view; the nested tries around the user lists and the
         * been-there text keep those parts from stopping it. The click handlers read the row again
         * when clicked rather than using the values seen at bind time.
         */
        public final void bindTripDetails() {
            try{

                // Opens the trip timeline, passing the trip id as a string extra.
                memoriesImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent timelineIntent = new Intent(context, TripTimeLineActivity.class);
                        timelineIntent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId() + "");
                        context.startActivity(timelineIntent);
                    }
                });

                // The category shows only when it is neither null nor the text "null"; a server
                // value that arrives as "null" hides the label.
                if (trips.get(getAdapterPosition()).getCategory() != null && !trips.get(getAdapterPosition()).getCategory().equals("null")) {
                    categoryText.setVisibility(View.VISIBLE);
                    categoryText.setText(trips.get(getAdapterPosition()).getCategory());
                } else categoryText.setVisibility(View.GONE);


                try {
                    // Same empty-list rules as on the other card. Each nested list gets a new
                    // adapter and layout manager on every bind and is hidden when null or empty.
                    if (trips.get(getAdapterPosition()).getUserBeanNewUserList() != null && trips.get(getAdapterPosition()).getUserBeanNewUserList().size() > 0) {
                        flightHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter likesListAdapter = new FlighHighUserListAdapter(context, trips.get(getAdapterPosition()).getUserBeanNewUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flightHighRecycler.setLayoutManager(layoutManager);
                        flightHighRecycler.setAdapter(likesListAdapter);
                        likesListAdapter.notifyDataSetChanged();
                    } else {
                        flightHighRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    if (trips.get(getAdapterPosition()).getLatestCommentedUserList() != null && trips.get(getAdapterPosition()).getLatestCommentedUserList().size() > 0) {
                        latestCommentedRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(context, trips.get(getAdapterPosition()).getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentedRecycler.setLayoutManager(layoutManager);
                        latestCommentedRecycler.setAdapter(latestCommentUserAdapter);
                        latestCommentUserAdapter.notifyDataSetChanged();
                    } else {
                        latestCommentedRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // As on the other card, id 1 hides the options button.
                if (trips.get(getAdapterPosition()).getId() == 1) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                }
                viewAllCommentButton.setText("View All " + trips.get(getAdapterPosition()).getCommentCount());
                likesText.setText("Fligh High " + trips.get(getAdapterPosition()).getFligh_high_count());
                    // The comment box uses the signed-in user's stored picture, not the trip
                    // owner's.
                    Glide.with(context).load("https://www.travelhub.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                Glide.with(context).load("https://www.travelhub.example/" + trips.get(getAdapterPosition()).getCoverImg()).into(tripImage);
                // Tapping the cover opens the zoom screen with a one-item list holding the full
                // cover URL, starting at index 0.
                tripImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add("https://www.travelhub.example/" + getAdapter().trips.get(getAdapterPosition()).getCoverImg());
                        Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                        intent.putStringArrayListExtra("images", urls);
                        intent.putExtra("pos", 0);
                        context.startActivity(intent);
                    }
                });

                // Same owner rule as the other card. Here a non-numeric stored id throws inside
                // the outer try, so binding stops and the rest of the card is left unset.
                if (trips.get(getAdapterPosition()).getTripUser() != null) {
                    Glide.with(context).load("https://www.travelhub.example/" + trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url()).into(userProfileImage);
                    nameText.setText(trips.get(getAdapterPosition()).getTripUser().getName());
                    if (trips.get(getAdapterPosition()).getTripUser().getUserId() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        beenThereImage.setClickable(false);
                    } else
                        beenThereImage.setClickable(true);
                } else {
                    Glide.with(context).load("https://www.travelhub.example/" + MyApplication.sharedPreferences.getKey("profile_img")).into(userProfileImage);
                    nameText.setText(MyApplication.sharedPreferences.getKey("name"));
                    beenThereImage.setClickable(false);
                }


                // The start place is shown with a trailing " To " so that the end place reads
                // after it, for example "Rome To " followed by "Milan". The start text and its
                // icon hide together when the value is null or "null".
                if (trips.get(getAdapterPosition()).getStartLocation() != null && !trips.get(getAdapterPosition()).getStartLocation().equals("null")) {
                    locationText.setText(trips.get(getAdapterPosition()).getStartLocation() + " To ");
                    locationText.setVisibility(View.VISIBLE);
                    locationIcon.setVisibility(View.VISIBLE);

                } else {
                    locationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                }

                // The end place text and its icon are shown or hidden together under the same null
                // and "null" rule.
                if (trips.get(getAdapterPosition()).getEndLocation() != null && !trips.get(getAdapterPosition()).getEndLocation().equals("null")) {
                    endLocationText.setText(trips.get(getAdapterPosition()).getEndLocation());
                    endLocationIcon.setVisibility(View.VISIBLE);
                    endLocationText.setVisibility(View.VISIBLE);
                } else {
                    endLocationIcon.setVisibility(View.GONE);
                    endLocationText.setVisibility(View.GONE);
                }

                // Both place clicks check the value again at click time and open the map screen
                // with the name, latitude and longitude as strings. A null coordinate arrives as
                // the text "null".
                locationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getAdapter().trips.get(getAdapterPosition()).getStartLocation() != null && !getAdapter().trips.get(getAdapterPosition()).getStartLocation().equals("null")) {
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", getAdapter().trips.get(getAdapterPosition()).getStartLocation() + "");
                            intent.putExtra("lat", getAdapter().trips.get(getAdapterPosition()).getStart_lat() + "");
                            intent.putExtra("lng", getAdapter().trips.get(getAdapterPosition()).getStart_lng() + "");
                            context.startActivity(intent);
                        }
                    }
                });

                endLocationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getAdapter().trips.get(getAdapterPosition()).getEndLocation() != null && !getAdapter().trips.get(getAdapterPosition()).getEndLocation().equals("null")) {
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", getAdapter().trips.get(getAdapterPosition()).getEndLocation() + "");
                            intent.putExtra("lat", getAdapter().trips.get(getAdapterPosition()).getEnd_lat() + "");
                            intent.putExtra("lng", getAdapter().trips.get(getAdapterPosition()).getEnd_lng() + "");
                            context.startActivity(intent);
                        }
                    }
                });

                // The post time is passed as text to MyUtils.convertChatDateTime; a null time
                // leaves the view as inflated.
                if (trips.get(getAdapterPosition()).getTime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime(trips.get(getAdapterPosition()).getTime() + ""));
                }
                titleText.setText(trips.get(getAdapterPosition()).getTitle());
                // A dash is the default for each side of the date range.
                String startTime = "-";
                String endTime = "-";
                // A time that is the text "null" goes to the branches below.
                if (trips.get(getAdapterPosition()).getStartTime() != null && !trips.get(getAdapterPosition()).getStartTime().equals("null")
                        && trips.get(getAdapterPosition()).getEndTime() != null && !trips.get(getAdapterPosition()).getEndTime().equals("null")) {
                    // Both dates are usable, so each is formatted by MyUtils.getDate and shown in
                    // its own view.
                    startTime = MyUtils.getDate(trips.get(getAdapterPosition()).getStartTime());
                    endTime = MyUtils.getDate(trips.get(getAdapterPosition()).getEndTime());
                    startDateText.setText(startTime);
                    endDateText.setText(endTime);
                } else if (trips.get(getAdapterPosition()).getStartTime() != null && (trips.get(getAdapterPosition()).getEndTime() == null || trips.get(getAdapterPosition()).getEndTime().equals("null"))) {
                    startTime = MyUtils.getDate(trips.get(getAdapterPosition()).getStartTime());
                    startDateText.setText(startTime);
                    endDateText.setText("-");
                } else if ((trips.get(getAdapterPosition()).getStartTime() == null || trips.get(getAdapterPosition()).getStartTime().equals("null")) && trips.get(getAdapterPosition()).getEndTime() != null) {
                    endTime = MyUtils.getDate(trips.get(getAdapterPosition()).getEndTime());
                    startDateText.setText("-");
                    endDateText.setText(endTime);
                } else {
                    // Neither date is usable: both strings become empty, and the two date views
                    // keep whatever they already showed.
                    startTime = "";
                    endTime = "";
                }
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append(startTime);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.white));
                // 'Start Date' begins at position 0 and ends at 'spannableString.length()'
                spannableString.setSpan(foregroundColorSpan1, 0, spannableString.length(), 0);

                // appending ' To '
                spannableString.append(" To ");
                // Getting the most recent spannableString length()
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.white));
                // 'To' begins at position 'length - 3' and ends at 'spannableString.length()'
                spannableString.setSpan(foregroundColorSpan2, spannableString.length() - 3, spannableString.length(), 0);

                // Appending endTime
                spannableString.append(endTime);
                // Getting the most recent spannableString length()
                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(context.getResources().getColor(R.color.white));
                // 'End Date' begins at position 'length() - endTime.length()' and ends at 'spannableString.length()'
                spannableString.setSpan(foregroundColorSpan3, spannableString.length() - endTime.length(), spannableString.length(), 0);

                // Opens the options sheet for this row, and the delete callback it receives
                // removes the row from this adapter.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet gets the row's fields as strings or raw values. The trip
                        // category fills two argument places, the owner's picture fills two, and
                        // the fixed label "Explore_Trending" is passed too. The row must have a
                        // trip user at click time, because its name, id and picture are read
                        // without a null check.
                        tripBottomSheetFragment = new TripBottomSheetTwoFragment(getAdapter().trips.get(getAdapterPosition()).getId() + "",
                                getAdapterPosition(),
                                getAdapter().trips.get(getAdapterPosition()).getTitle() + "",
                                getAdapter().trips.get(getAdapterPosition()).getTripCategory() + "",
                                getAdapter().trips.get(getAdapterPosition()).getTripCategory() + "",
                                getAdapter().trips.get(getAdapterPosition()).getStartLocation() + "",
                                getAdapter().trips.get(getAdapterPosition()).getEndLocation(),
                                getAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                                getAdapter().trips.get(getAdapterPosition()).getCoverImg(),
                                "Explore_Trending",
                                getAdapter().trips.get(getAdapterPosition()).getStartTime() + "",
                                getAdapter().trips.get(getAdapterPosition()).getEndTime() + "",
                                getAdapter().trips.get(getAdapterPosition()).getStart_lat(),
                                getAdapter().trips.get(getAdapterPosition()).getStart_lng(),
                                getAdapter().trips.get(getAdapterPosition()).getEnd_lat(),
                                getAdapter().trips.get(getAdapterPosition()).getEnd_lng(),
                                getAdapter().trips.get(getAdapterPosition()).getTripUser().getUserId() + "",
                                getAdapter().trips.get(getAdapterPosition()).getTripUser().getName(),
                                getAdapter().trips.get(getAdapterPosition()).getTripUser().getProfile_pic_url(),
                                mainContentLayout,
                                new OnItemClick() {
                                    @Override
                                    public void onClick(String position) {
                                        // The sheet hands the position back as text. For example,
                                        // "3" removes trips[3], and the rows after it shift down
                                        // by one before the removal is announced to the
                                        // RecyclerView.
                                        int pos = Integer.parseInt(position);
                                        trips.remove(pos);
                                        notifyItemRemoved(pos);
                                        // The field holds this sheet, because it was assigned just
                                        // before show was called.
                                        tripBottomSheetFragment.dismiss();
                                    }
                                });

                        // The context must be a MySingleTripActivity for this cast; that
                        // activity's fragment manager hosts the sheet.
                        tripBottomSheetFragment.show(((MySingleTripActivity) context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
                    }
                });

                // set SeekBar Progress
                if (trips.get(getAdapterPosition()).getStartTime() != null && trips.get(getAdapterPosition()).getEndTime() != null) {
                    // Only set when both times are non-null; otherwise the seek bar keeps its
                    // inflated state.
                    tripSeekBar.setEnabled(true);
                    tripSeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(trips.get(getAdapterPosition()).getStartTime() + "", trips.get(getAdapterPosition()).getEndTime() + ""));
                    // ConsumeTouchListener takes every touch, so the bar only displays the
                    // progress of the trip period.
                    tripSeekBar.setOnTouchListener(new ConsumeTouchListener());
                }

                // A row with tagged people gets a horizontal list of them. A null list throws
                // here, and the outer catch then ends the bind, leaving the later listeners and
                // icons unset.
                if (trips.get(getAdapterPosition()).getTaggedPeoples().size() > 0) {
                    moreUsersImage.setVisibility(View.GONE);
                    taggedPeopleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    taggedPeopleRecycler.setAdapter(new TaggedPeopleAdapter(context, trips.get(getAdapterPosition()).getTaggedPeoples()));

                    // The counter shows how many people exceed five: 7 people give "2+" and
                    // exactly 5 give "0+". Fewer than five show the plain count, so 3 gives "3".
                    // The more-people button is visible in both cases.
                    if (trips.get(getAdapterPosition()).getTaggedPeoples().size() >= 5) {
                        int diff = trips.get(getAdapterPosition()).getTaggedPeoples().size() - 5;
                        moreTaggedText.setText(diff + "" + "+");
                        moreUsersImage.setVisibility(View.VISIBLE);
                    } else {
                        int size = trips.get(getAdapterPosition()).getTaggedPeoples().size();
                        moreTaggedText.setText(size + "");
                        moreUsersImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    moreUsersImage.setVisibility(View.GONE);
                }


                // Shows every tagged person in a bottom sheet; nothing opens when the list is null
                // or empty.
                moreFiveOptionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getAdapter().trips.get(getAdapterPosition()).getTaggedPeoples() != null) {
                            List<TaggedPeoplesModel> users = getAdapter().trips.get(getAdapterPosition()).getTaggedPeoples();
                            if (users.size() > 0) {

                                // Inflated with no parent, because the dialog supplies the
                                // container through setContentView.
                                View sheetView = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                                userListSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                                userListSheet.setContentView(sheetView);
                                // The design_bottom_sheet frame exists only after setContentView
                                // has run on the BottomSheetDialog, so this call must come after
                                // it.
                                BottomSheetHelper.configureBehavior((FrameLayout) userListSheet.findViewById
                                        (R.id.
                                                design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
                                userListSheet.show();
                                RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                                // The adapter gets the row's own list, so the sheet shows the same
                                // objects that the card counted.
                                TagedUserListAdapter adapter = new TagedUserListAdapter(users, context);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context,
                                        LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }
                });


                // The like icon is filled only when isLikeCount is exactly 1.
                if (trips.get(getAdapterPosition()).getIsLikeCount() == 1)
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                else
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                // The comment area and the view-all button both open the comment screen with the
                // title and trip id.
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, TripFeedCommentActivity.class);
                        intent.putExtra("title", getAdapter().trips.get(getAdapterPosition()).getTitle() + "");
                        intent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId() + "");
                        context.startActivity(intent);
                    }
                });

                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, TripFeedCommentActivity.class);
                        intent.putExtra("title", getAdapter().trips.get(getAdapterPosition()).getTitle() + "");
                        intent.putExtra("trip_id", getAdapter().trips.get(getAdapterPosition()).getId() + "");
                        context.startActivity(intent);
                    }
                });


                // The click decides by the user's own like at click time: isLikeCount 1 sends
                // unlike_trip, anything else sends like_trip. This handler changes no model field.
                likeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int liked = getAdapter().trips.get(getAdapterPosition()).getIsLikeCount();
                        String userName = "";
                        String userId = "";
                        try {
                            // When the row has no trip user, the owner name and id sent to
                            // analytics stay empty strings.
                            if (getAdapter().trips.get(getAdapterPosition()).getTripUser() != null) {
                                userName = getAdapter().trips.get(getAdapterPosition()).getTripUser().getName() + "";
                                userId = getAdapter().trips.get(getAdapterPosition()).getTripUser().getUserId() + "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (liked == 1) {
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(firebaseAnalytics,
                                    "unlike_trip",
                                    "Trip_More_Post",
                                    getAdapter().trips.get(getAdapterPosition()).getId() + "",
                                    userName,
                                    userId);

                            // The request is queued first and the icon is switched after it;
                            // neither step waits for the server's answer.
                            postLikeAction(getAdapterPosition(), getAdapter().trips.get(getAdapterPosition()).getId(), "unlike_trip");
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        } else {
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(firebaseAnalytics,
                                    "like_trip",
                                    "Trip_More_Post",
                                    getAdapter().trips.get(getAdapterPosition()).getId() + "",
                                    userName,
                                    userId);
                            postLikeAction(getAdapterPosition(), getAdapter().trips.get(getAdapterPosition()).getId(), "like_trip");
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        }
                    }
                });

                // For example, a row with user count "4" and a null been-there count first shows
                // "Been there 4", then equals throws and the text becomes "Been there 0".
                try {
                    beenThereText.setText("Been there " + trips.get(getAdapterPosition()).getBeen_there_user_count());
                    if (trips.get(getAdapterPosition()).getBeen_there_count().equals("1"))
                        beenThereImage.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                    else
                        beenThereImage.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                } catch (Exception e) {
                    e.printStackTrace();
                    beenThereText.setText("Been there " + "0");
                }

                // Opening the list is wrapped, so a bad row only prints its exception.
                beenThereText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int postId = trips.get(getAdapterPosition()).getId();
                            showBottonSheetBeenThere(context, trips.get(getAdapterPosition()).getId() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                // The been-there toggle updates the row and its icon before the request is queued,
                // and it does not wait for the server's answer. A null or non-numeric count raises
                // NumberFormatException, which is caught, and then nothing changes. Setting the
                // listener makes the icon clickable again, so the owner rule above is put back
                // after it.
                boolean beenThereClickable = beenThereImage.isClickable();
                beenThereImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int count = Integer.parseInt(getAdapter().trips.get(getAdapterPosition()).getBeen_there_count());
                            String userName = "";
                            String userId = "";
                            try {
                                if (getAdapter().trips.get(getAdapterPosition()).getTripUser() != null) {
                                    userName = getAdapter().trips.get(getAdapterPosition()).getTripUser().getName() + "";
                                    userId = getAdapter().trips.get(getAdapterPosition()).getTripUser().getUserId() + "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Currently marked: for example, a count of "1" and a user count of
                            // "4" become "0" and "3", the icon empties, and not_been_there is
                            // sent.
                            if (count == 1) {
                                getAdapter().trips.get(getAdapterPosition()).setBeen_there_count("0");
                                beenThereImage.setImageDrawable(getAdapter().context.getDrawable(R.drawable.been_there_unfill));

                                // A user count at zero or below is written back unchanged, so it
                                // is never decremented from there; for example, "0" stays "0".
                                if (Integer.parseInt(getAdapter().trips.get(getAdapterPosition()).getBeen_there_user_count()) > 0) {
                                    int Newcount = Integer.parseInt(getAdapter().trips.get(getAdapterPosition()).getBeen_there_user_count()) - 1;
                                    getAdapter().trips.get(getAdapterPosition()).setBeen_there_user_count(Newcount + "");
                                } else {
                                    int Newcount = Integer.parseInt(getAdapter().trips.get(getAdapterPosition()).getBeen_there_user_count());
                                    getAdapter().trips.get(getAdapterPosition()).setBeen_there_user_count(Newcount + "");

                                }
                                MyUtils.FirebaseAnalyticsActionventBeenThere(firebaseAnalytics,
                                        "not_been_there",
                                        "Trip_BeenThere_Post",
                                        getAdapter().trips.get(getAdapterPosition()).getId() + "",
                                        userName,
                                        userId);
                                postBeenThereAction(getAdapter().trips.get(getAdapterPosition()).getId(), "not_been_there");
                            } else {
                                // Any count other than 1, such as "0" or "2", counts as not
                                // marked. The count becomes "1" and the user count goes up by one,
                                // so "4" becomes "5", and been_there is sent.
                                beenThereImage.setImageDrawable(getAdapter().context.getDrawable(R.drawable.been_there_fill));
                                getAdapter().trips.get(getAdapterPosition()).setBeen_there_count("1");
                                int Newcount = Integer.parseInt(getAdapter().trips.get(getAdapterPosition()).getBeen_there_user_count()) + 1;
                                getAdapter().trips.get(getAdapterPosition()).setBeen_there_user_count(Newcount + "");
                                MyUtils.FirebaseAnalyticsActionventBeenThere(firebaseAnalytics,
                                        "been_there",
                                        "Trip_BeenThere_Post",
                                        getAdapter().trips.get(getAdapterPosition()).getId() + "",
                                        userName,
                                        userId);
                                postBeenThereAction(getAdapter().trips.get(getAdapterPosition()).getId(), "been_there");
                            }
                            // The text is refreshed from the updated row rather than from the
                            // local values.
                            beenThereText.setText("Been there " + getAdapter().trips.get(getAdapterPosition()).getBeen_there_user_count());
                            // The item count is passed as the payload. Since no payload-aware bind
                            // is overridden, the row is bound again in full and reads the updated
                            // counts.
                            getAdapter().notifyItemChanged(getAdapterPosition(), getItemCount());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                });
                beenThereImage.setClickable(beenThereClickable);


            } catch (Exception e) {
                // a failed bind leaves the remaining views of this card unset

            }

        }

        /**
         * Used by the click handlers to reach this adapter's trips and context at click time.
         */
        final SingleTripsFeedAdapterTwo getAdapter() {
            return SingleTripsFeedAdapterTwo.this;
        }
    }

    /**
     * Opens a bottom sheet listing the users who marked the trip and loads them page by page. Each
     * call builds a new list, adapter and scroll listener, so users from an earlier sheet never
     * mix in; only currentPage is shared on the adapter.
     */
    public void showBottonSheetBeenThere(Context context, String trip_id) {

        // Reset so that the first request of this sheet asks for page 1.
        currentPage = 1;
        View sheetView1 = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        beenThereSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        beenThereSheet.setContentView(sheetView1);
        BottomSheetHelper.configureBehavior((FrameLayout) beenThereSheet.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
        beenThereSheet.show();
        RecyclerView recyclerView = sheetView1.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView1.findViewById(R.id.progressBar);
        TextView noDataView = sheetView1.findViewById(R.id.noDataTv);
        // A new list for each sheet; the response listener appends each page to it.
        List<UserBean> users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);
        // The adapter is attached before the first request, so the response listener's
        // notifyDataSetChanged updates this recycler.
        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true, recyclerView, adapter);
        loadBeenThereUsers(context, trip_id, progressBar, users, noDataView, currentPage, adapter);
        // The listener captures this sheet's progress bar, user list and adapter.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // An onScrolled call that finds the last item shown, with no page loading,
                // advances the page and queues another request.
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    // For example, after page 1 loads and the user reaches the end, page 2 is
                    // requested. An empty page adds nothing to the list, and a later scroll to the
                    // end asks for page 3.
                    currentPage++;
                    loadBeenThereUsers(context, trip_id, progressBar, users, noDataView, currentPage, adapter);
                }
                // The base method is called after the paging check.
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


}
