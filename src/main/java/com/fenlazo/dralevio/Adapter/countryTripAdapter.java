/*
 * Shows TripsDataModel entries in a RecyclerView as one of two card layouts, chosen from each
 * entry's type. getItemViewType maps the type to a view type, onCreateViewHolder inflates
 * tripcart_new or tripcart_twonew, and onBindViewHolder fills the card and attaches click
 * listeners built around the holder. Holders read their data back through owner.trips at their
 * adapter position. That makes the trips list shared by the adapter, its holders, those listeners
 * and getLocationFromAddress. enqueueTripRequest sends a trip request on the app's shared Volley
 * queue with a 30 second timeout.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.IOException;
import java.util.List;

import app.network.MuseErrorListener;
import app.network.TripLikeRequestV2;
import app.network.TripResponseListener;

public class countryTripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, load images with Glide and fetch drawables and colors during
     * binding.
     */
    public Context context;
    /**
     * Kept by reference, not copied, so getItemCount, binding, the holders' listeners and
     * getLocationFromAddress all work on the caller's list.
     */
    public List<TripsDataModel> trips;

    public countryTripAdapter(Context context, List<TripsDataModel> trips) {
        this.context = context;
        this.trips = trips;
    }

    /**
     * Matches the entry's type text case-sensitively. unspecified gives 1, trip gives 2, and
     * anything else gives 0, including Trip with a capital letter. A null type makes the string
     * switch throw a NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {

        TripsDataModel model = trips.get(position);

        switch (trips.get(position).getType()) {
            case "unspecified":
                return 1;
            case "trip":
                return 2;
            default:
                return 0;
        }
    }

    public BottomSheetDialog bottomSheetDialog;

    /**
     * Geocodes strAddress with Android's Geocoder, asking for at most five matches, and stores the
     * first match's coordinates as text in start_lat and start_lng of trips[position]. The lookup
     * blocks the calling thread. A null or empty result leaves the entry unchanged, and an
     * IOException is printed.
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
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                latLng.toString();
                location.getLatitude();
                location.getLongitude();
                // Prefixing with "" stores the double as text, e.g. a latitude of 48.85 becomes
                // "48.85".
                trips.get(position).setStart_lat("" + location.getLatitude());
                trips.get(position).setStart_lng("" + location.getLongitude());
            }

        } catch (IOException ex) {

            ex.printStackTrace();
        }
    }

    /**
     * View type 1 gets the tripcart_new card in an AllMemoryHolder. Types 2 and 0 both get the
     * tripcart_twonew card in an AllMemoryHolderTwo. Inflating with attachToRoot false leaves
     * attaching the view to RecyclerView.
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
     * Binds only when the holder class and the entry type agree: AllMemoryHolder with unspecified,
     * or AllMemoryHolderTwo with trip, both compared ignoring case. A type-0 entry whose text is
     * not trip in any case gets an AllMemoryHolderTwo that stays unbound. Trip, however, maps to
     * type 0 and still binds here because this check ignores case.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TripsDataModel model = trips.get(position);

        if (holder instanceof AllMemoryHolder && model.getType().equalsIgnoreCase("unspecified")) {
            // A non-recyclable holder is not reused for another position, so the listeners and
            // Glide targets set below stay with this row.
            holder.setIsRecyclable(false);
            AllMemoryHolder trpholder = (AllMemoryHolder) holder;
            // Each step reads the entry again through trpholder.owner.trips at
            // getAdapterPosition() instead of through model. The catch stops at the first
            // exception, so views handled after the failing step get nothing from this pass.
            try {
                // An entry whose id is 1 gets no options button; any other id shows it.
                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getId() == 1) {
                    trpholder.optionsButton.setVisibility(View.GONE);
                } else {
                    trpholder.optionsButton.setVisibility(View.VISIBLE);
                }
                // Counts are appended as text, e.g. a comment count of 4 shows View All 4.
                trpholder.viewAllCommentButton.setText("View All " + trpholder.owner.trips.get(trpholder.getAdapterPosition()).getCommentCount());
                trpholder.likesText.setText("Fligh High " + trpholder.owner.trips.get(trpholder.getAdapterPosition()).getFligh_high_count());

                // load uppder avatar
                Glide.with(trpholder.owner.context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences
                        .getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(trpholder.commentProfileImage);


                // Each listener built in this method is given the whole holder, not the entry.
                trpholder.optionsButton.setOnClickListener(new ExploreTripClickListener(trpholder));

                // The cover image address is a fixed base address with getCoverImg appended.
                Glide.with(trpholder.owner.context).load("https://www.travelfeed.example/" + trpholder.owner.trips.get(trpholder.getAdapterPosition()).getCoverImg()).into(trpholder.coverImage);
                trpholder.coverImage.setOnClickListener(new MemoryImageClickListener(trpholder));

                // Without a trip user, the card falls back to the profile_img and name values
                // stored in MyApplication.sharedPreferences.
                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTripUser() != null) {

                    Glide.with(trpholder.owner.context).load("https://www.travelfeed.example/" + trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTripUser().getProfile_pic_url()).into(trpholder.userProfilePic);
                    trpholder.nameText.setText(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTripUser().getName());
                } else {

                    Glide.with(trpholder.owner.context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).into(trpholder.userProfilePic);
                    trpholder.nameText.setText(MyApplication.sharedPreferences.getKey("name"));
                }

                // A null holiday location or time leaves that text view as the layout defines it.
                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getHoliday_location() != null) {
                    trpholder.locationText.setText(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getHoliday_location());
                }

                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTime() != null) {
                    // getTime is concatenated with "" so convertChatDateTime always receives a
                    // string.
                    trpholder.dateTimeText.setText(MyUtils.convertChatDateTime(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTime() + ""));
                }
                trpholder.titleText.setText(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTitle());
                trpholder.memoriesIcon.setOnClickListener(new CountryTripTimelineClickListener(trpholder));


                // Only the user's own like (isLikeCount) of exactly 1 shows flyhen.
                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getIsLikeCount() == 1) {
                    trpholder.likeIcon.setImageDrawable(trpholder.owner.context.getDrawable(R.drawable.flyhen));
                } else {
                    trpholder.likeIcon.setImageDrawable(trpholder.owner.context.getDrawable(R.drawable.flyhblc));
                }
                trpholder.commentLayout.setOnClickListener(new CountryTripCommentClickListener(trpholder));

                trpholder.viewAllCommentButton.setOnClickListener(new CountryTripFeedCommentClickListener(trpholder));


                trpholder.likeIcon.setOnClickListener(new CountryTripLikeClickListener(trpholder));

            } catch (Exception e) {
                // binding errors are printed
                e.printStackTrace();
            }

        } else if (holder instanceof AllMemoryHolderTwo && model.getType().equalsIgnoreCase("trip")) {
            holder.setIsRecyclable(false);

            AllMemoryHolderTwo trpholder = (AllMemoryHolderTwo) holder;
            try {


                // The timeline listener is attached before any other step, so it is still set if a
                // later step throws into the catch.
                trpholder.memoriesIcon.setOnClickListener(new CountryTripTwoTimelineClickListener(trpholder));


                // The id rule, the counts, the avatars and the user fallback below match the
                // unspecified card.
                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getId() == 1) {
                    trpholder.optionsButton.setVisibility(View.GONE);
                } else {
                    trpholder.optionsButton.setVisibility(View.VISIBLE);
                }
                trpholder.viewAllCommentButton.setText("View All " + trpholder.owner.trips.get(trpholder.getAdapterPosition()).getCommentCount());
                trpholder.likesText.setText("Fligh High " + trpholder.owner.trips.get(trpholder.getAdapterPosition()).getFligh_high_count());

                // load upper avatar
                Glide.with(trpholder.owner.context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences
                        .getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(trpholder.commentProfileImage);


                Glide.with(trpholder.owner.context).load("https://www.travelfeed.example/" + trpholder.owner.trips.get(trpholder.getAdapterPosition()).getCoverImg()).into(trpholder.coverImage);

                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTripUser() != null) {

                    Glide.with(trpholder.owner.context).load("https://www.travelfeed.example/" + trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTripUser().getProfile_pic_url()).into(trpholder.userProfilePic);
                    trpholder.nameText.setText(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTripUser().getName());
                } else {

                    Glide.with(trpholder.owner.context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).into(trpholder.userProfilePic);
                    trpholder.nameText.setText(MyApplication.sharedPreferences.getKey("name"));
                }

                // Locations


                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getStartLocation() != null && !trpholder.owner.trips.get(trpholder.getAdapterPosition()).getStartLocation().equals("null")) {
                    // A location counts as missing when it is Java null or the text null. A
                    // present start gets a To suffix, e.g. Rome becomes Rome To, and its icon is
                    // shown.
                    trpholder.startLocationText.setText(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getStartLocation() + " To ");
                    trpholder.startLocationText.setVisibility(View.VISIBLE);
                    trpholder.startLocationIcon.setVisibility(View.VISIBLE);

                } else {
                    trpholder.startLocationText.setVisibility(View.GONE);
                    trpholder.startLocationIcon.setVisibility(View.GONE);
                }
                // The end location uses the same missing rule, and its text is shown unchanged.
                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getEndLocation() != null && !trpholder.owner.trips.get(trpholder.getAdapterPosition()).getEndLocation().equals("null")) {
                    trpholder.endLocationText.setText(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getEndLocation());
                    trpholder.endLocationIcon.setVisibility(View.VISIBLE);
                    trpholder.endLocationText.setVisibility(View.VISIBLE);
                } else {
                    trpholder.endLocationIcon.setVisibility(View.GONE);
                    trpholder.endLocationText.setVisibility(View.GONE);
                }

                // Both location listeners are attached even when their texts are hidden.
                trpholder.startLocationText.setOnClickListener(new TripStartLocationClickListener(trpholder));

                trpholder.endLocationText.setOnClickListener(new TripEndLocationClickListener(trpholder));

                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTime() != null) {
                    trpholder.dateTimeText.setText(MyUtils.convertChatDateTime(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTime() + ""));
                }


                trpholder.titleText.setText(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTitle());


                // Both dates start as a dash, which is what the branches below show for a side
                // without a usable date.
                String startTripDate = "-";
                String endTripDate = "-";

                String start_date = trpholder.owner.trips.get(trpholder.getAdapterPosition()).getStartTime();
                String end_date = trpholder.owner.trips.get(trpholder.getAdapterPosition()).getEndTime();

                // Both times present: both dates are shown. Only this branch checks both for Java
                // null before calling getDate; a time that is the text "null" goes to the branches
                // below, and so does an empty end time, which the trips tab sets for a trip with
                // no end.
                if (start_date != null && !"null".equals(start_date) && end_date != null && !"null".equals(end_date) && !"".equals(end_date)) {
                    startTripDate = MyUtils.getDate(start_date);
                    endTripDate = MyUtils.getDate(end_date);

                    trpholder.startDateText.setText(startTripDate);
                    trpholder.endDateText.setText(endTripDate);


                } else if (start_date != null && ("null".equals(end_date) || "".equals(end_date))) {
                    // Reached when start is not Java null, though it may still be the text null,
                    // and end is the text null or empty. The start date is shown and the end shows
                    // a dash.
                    startTripDate = MyUtils.getDate(start_date);
                    trpholder.startDateText.setText(startTripDate);
                    trpholder.endDateText.setText("-");


                } else if ("null".equals(start_date) && end_date != null) {
                    // Reached only when start is the text null and end is set, not the text null
                    // and not empty, because the branch above already takes an empty end.
                    endTripDate = MyUtils.getDate(end_date);

                    trpholder.startDateText.setText("-");
                    trpholder.endDateText.setText(endTripDate);
                } else {
                    // Any other mix, such as a Java-null start, leaves both date text views
                    // unchanged.
                    endTripDate = "";
                    startTripDate = "";
                }

                SpannableStringBuilder tripDateString = new SpannableStringBuilder();
                tripDateString.append(startTripDate);
                tripDateString.setSpan(new ForegroundColorSpan(trpholder.owner.context.getResources().getColor(R.color.white)), 0, tripDateString.length(), 0);
                tripDateString.append(" To ");
                tripDateString.setSpan(new ForegroundColorSpan(trpholder.owner.context.getResources().getColor(R.color.white)), tripDateString.length() - 3, tripDateString.length(), 0);

                tripDateString.append(endTripDate);
                tripDateString.setSpan(new ForegroundColorSpan(trpholder.owner.context.getResources().getColor(R.color.white)), tripDateString.length() - endTripDate.length(), tripDateString.length(), 0);

                // The options listener is set only after the date steps, so an exception above
                // leaves this button without one.
                trpholder.optionsButton.setOnClickListener(new TripBottomSheetClickListener(trpholder));

                // seek bar
                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getStartTime() != null && trpholder.owner.trips.get(trpholder.getAdapterPosition()).getEndTime() != null) {

                    // Only Java null is checked here, so a time with the text null still reaches
                    // getAppCompatSeekBarProgress. If either time is null, the bar keeps its
                    // layout state.
                    trpholder.tripProgressSeekBar.setEnabled(true);
                    trpholder.tripProgressSeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(trpholder.owner.trips.get(trpholder.getAdapterPosition()).getStartTime() + "", trpholder.owner.trips.get(trpholder.getAdapterPosition()).getEndTime() + ""));
                    // A ConsumeTouchListener is set as the bar's touch listener after the progress
                    // is set.
                    trpholder.tripProgressSeekBar.setOnTouchListener(new ConsumeTouchListener());
                }


                //  Tagged Peoples


                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTaggedPeoples().size() > 0) {

                    // The button is hidden first, but both inner branches show it again, so it
                    // ends up visible whenever anyone is tagged.
                    trpholder.moreUsersButton.setVisibility(View.GONE);
                    trpholder.taggedPeopleRecycler.setLayoutManager(new LinearLayoutManager(trpholder.owner.context, LinearLayoutManager.HORIZONTAL, false));
                    // The inner list scrolls horizontally and gets a TaggedPeopleAdapter over this
                    // entry's own tagged list.
                    trpholder.taggedPeopleRecycler.setAdapter(new TaggedPeopleAdapter(trpholder.owner.context, trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTaggedPeoples()));


                    if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTaggedPeoples().size() >= 5) {
                        // With five or more tagged people the label shows the count above five
                        // plus a plus sign, e.g. 7 gives 2+ and 5 gives 0+. With fewer it shows
                        // the plain count, e.g. 3 gives 3.
                        int tagged = trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTaggedPeoples().size() - 5;

                        trpholder.moreTaggedText.setText(tagged + "+");
                        trpholder.moreUsersButton.setVisibility(View.VISIBLE);

                    } else {
                        int tagged = trpholder.owner.trips.get(trpholder.getAdapterPosition()).getTaggedPeoples().size();
                        trpholder.moreTaggedText.setText(tagged + "");
                        trpholder.moreUsersButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    trpholder.moreUsersButton.setVisibility(View.GONE);
                }


                // This layout gets TaggedPeopleClickListener2 whether or not anyone is tagged.
                trpholder.moreOptionsLayout.setOnClickListener(new TaggedPeopleClickListener2(trpholder));


                // Same rule as the first branch: the user's own like picks the icon.
                if (trpholder.owner.trips.get(trpholder.getAdapterPosition()).getIsLikeCount() == 1) {
                    trpholder.likeIcon.setImageDrawable(trpholder.owner.context.getDrawable(R.drawable.flyhen));
                } else {
                    trpholder.likeIcon.setImageDrawable(trpholder.owner.context.getDrawable(R.drawable.flyhblc));
                }
                // The trip card uses its own comment, comment-list and like listener classes,
                // separate from those of the unspecified card.
                trpholder.commentLayout.setOnClickListener(new CountryTripCommentClickListener2(trpholder));


                trpholder.viewAllCommentButton.setOnClickListener(new CountryTripCommentListener(trpholder));


                trpholder.likeIcon.setOnClickListener(new LikeToggleClickListener(trpholder));
            } catch (Exception e) {
                // binding errors are printed
                e.printStackTrace();
            }
        }

    }


    /**
     * Counts every entry, including any that no branch of onBindViewHolder binds.
     */
    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Builds a TripLikeRequestV2 for tripId and link. The request carries a TripResponseListener
     * given this adapter, link and id, and a MuseErrorListener given this adapter. It then joins
     * the shared MyApplication.mRequestQue. The parameter named holder is the adapter that both
     * listeners receive.
     */
    public static void enqueueTripRequest(countryTripAdapter holder, int id, int tripId, String link) {
        final Request<String> jsonObjectRequest = new TripLikeRequestV2(new TripResponseListener(holder, link, id), new MuseErrorListener(holder), tripId, link);
        int socketTimeout = 30000;// 30 seconds
        // Each attempt may wait up to 30000 ms; the retry count and backoff multiplier are
        // Volley's defaults.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        MyApplication.mRequestQue.add(jsonObjectRequest);
    }


    /**
     * Holder for the unspecified card. Its views are looked up once in the constructor, so binding
     * does not search the layout again.
     */
    public class AllMemoryHolder extends RecyclerView.ViewHolder {
        /**
         * Points to the same enclosing adapter as owner; the binding code reads through owner.
         */
        public final countryTripAdapter adapter = countryTripAdapter.this;

        // Adapter that created this holder
        public final countryTripAdapter owner = countryTripAdapter.this;

        public CircularImageView userProfilePic;
        public TextView nameText;
        public TextView dateTimeText;
        public TextView titleText;
        public TextView locationText;
        public ImageView coverImage;

        public FloatingActionButton optionsButton;
        public ImageView memoriesIcon;

        public CircularImageView commentProfileImage;
        public TextView likesText;
        public ImageView likeIcon;
        public RelativeLayout commentLayout;
        public RelativeLayout mainContentContainer;
        public MaterialButton viewAllCommentButton;


        /**
         * Each field is found by id in tripcart_new. An id the layout lacks leaves its field null,
         * and calling a method on it during binding throws into the bind catch.
         */
        public AllMemoryHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.imageView1);

            userProfilePic = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateTimeText = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);

            optionsButton = itemView.findViewById(R.id.optionsButton);

            memoriesIcon = itemView.findViewById(R.id.memories);


            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            mainContentContainer = itemView.findViewById(R.id.main_content_container);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);

        }
    }


    /**
     * Holder for the trip card from tripcart_twonew. On top of the first holder's fields it adds
     * start and end locations and dates, a tagged-people list with its counter, and a progress
     * seek bar.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        public final countryTripAdapter adapter = countryTripAdapter.this;

        // Adapter that created this holder
        public final countryTripAdapter owner = countryTripAdapter.this;

        public CircularImageView userProfilePic;
        public TextView nameText;
        public TextView titleText;
        public TextView startDateText;
        public TextView endDateText;
        public TextView startLocationText, endLocationText;

        public TextView dateTimeText;
        public ImageView coverImage;
        public RelativeLayout moreOptionsLayout;
        public RecyclerView taggedPeopleRecycler;
        public ImageView startLocationIcon, endLocationIcon;
        public ImageView moreUsersButton;
        public TextView moreTaggedText;
        public FloatingActionButton optionsButton;
        public AppCompatSeekBar tripProgressSeekBar;

        public ImageView memoriesIcon;

        public CircularImageView commentProfileImage;
        public TextView likesText;
        public ImageView likeIcon;
        public RelativeLayout commentLayout;
        public RelativeLayout mainContentContainer;
        public MaterialButton viewAllCommentButton;


        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);

            userProfilePic = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            // The start location uses the locationtv id, the same id AllMemoryHolder uses for its
            // single location.
            startLocationText = itemView.findViewById(R.id.locationtv);
            dateTimeText = itemView.findViewById(R.id.date_time);
            coverImage = itemView.findViewById(R.id.imageView1);
            taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            tripProgressSeekBar = (AppCompatSeekBar) itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesIcon = itemView.findViewById(R.id.memories);
            startLocationIcon = itemView.findViewById(R.id.location_icon);
            endLocationText = itemView.findViewById(R.id.locationtv_End);
            endLocationIcon = itemView.findViewById(R.id.location_icon_end);
            startDateText = itemView.findViewById(R.id.date_timetrip);
            endDateText = itemView.findViewById(R.id.dateEnd_timetrip);

            // This is the more_five_option_button view, which onBindViewHolder wires to
            // TaggedPeopleClickListener2.
            moreOptionsLayout = (RelativeLayout) itemView.findViewById(R.id.more_five_option_button);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            mainContentContainer = itemView.findViewById(R.id.main_content_container);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
        }
    }


}
