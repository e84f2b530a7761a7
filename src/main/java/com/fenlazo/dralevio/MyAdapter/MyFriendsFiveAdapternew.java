/*
 * Turns a list of ExploreAllData into a mixed friends feed of trips, pings, muses, hangouts,
 * hangout memories and image, video and audio memories. getItemViewType maps each item's
 * object_type to a number, refined by the trip type or by the first memory file's type.
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills trip cards
 * inline and hands every other kind to its holder's bind method. Like taps flip the cached flag
 * and count on the item, rebind it, and queue a request on MyApplication.mRequestQue. Likes and
 * been-there lists open in bottom sheets that fetch more pages as their list scrolls to its end.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.HashDataActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
import com.fenlazo.dralevio.Adapter.HangoutTagAdapter;
import com.fenlazo.dralevio.Adapter.HangoutTagedUserListAdapter;
import com.fenlazo.dralevio.Adapter.LatestCommentUserAdapter;
import com.fenlazo.dralevio.Adapter.MediaRecyclerAdapter;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.TaggedPeopleAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MuseAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.LocationAddress;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.PostDesTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.jetbrains.annotations.NotNull;

import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;
import app.network.requests.MemoryIdBuilder;
import app.network3.BeenThereAckListener;
import app.network3.FriendFeedErrorListener;
import app.network3.FriendFeedFiveNewErrorListener;
import app.network3.FriendsFeedErrorListener2;
import app.network3.FriendsFiveNewErrorListener;
import app.network3.FriendsHangoutLikeRequest;
import app.network3.HangoutLikeRequest2;
import app.network3.MemoryFlightCountUtils;
import app.network3.MemoryLikeActionRequest;
import app.network3.MyFriendsFeedErrorListener;
import app.network3.PingLikeAckListener;
import app.network3.FriendFeedErrorListener6;
import app.network3.PingLikeResponseListener;
import app.network3.PingLikeUnlikeFeedRequest;
import app.network3.TripLikeListener;
import app.network3.TripLikeRequest3;
import app.network3.TripLikeToggleListener;
import app.network3.TripVisitedToggleRequest;
import app.network3.UnlikeTripDetailListener;

/**
 * The holder classes are inner, non-static classes, so each one reads context, items, glide and
 * analytics from the adapter that created it. Binds mostly capture the payload passed in. Several
 * click handlers instead look up items.get(getAdapterPosition()) at tap time, which needs the
 * holder to still sit at a valid adapter position when it is tapped.
 */
public class MyFriendsFiveAdapternew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used throughout to inflate layouts, build intents and load images. The options and plan
     * sheets cast it to HomeActivity to reach getSupportFragmentManager, so those taps throw
     * ClassCastException unless the adapter was created with a HomeActivity.
     */
    public final Context context;
    public String[] mColors = {"F6007B", "000000"};
    /**
     * Held by reference, not copied, so the caller's list and this adapter's list are the same
     * object. removeAt edits it, and any outside edit needs a matching notify call. Each entry is
     * expected to carry the payload its object_type names, e.g. getTripAllData for 'trip' or
     * getMemoryAllData for 'memory'.
     */
    public final List<ExploreAllData> items;
    /**
     * Only the muse bind uses this RequestManager, passing it to MediaRecyclerAdapter; every other
     * image load here calls Glide.with(context) directly.
     */
    public RequestManager glide;
    /**
     * Static, so every adapter instance shares this one field. Each MuseViewHolder constructor
     * overwrites it. It therefore always refers to the player view of the most recently created
     * muse holder, while bindMuse configures the bound holder's own player view.
     */
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;


    /**
     * Created once per adapter from the context. The video, image, hangout and hangout-memory like
     * toggles pass it to MyUtils.FirebaseAnalyticsActionventLikeUnlike, together with an event
     * action, a post kind, the post id, and the author's name and id.
     */
    public FirebaseAnalytics analytics;


    /**
     * Each holds the dialog most recently opened through the adapter: taggedUsersSheet is set by
     * the hangout tagged-users tap, and likesSheet by showBottonSheet and
     * showBottonSheetBeenThere. A new opening replaces the stored reference. The memory holders
     * keep a likesSheet of their own instead.
     */
    public BottomSheetDialog taggedUsersSheet,likesSheet;
    /**
     * A single page counter shared by showBottonSheet, showBottonSheetBeenThere and
     * showBottonSheetPing. Each opening sets it back to 1, and each end-of-list scroll increments
     * it before the next request, so the first scroll to the end asks for page 2. The memory
     * holders page with their own likesPage field.
     */
    public int likesPage = 1;

    /**
     * Stores the list and request manager as given and takes an analytics instance for the same
     * context. A null list is accepted, and getItemCount then reports 0.
     */
    public MyFriendsFiveAdapternew(Context context, List<ExploreAllData> items, RequestManager glide) {
        this.context = context;

        this.items = items;
        this.glide = glide;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }




    @Override
    public int getItemCount() {
        // A null list counts as empty, so the feed shows no rows rather than throwing before data
        // is set.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        items.get(position).getObject_type();
        // Type numbers are 1 for a trip of type 's' in any case and 5 for any other trip type.
        // Message is 6. Memories whose first file type is 'i', 'v' or 'a' get 2, 3 or 4. Muse is
        // 7, hangout 8 and hangout memory 9. A null or unknown object_type gives 0. Example:
        // 'trip' with type 'S' gives 1, and 'memory' whose first file type is 'v' gives 3.
        if (items.get(position).getObject_type() != null) {
            switch (items.get(position).getObject_type()) {
                // 'trips' and 'trip' are handled the same way. Here the trip payload and its type
                // must be non-null, or getType or equalsIgnoreCase throws out of getItemViewType.
                case "trips":
                    if (items.get(position).getTripAllData().getType().equalsIgnoreCase("s")) {
                        return 1;
                    } else {
                        return 5;
                    }

                case "trip":
                    if (items.get(position).getTripAllData().getType().equalsIgnoreCase("s")) {
                        return 1;
                    } else {
                        return 5;
                    }

                case "message":
                    return 6;

                case "memory":
                    // Only the first document's file type picks the layout, so a memory whose list
                    // starts with an image uses the image layout whatever follows. The payload and
                    // its document list must be non-null and the list non-empty, or get(0) throws.
                    // An unrecognised file type gives 0.
                    switch (items.get(position).getMemoryAllData().getMemoryDocBeanList().get(0).getFile_type()) {
                        case "i":
                            return 2;
                        case "v":
                            return 3;
                        case "a":
                            return 4;
                        default:
                            return 0;
                    }
                case "muse":
                    return 7;
                case "hangout":
                    return 8;

                case "hangout_memory":
                    return 9;

                default:
                    return 0;
            }
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type number gets its own layout and holder. Trip types 1 and 5 both render trips,
        // but through different layouts and holder classes, so their inline binds in
        // onBindViewHolder differ too.
        if (viewType == 1) {

            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.tripcart_threenew, parent, false);

            return new AllMemoryHolderTwo(itemView);
        }else if (viewType == 5) {
            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.unspecified_trip, parent, false);

            return new NewUnspecifiedViewHolder(itemView);
        }else if (viewType == 2) {
            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.memory_images_layout, parent, false);

            return new MemoryImagesViewHolder(itemView);
        } else if (viewType == 6) {
            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.hello_world_new_item_layout, parent, false);

            return new MessageViewHolder(itemView);
        } else if(viewType == 7){
            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.activity_muse_view, parent, false);
            return new MuseViewHolder(itemView);

        } else if (viewType == 8) {
            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.hangout_new_item, parent, false);
            return new HangoutViewHolder(itemView);

        }else if (viewType == 9) {
            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.my_exp_image_layout2, parent, false);
            return new HangoutMemoryViewHolder(itemView);

        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.memory_video_layout, parent, false);

            return new MemoryVideoViewHolder(itemView);
        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(context).
                    inflate(R.layout.memory_audio_layout, parent, false);

            return new MemoryAudioViewHolder(itemView);
        } else {
            // Type 0, and any number not listed above, gets a bare View in an anonymous holder.
            // onBindViewHolder matches none of its instanceof branches for that holder, so such
            // items are never bound and their row shows nothing.
            return new RecyclerView.ViewHolder(new View(context)) {};
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type number. Each branch also checks
        // that the matching payload is present, and a holder whose payload is null is left as
        // inflated.
        ExploreAllData object = items.get(position);
        if (holder instanceof AllMemoryHolderTwo) {
            if (object.getTripAllData() != null) {
                // Marks the holder non-recyclable, so RecyclerView does not hand it to another
                // position, and the nested adapters and click listeners attached below stay with
                // this item. Every branch below makes the same call before binding.
                holder.setIsRecyclable(false);
                AllMemoryHolderTwo tripHolder2 = (AllMemoryHolderTwo) holder;

                TripAllData tripAllData = object.getTripAllData();
                // One try covers the whole single-type trip card, and its catch does nothing. The
                // first exception therefore stops binding the rest of the card, and views after
                // that point keep what the layout inflated.
                try {

                    // Each label is a fixed prefix followed by the raw count string. For example,
                    // comment_count '4' gives 'View All 4', fligh_high_count '12' gives 'Fly High
                    // 12', and a been-there count of '3' gives 'Been there 3'.
                    tripHolder2.viewAllCommentButton.setText("View All " +tripAllData.getComment_count());
                    tripHolder2.likesText.setText("Fly High " +tripAllData.getFligh_high_count());
                    tripHolder2.beenThereText.setText("Been there " +tripAllData.getBeen_there_user_count());


                    tripHolder2.likesText.setOnClickListener(new ShowBottomSheetClickListener(tripHolder2, tripAllData));
                    tripHolder2.beenThereText.setOnClickListener(new ShowBeenThereSheetClickListener(tripHolder2,tripAllData));

                    // The string '1' selects the flyhen drawable, and any other value selects
                    // flyhblc. A null is_liked_count makes equals throw, which ends the bind
                    // through the surrounding catch.
                    if (tripAllData.getIs_liked_count().equals("1")) {
                        tripHolder2.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        tripHolder2.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    // Been-there follows the same string rule: '1' gives been_there_fill and
                    // anything else gives been_there_unfill.
                    if (tripAllData.getBeen_there_count().equals("1")) {
                        tripHolder2.beenThereImage.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                    } else {
                        tripHolder2.beenThereImage.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                    }




                    // The category label takes the category's name when a category object exists.
                    // Otherwise it is set to GONE, so it leaves no gap in the card.
                    if (tripAllData.getCategoryBean() != null && !tripAllData.getCategoryBean().equals("null")) {
                        tripHolder2.categoryText.setVisibility(View.VISIBLE);
                        tripHolder2.categoryText.setText(tripAllData.getCategoryBean().getName());
                    } else {
                        tripHolder2.categoryText.setVisibility(View.GONE);
                    }


                    // The comment-row avatar is the viewer's own picture, read from the stored
                    // profile_img, not the trip author's. ic_no_profile shows while it loads.
                    Glide.with(context).load("https://www.feedhost.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                            .placeholder(R.drawable.ic_no_profile)
                            .into(tripHolder2.commentProfileImage);


                    tripHolder2.commentLayout.setOnClickListener(new TripCommentClickListener3(tripHolder2,tripAllData));
                    // A non-empty fly-high user list gets a new horizontal
                    // FlighHighUserListAdapter on each bind. A null or empty list sets the row to
                    // GONE, so it takes no space.
                    if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size()>0) {
                        tripHolder2.flyHighRecycler.setVisibility(View.VISIBLE);


                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());

                        LinearLayoutManager layoutmanager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                        tripHolder2.flyHighRecycler.setLayoutManager(layoutmanager);
                        tripHolder2.flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        tripHolder2.flyHighRecycler.setVisibility(View.GONE);
                    }

                    // Inner try: a failure while building the latest-commenters list is logged,
                    // and binding continues with the comment button below instead of ending in the
                    // outer catch.
                    try {

                        // Latest commenters are stacked vertically, unlike the horizontal fly-high
                        // row. A null or empty list hides them.
                        if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size()>0) {
                            tripHolder2.latestCommentsRecycler.setVisibility(View.VISIBLE);


                            RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());

                            LinearLayoutManager layoutmanager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                            tripHolder2.latestCommentsRecycler.setLayoutManager(layoutmanager);
                            tripHolder2.latestCommentsRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else {
                            tripHolder2.latestCommentsRecycler.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tripHolder2.viewAllCommentButton.setOnClickListener(new TripFeedCommentClickListener4(tripHolder2,tripAllData));

                    // btnLike
                    tripHolder2.likeImage.setOnClickListener(new FlyHighToggleListener(tripHolder2,tripAllData));

                    // btnVisited
                    tripHolder2.beenThereImage.setOnClickListener(new BeenThereClickListener6(tripHolder2,tripAllData));
                    tripHolder2.memoriesText.setOnClickListener(new TripTimelineClickListener7(tripHolder2,tripAllData));


                    // The cover path is prefixed with the server base address, as every image path
                    // in this adapter is. A tap on the cover goes to TripImageClickListener with
                    // this holder and trip.
                    Glide.with(context).load("https://www.feedhost.example/" + tripAllData.getCover_img()).into(tripHolder2.coverImage);
                    tripHolder2.coverImage.setOnClickListener(new TripImageClickListener(tripHolder2,tripAllData));

                    // The author's picture and name are set only when the user bean exists.
                    // Without it, the name text keeps its layout text.
                    if (tripAllData.getUserBean() != null) {
                        Glide.with(context).load("https://www.feedhost.example/" + tripAllData.getUserBean().getProfile_pic()).into(tripHolder2.userProfileImage);
                        tripHolder2.nameText.setText(tripAllData.getUserBean().getName());
                        // View.setOnClickListener makes a view clickable, so this line must come
                        // after the been-there listener set above to have any effect. The image
                        // stays clickable only when the author's id differs from the viewer's
                        // stored id, compared ignoring case. On the viewer's own trip, taps on it
                        // are ignored.
                        tripHolder2.beenThereImage.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                    }
                    tripHolder2.nameText.setOnClickListener(new OpenFriendProfileClickListener(tripHolder2,tripAllData));

                    // A present start location is shown with ' To ' appended, e.g. 'Lisbon'
                    // becomes 'Lisbon To ', which leads into the end location text. Both null and
                    // the literal string 'null' count as missing and hide the text and its icon.
                    if (tripAllData.getStart_location()!=null && !tripAllData.getStart_location().equals("null")) {
                        tripHolder2.locationText.setText(tripAllData.getStart_location() + " To ");
                        tripHolder2.locationIcon.setVisibility(View.VISIBLE);
                        tripHolder2.locationText.setVisibility(View.VISIBLE);
                    } else {
                        tripHolder2.locationIcon.setVisibility(View.GONE);
                        tripHolder2.locationText.setVisibility(View.GONE);
                    }

                    // The end location is shown or hidden independently of the start, using the
                    // same null and 'null' test. With no start, the card shows only the end
                    // location and its icon.
                    if (tripAllData.getEnd_location()!=null && !tripAllData.getEnd_location().equals("null")) {
                        tripHolder2.endLocationText.setText(tripAllData.getEnd_location());
                        tripHolder2.endLocationIcon.setVisibility(View.VISIBLE);
                        tripHolder2.endLocationText.setVisibility(View.VISIBLE);
                    } else {
                        tripHolder2.endLocationIcon.setVisibility(View.GONE);
                        tripHolder2.endLocationText.setVisibility(View.GONE);
                    }


                    tripHolder2.locationText.setOnClickListener(new StartLocationClickListener(tripHolder2,tripAllData));
                    tripHolder2.endLocationText.setOnClickListener(new EndLocationMapClickListener(tripHolder2,tripAllData));

                    // The time is concatenated into a string before MyUtils.convertChatDateTime
                    // formats it. A null time leaves the text as inflated.
                    if (tripAllData.getTime()!=null) {
                        tripHolder2.dateTimeText.setText(MyUtils.convertChatDateTime("" +tripAllData.getTime()));
                    }
                    tripHolder2.titleText.setText(tripAllData.getTitle());


                    // With both times present, both date texts are formatted with MyUtils.getDate.
                    // With a start only, the end shows '-'. With an end only, the start shows '-'.
                    // With neither, both texts stay as inflated. Example: a set start time and a
                    // null end time show the formatted start and '-' for the end.
                    String startDateTime = "-";
                    String endDateTime = "-";
                    if (tripAllData.getStart_time()!=null && tripAllData.getEnd_time()!=null) {
                        startDateTime = MyUtils.getDate(tripAllData.getStart_time());
                        endDateTime = MyUtils.getDate(tripAllData.getEnd_time());
                        tripHolder2.startDateText.setText(startDateTime);
                        tripHolder2.endDateText.setText(endDateTime);
                    } else if (tripAllData.getStart_time()!=null && (tripAllData.getEnd_time()==null || tripAllData.getEnd_time().equals("null"))) {
                        startDateTime = MyUtils.getDate(tripAllData.getStart_time());
                        tripHolder2.startDateText.setText(startDateTime);
                        tripHolder2.endDateText.setText("-");
                        endDateTime = "-";
                    } else if ((tripAllData.getStart_time()==null || tripAllData.getStart_time().equals("null")) && tripAllData.getEnd_time()!=null) {
                        endDateTime = MyUtils.getDate(tripAllData.getEnd_time());
                        tripHolder2.startDateText.setText("-");
                        tripHolder2.endDateText.setText(endDateTime);
                    } else {
                        startDateTime = "";
                        endDateTime = "";
                    }

                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    spannable.append(startDateTime);
                    spannable.setSpan(
                            new ForegroundColorSpan(this.context.getResources().getColor(R.color.white)),
                            0,
                            spannable.length(),
                            0
                    );
                    spannable.append(" To ");
                    spannable.setSpan(
                            new ForegroundColorSpan(this.context.getResources().getColor(R.color.white)),
                            spannable.length() - 3,
                            spannable.length(),
                            0
                    );
                    spannable.append(endDateTime);
                    spannable.setSpan(
                            new ForegroundColorSpan(this.context.getResources().getColor(R.color.white)),
                            spannable.length() - endDateTime.length(),
                            spannable.length(),
                            0
                    );

                    tripHolder2.optionsButton.setOnClickListener(new TripDetailsClickListener2(tripHolder2,tripAllData));

                    // Progress is set only when both times exist.
                    // MyUtils.getAppCompatSeekBarProgress receives both times as strings, and its
                    // result goes onto the seek bar, which also gets a ConsumeTouchListener4 as
                    // its touch listener. Without both times, the bar keeps its inflated state.
                    if (tripAllData.getStart_time()!=null && tripAllData.getEnd_time()!=null) {
                        tripHolder2.tripProgressBar.setEnabled(true);
                        tripHolder2.tripProgressBar.setProgress(MyUtils.getAppCompatSeekBarProgress(""+tripAllData.getStart_time(), ""+tripAllData.getEnd_time()));
                        tripHolder2.tripProgressBar.setOnTouchListener(new ConsumeTouchListener4());
                    }
                    // The text next to the tagged avatars shows the overflow beyond five once five
                    // or more people are tagged: 7 tagged gives "2+", and exactly 5 gives "0+".
                    // Below five it shows the plain count, e.g. 3 gives "3". A trip with no tagged
                    // people may have no list; the button is hidden then.
                    if (tripAllData.getTaggedPeoplesModels() != null && tripAllData.getTaggedPeoplesModels().size() > 0) {
                        tripHolder2.moreUsersButton.setVisibility(View.VISIBLE);
                        tripHolder2.taggedPeopleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        tripHolder2.taggedPeopleRecycler.setAdapter(new TaggedPeopleAdapter(context, tripAllData.getTaggedPeoplesModels()));

                        if (tripAllData.getTaggedPeoplesModels().size() >= 5) {
                            int count = tripAllData.getTaggedPeoplesModels().size() - 5;
                            tripHolder2.moreTaggedText.setText(count + "+");
                        } else {
                            int count = tripAllData.getTaggedPeoplesModels().size();
                            tripHolder2.moreTaggedText.setText("" + count);
                            tripHolder2.moreUsersButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tripHolder2.moreUsersButton.setVisibility(View.GONE);
                    }

                    // This listener is given only the holder, not the trip data, unlike the other
                    // listeners set on this card.
                    tripHolder2.moreOptionsLayout.setOnClickListener(new TaggedUsersClickListener3(tripHolder2));
                } catch (Exception e) {

                }
            }
        }else if (holder instanceof NewUnspecifiedViewHolder) {
            // Cards for trips whose type is not 's'. The pattern follows the single-type card, but
            // uses holiday_location instead of start and end places and has no dates, tagged
            // people or progress bar. One try whose catch does nothing covers the card, so the
            // first exception stops the rest of its bind.
            if (object.getTripAllData() != null) {
                holder.setIsRecyclable(false);
                NewUnspecifiedViewHolder tripHolder = (NewUnspecifiedViewHolder) holder;
                TripAllData myTripData = object.getTripAllData();
                if(myTripData!=null) {
                    try {
                        tripHolder.memoriesImage.setOnClickListener(new TripTimelineClickListener9(tripHolder,myTripData));
                        // The cover loads only when a path exists. With none, the image keeps what
                        // the layout gave it.
                        if (myTripData.getCover_img() != null) {
                            Glide.with(context)
                                    .load("https://www.feedhost.example/" + myTripData.getCover_img())
                                    .into(tripHolder.coverImage);
                        }


                        tripHolder.coverImage.setOnClickListener(new FriendsImageClickListener(tripHolder,myTripData));

                        // As on the single-type card, the author's picture and, further down, the
                        // name depend on the user bean being present.
                        if (myTripData.getUserBean() != null) {
                            Glide.with(context)
                                    .load("https://www.feedhost.example/" + myTripData.getUserBean().getProfile_pic())
                                    .into(tripHolder.userProfileImage);
                        }

                        if (myTripData.getTitle() != null) {
                            tripHolder.titleText.setText(myTripData.getTitle());
                        }


                        if (myTripData.getUserBean() != null) {
                            tripHolder.nameText.setText(myTripData.getUserBean().getName());
                            tripHolder.beenThereImage.setClickable(!myTripData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                        }


                            try {

                                // Inner try: a failure in the fly-high row is logged, and the bind
                                // carries on with the latest commenters.
                                if (myTripData.getUserBeanNewUserList() != null && myTripData.getUserBeanNewUserList().size()>0) {
                                    tripHolder.flyHighRecycler.setVisibility(View.VISIBLE);


                                    RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, myTripData.getUserBeanNewUserList());

                                    LinearLayoutManager layoutmanager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                                    tripHolder.flyHighRecycler.setLayoutManager(layoutmanager);
                                    tripHolder.flyHighRecycler.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    tripHolder.flyHighRecycler.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        try {

                            // The latest commenters go in a vertical list and are hidden when the
                            // list is null or empty, as on the single-type card.
                            if (myTripData.getLatestCommentedUserList() != null && myTripData.getLatestCommentedUserList().size()>0) {
                                tripHolder.latestCommentsRecycler.setVisibility(View.VISIBLE);


                                RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, myTripData.getLatestCommentedUserList());

                                LinearLayoutManager layoutmanager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                                tripHolder.latestCommentsRecycler.setLayoutManager(layoutmanager);
                                tripHolder.latestCommentsRecycler.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }else {
                                tripHolder.latestCommentsRecycler.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        tripHolder.nameText.setOnClickListener(new FriendProfileClickListener(tripHolder,myTripData));


                        // holiday_location is the only place shown on this card. A null value
                        // leaves the text as inflated, and no icon is toggled.
                        if (myTripData.getHoliday_location() != null) {
                            tripHolder.locationText.setText(myTripData.getHoliday_location());


                        }


                        if (myTripData.getTime() != null) {
                            tripHolder.dateTimeText.setText(MyUtils.convertChatDateTime("" + myTripData.getTime()));
                        }

                        // Title taps go to FriendProfileClickListener12, built with this holder
                        // and trip.
                        tripHolder.titleText.setOnClickListener(new FriendProfileClickListener12(tripHolder,myTripData));
                        // A view keeps only one click listener, so this call replaces the
                        // FriendProfileClickListener set on nameText earlier in this bind. Name
                        // taps reach FriendsFiveProfileClickListener.
                        tripHolder.nameText.setOnClickListener(new FriendsFiveProfileClickListener(tripHolder,myTripData));
                        // The share listener receives only the holder, not the trip data.
                        tripHolder.shareLayout.setOnClickListener(new ShareTripClickListener2(tripHolder));
                        tripHolder.optionsButton.setOnClickListener(new TripDetailsClickListener(tripHolder,myTripData));




                        // Fly High
                        tripHolder.viewAllCommentButton.setText("View All " +myTripData.getComment_count());
                        // Labels use the same prefix-plus-raw-count form as the single-type trip
                        // card.
                        tripHolder.likesText.setText("Fly High " +myTripData.getFligh_high_count());
                        tripHolder.beenThereText.setText("Been there " +myTripData.getBeen_there_user_count());

                        // Load trip likes
                        tripHolder.likesText.setOnClickListener(new TripOptionsClickListener3(tripHolder,myTripData));


                        // Been There
                        tripHolder.beenThereText.setOnClickListener(new BeenThereSheetClickListener(tripHolder,myTripData));


                        // Change LIKE UNlike
                        if (Integer.parseInt(myTripData.getIs_liked_count())==1) {
                            // Reached when is_liked_count parses to the int 1, so a value such as
                            // '01' also selects the filled icon. A non-numeric or null value
                            // throws in the condition and ends the bind.
                            tripHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        } else {
                            tripHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        }


                        // Been-there uses the string test here, so only '1' gives the filled
                        // drawable.
                        if (myTripData.getBeen_there_count().equals("1")) {
                            tripHolder.beenThereImage.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                        } else {
                            tripHolder.beenThereImage.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                        }

                        // The comment row and the View All button get separate listener classes,
                        // each built with this holder and trip.
                        tripHolder.commentLayout.setOnClickListener(new OpenTripFeedCommentsClickListener(tripHolder,myTripData));
                        tripHolder.viewAllCommentButton.setOnClickListener(new TripFeedCommentOpenListener(tripHolder,myTripData));

                        // Like and been-there taps go to TripLikeToggleClickListener and
                        // BeenThereClickListener8, each given this holder and trip.
                        tripHolder.likeImage.setOnClickListener(new TripLikeToggleClickListener(tripHolder,myTripData));
                        tripHolder.beenThereImage.setOnClickListener(new BeenThereClickListener8(tripHolder,myTripData));
                    } catch (Exception e) {

                    }
                }
            }
        }  else if (holder instanceof MessageViewHolder) {
            // The remaining kinds bind inside their holders. Each bind method receives the payload
            // from this position and captures it in the click handlers it creates.
            if (object.getPingAllData() != null) {
                holder.setIsRecyclable(false);
                ((MessageViewHolder) holder).bindPing(object.getPingAllData());
            }
        } else if (holder instanceof MuseViewHolder) {
            if (object.getMuseAllData() != null) {
                holder.setIsRecyclable(false);
                ((MuseViewHolder) holder).bindMuse(object.getMuseAllData());
            }
        } else if (holder instanceof HangoutViewHolder) {
            if (object.getHangoutAllData() != null) {
                holder.setIsRecyclable(false);
                ((HangoutViewHolder) holder).bindHangout(object.getHangoutAllData());
            }
        } else if (holder instanceof HangoutMemoryViewHolder) {
            if (object.getHangoutMemoryAllData() != null) {
                holder.setIsRecyclable(false);
                ((HangoutMemoryViewHolder) holder).bindHangoutMemory(object.getHangoutMemoryAllData());
            }
        } else if (holder instanceof MemoryImagesViewHolder) {
            if (object.getMemoryAllData() != null) {
                holder.setIsRecyclable(false);
                ((MemoryImagesViewHolder) holder).bindImagesMemory(object.getMemoryAllData());
            }
        } else if (holder instanceof MemoryVideoViewHolder) {
            if (object.getMemoryAllData() !=null) {
                holder.setIsRecyclable(false);
                ((MemoryVideoViewHolder) holder).bindVideoMemory(object.getMemoryAllData());
            }
        } else if (holder instanceof MemoryAudioViewHolder) {
            if (object.getMemoryAllData() != null) {
                holder.setIsRecyclable(false);
                ((MemoryAudioViewHolder) holder).bindAudioMemory(object.getMemoryAllData());
            }
        }
    }



    // For Memory Audio
    public final class MemoryAudioViewHolder extends RecyclerView.ViewHolder {
        public TextView postText, nameText, locationText, timeText, likesText;
        public FloatingActionButton optionsButton, stopAudioButton, muteAudioButton, repeatAudioButton;
        public CircularImageView profileImage, commentProfileImage;
        public RecyclerView flyHighRecycler;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public MaterialButton viewAllCommentButton;
        public LinearLayout shareLayout;
        /**
         * A holder-level likes sheet and page counter for this memory's likes list, separate from
         * the adapter's likesSheet and likesPage. Each opening from likesText resets the page to
         * 1.
         */
        public BottomSheetDialog likesSheet;
        public int likesPage = 1;


        public MemoryAudioViewHolder(@NonNull View memboview) {
            super(memboview);
            LinearLayout linearLayout = memboview.findViewById(R.id.memoryLayout);
            profileImage = memboview.findViewById(R.id.profileIv);
            commentProfileImage = memboview.findViewById(R.id.commentProfileIv);
            nameText = memboview.findViewById(R.id.nameTv);
            locationText = memboview.findViewById(R.id.locationTv);
            postText = memboview.findViewById(R.id.postTv);
            timeText = memboview.findViewById(R.id.timeTv);
            likesText = memboview.findViewById(R.id.likesTv);
            viewAllCommentButton = memboview.findViewById(R.id.viewAllCommentButton);
            commentLayout = memboview.findViewById(R.id.commentLayout);
            likeImage = memboview.findViewById(R.id.likeIv);
            FloatingActionButton playAudioButton = memboview.findViewById(R.id.play_audio_button);
            stopAudioButton = memboview.findViewById(R.id.stop_audio_button);
            muteAudioButton = memboview.findViewById(R.id.mute_audio_button);
            repeatAudioButton = memboview.findViewById(R.id.repeat_audio_button);
            CircularSeekBar circularSeekBar = memboview.findViewById(R.id.audio_progress_seek_bar);
            TextView startTimeText = memboview.findViewById(R.id.start_time_text_view);
            TextView totalTimeText = memboview.findViewById(R.id.total_time_text_view);

            shareLayout = memboview.findViewById(R.id.shareLayout);
            flyHighRecycler = memboview.findViewById(R.id.fligh_highRecyclerView);
            optionsButton = memboview.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Requests one page of the memory's likes. MyUtils.checkConnection runs first, then the
         * sheet's progress bar is shown, then the request for memoryId and page goes on the shared
         * queue. The response listener gets the same progress bar, empty-state text, user list and
         * adapter the sheet displays. The error listener gets the context and the progress bar.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userList, TextView noDataText, int page, UserLikesListAdapter likesAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new com.fenlazo.dralevio.Adapter.AudioLikesRequest("https://www.feedhost.example/api/user/get-memory-likes/" + memoryId + "?page=" + page,
                    new com.fenlazo.dralevio.Adapter.AudioLikesListener(progressBar, noDataText, userList, likesAdapter),
                    new com.fenlazo.dralevio.Adapter.AudioLikesErrorListener(context, progressBar));
            // Volley DefaultRetryPolicy with a 30000 ms initial timeout, one retry and a backoff
            // multiplier of 1.0, so the retry also waits 30 seconds. Every request queued in this
            // adapter uses the same policy.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Binds author, texts, the fly-high list, and the like, comment and share actions for an
         * audio memory. Like the other memory binds, this one is wrapped in a try, so a throw
         * here ends the bind at that step and is logged.
         */
        public final void bindAudioMemory(final MemoryAllData memoryAllData) {
            if (memoryAllData != null) {
                try {
                // Both ids are parsed to int before comparing, so '007' and '7' match. The options
                // button is visible only on the viewer's own memories. A non-numeric or null id
                // throws here, and the outer catch ends the bind before any text is set.
                if (Integer.parseInt(memoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);

                } else {
                    optionsButton.setVisibility(View.VISIBLE);

                }



                optionsButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // The id and position are read at tap time from items through
                        // getAdapterPosition. 'a' is passed, the same letter getItemViewType maps
                        // to the audio layout. The cast needs the adapter's context to be a
                        // HomeActivity.
                        MemoryOptionsFragment memoryPlanBottomSheetFragment = new MemoryOptionsFragment("" + items.get(getAdapterPosition()).getMemoryAllData().getId(), getAdapterPosition(),"a");
                        memoryPlanBottomSheetFragment.show(((HomeActivity) context)
                                .getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());
                    }
                });


                // Both the header avatar and the comment-row avatar show the memory author's
                // picture. The user bean must be non-null here, or the bind ends in the catch.
                Glide.with(context).load("https://www.feedhost.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(this.profileImage);
                Glide.with(context).load("https://www.feedhost.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(this.commentProfileImage);
                // Stop only shows a short toast; this holder does not touch any player.
                this.stopAudioButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        Toast.makeText(context, "stop playing ", Toast.LENGTH_SHORT).show();
                    }
                });
                // mute and repeat have no action yet
                this.muteAudioButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                    }
                });
                this.repeatAudioButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                    }
                });
                // Location, post text and author name are set without null checks on the strings.
                // The user bean must already be non-null from the avatar loads above.
                locationText.setText(memoryAllData.getLocation());
                postText.setText(memoryAllData.getPost_text());
                nameText.setText(memoryAllData.getUserBean().getName());
                nameText.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        Intent intent = new Intent(MyFriendsFiveAdapternew.this.context, FriendProfileActivity.class);
                        // Profile intent: user_id is the viewer's stored id read through
                        // PreferenceReader, and friend_id is the author's id as a string. The
                        // author's name and picture are added for FriendProfileActivity.
                        intent.putExtra("user_id", PreferenceReader.getValue(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
                        intent.putExtra("friend_id", "" + memoryAllData.getUserBean().getId() + "");
                        intent.putExtra("name", memoryAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                        MyFriendsFiveAdapternew.this.context.startActivity(intent);
                    }
                });

                // Inner try: a fly-high failure is logged, and the bind goes on to the time and
                // counts.
                try {
                    if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size()>0) {
                        this.flyHighRecycler.setVisibility(View.VISIBLE);

                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(MyFriendsFiveAdapternew.this.context, memoryAllData.getUserBeanNewUserList());

                        LinearLayoutManager layoutmanager = new LinearLayoutManager(MyFriendsFiveAdapternew.this.context, LinearLayoutManager.HORIZONTAL, false);

                        this.flyHighRecycler.setLayoutManager(layoutmanager);
                        this.flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        this.flyHighRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The time goes through MyUtils.convertTripDateTime here, while the trip cards use
                // convertChatDateTime.
                timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));
                // The comment label is 'View All ' plus comment_count, e.g. '3' gives 'View All
                // 3'; the trailing empty append adds nothing.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("View All ");
                stringBuilder.append(memoryAllData.getComment_count());
                stringBuilder.append("");
                viewAllCommentButton.setText(stringBuilder.toString());
                TextView textView = this.likesText;
                StringBuilder sb = new StringBuilder();
                // MemoryFlightCountUtils.showFlightHighCount writes the fly-high label into
                // likesText from the memory and a builder already holding 'Fly High '. The like
                // toggle below calls it again after changing the count.
                MemoryFlightCountUtils.showFlightHighCount(memoryAllData, sb.append("Fly High "), textView);
                this.likesText.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        Context context = MyFriendsFiveAdapternew.this.context;
                        // Each tap builds a new sheet at page 1 with a fresh empty list and
                        // adapter, so nothing from an earlier opening carries over. memoryId comes
                        // from MemoryIdBuilder.buildMemoryId for this memory.
                        String memoryId = MemoryIdBuilder.buildMemoryId(memoryAllData, new StringBuilder(), "");
                        likesPage = 1;
                        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                        likesSheet.setContentView(sheetView);
                        // design_bottom_sheet is the frame BottomSheetDialog wraps the content in,
                        // so it can only be found after setContentView. Setting STATE_EXPANDED
                        // opens the sheet fully expanded rather than at its peek height.
                        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) likesSheet.findViewById(R.id.design_bottom_sheet));
                        bottomSheetBehavior.setSkipCollapsed(false);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        likesSheet.show();
                        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
                        TextView textView = sheetView.findViewById(R.id.noDataTv);
                        ArrayList<UserBean> userList = new ArrayList<UserBean>();
                        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userList, context);

                        // RecyclerViewHelper.setupRecyclerView attaches the adapter to the list
                        // before page 1 is requested.
                        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);
                        loadMemoryLikes(context, memoryId, progressBar, userList, textView, likesPage, likesAdapter);
                        // LoadMoreScrollListener receives this holder plus the same memory id,
                        // progress bar, list, empty text and adapter that were passed to
                        // loadMemoryLikes above.
                        recyclerView.setOnScrollListener(new LoadMoreScrollListener(MemoryAudioViewHolder.this,context,memoryId,progressBar,userList,textView,likesAdapter));
                    }
                });
                // is_liked_count is parsed as an int: 1 selects flyhen and anything else selects
                // flyhblc.
                if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                    this.likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhen));
                } else {
                    this.likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhblc));
                }
                this.likeImage.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Flips the cached like state before anything is sent. Example:
                        // is_liked_count '1' with fligh_high_count '5' becomes '0' and '4', with
                        // action 'unlike_trip'. From '0' with '5', it becomes '1' and '6', with
                        // 'like_trip'.
                        String action = "like_trip";
                        if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                            action = "unlike_trip";
                            memoryAllData.setIs_liked_count(String.valueOf(0));
                            likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhblc));
                            // Unliking never takes the count below zero: a count of '0' is written
                            // back as '0'.
                            if (Integer.parseInt(memoryAllData.getFligh_high_count()) > 0) {
                                memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) - 1) + "");
                            } else {
                                memoryAllData.setFligh_high_count(Integer.parseInt(memoryAllData.getFligh_high_count()) + "");
                            }
                        } else {
                            likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhen));
                            memoryAllData.setIs_liked_count(String.valueOf(1));
                            memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) + 1) + "");
                        }
                        MemoryFlightCountUtils.showFlightHighCount(memoryAllData, new StringBuilder("Fly High "), likesText);
                        // The payload is the item count boxed as an Integer. This adapter does not
                        // override the payload form of onBindViewHolder, so RecyclerView calls the
                        // two-argument form and the whole item is bound again from the updated
                        // flag and count.
                        MyFriendsFiveAdapternew.this.notifyItemChanged(getAdapterPosition(), Integer.valueOf(MyFriendsFiveAdapternew.this.getItemCount()));
                        // The server call comes last, after the icon, flag and label already show
                        // the new state. sendMemoryLike needs the memory id to parse as an int.
                        MyFriendsFiveAdapternew.sendMemoryLike(MyFriendsFiveAdapternew.this, Integer.parseInt(memoryAllData.getId()), action + "");

                    }
                });


                // Both the comment row and the View All button open CommentsActivityMemory with
                // the memory id as comment_id.
                this.commentLayout.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {


                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        intent.putExtra("comment_id", memoryAllData.getId() + "");
                        context.startActivity(intent);
                    }
                });
                this.viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        Intent intent = new Intent(MyFriendsFiveAdapternew.this.context, CommentsActivityMemory.class);
                        intent.putExtra("comment_id", memoryAllData.getId() + "");
                        MyFriendsFiveAdapternew.this.context.startActivity(intent);
                    }
                });
                this.shareLayout.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Reads the item at the current adapter position, not the bound memory,
                        // and shares its first document's file with its post text. That memory
                        // must hold at least one document.
                        Object item = MyFriendsFiveAdapternew.this.items.get(getAdapterPosition()).getMemoryAllData().getMemoryDocBeanList().get(0);
                        MyUtils.sharePostAudioVideoItem(MyFriendsFiveAdapternew.this.context, ((MemoryDocBean) item).getFile(), MyFriendsFiveAdapternew.this.items.get(getAdapterPosition()).getMemoryAllData().getPost_text());
                    }
                });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // For Memory Video
    public final class MemoryVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView postText, nameText, locationText, timeText, likesText;
        public CircularImageView profileImage, commentProfileImage;
        public RecyclerView flyHighRecycler,latestCommentsRecycler;
        public RelativeLayout commentLayout;
        public MaterialButton viewAllCommentButton;
        public ImageView likeImage;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        /**
         * A per-holder sheet and page counter for the video memory's likes list, reset to page 1
         * on each opening.
         */
        public BottomSheetDialog likesSheet;
        public int likesPage = 1;


        public MemoryVideoViewHolder(@NonNull View memboview) {
            super(memboview);
            LinearLayout linearLayout = memboview.findViewById(R.id.memoryLayout);
            profileImage = memboview.findViewById(R.id.profileIv);
            commentProfileImage = memboview.findViewById(R.id.commentProfileIv);
            nameText = memboview.findViewById(R.id.nameTv);
            locationText = memboview.findViewById(R.id.locationTv);
            postText = memboview.findViewById(R.id.postTv);
            timeText = memboview.findViewById(R.id.timeTv);
            likesText = memboview.findViewById(R.id.likesTv);
            viewAllCommentButton = memboview.findViewById(R.id.viewAllCommentButton);
            commentLayout = memboview.findViewById(R.id.commentLayout);
            likeImage = memboview.findViewById(R.id.likeIv);

            shareLayout = memboview.findViewById(R.id.shareLayout);
            flyHighRecycler = memboview.findViewById(R.id.fligh_highRecyclerView);
            latestCommentsRecycler = memboview.findViewById(R.id.LatestCommentedRecyclerView);
            optionsButton = memboview.findViewById(R.id.optionsFloatingActionButton);


        }

        /**
         * Same request flow as the audio holder's loadMemoryLikes, using the video request and
         * listener classes and the same endpoint and paging.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userList, TextView noDataText, int page, UserLikesListAdapter likesAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new com.fenlazo.dralevio.Adapter.VideoLikesRequest("https://www.feedhost.example/api/user/get-memory-likes/" + memoryId + "?page=" + page,
                    new com.fenlazo.dralevio.Adapter.VideoLikesListener(progressBar, noDataText, userList, likesAdapter),
                    new com.fenlazo.dralevio.Adapter.VideoLikesErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(request);
        }

        public final void bindVideoMemory(final MemoryAllData memoryAllData) {
            if (memoryAllData != null) {
                try {
                    // Owner check as in the audio bind: the ids are compared as ints, and options
                    // are shown only on the viewer's own memory. A non-numeric id throws, and the
                    // outer catch, which does nothing, ends the bind.
                    if (Integer.parseInt(memoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        this.optionsButton.setVisibility(View.GONE);

                    } else {
                        this.optionsButton.setVisibility(View.VISIBLE);

                    }


                    this.optionsButton.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            // 'v' is passed here, the letter getItemViewType maps to video. The id
                            // and position are read at tap time.
                            MemoryOptionsFragment memoryPlanBottomSheetFragment = new MemoryOptionsFragment("" + items.get(getAdapterPosition()).getMemoryAllData().getId(), MemoryVideoViewHolder.this.getAdapterPosition(),"v");
                            memoryPlanBottomSheetFragment.show(((HomeActivity) context)
                                    .getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());

                        }
                    });


                    // Both avatars show the memory author's picture, as in the audio holder.
                    Glide.with(MyFriendsFiveAdapternew.this.context).load("https://www.feedhost.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(this.profileImage);
                    Glide.with(context).load("https://www.feedhost.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                    locationText.setText(memoryAllData.getLocation());
                    this.postText.setText(memoryAllData.getPost_text());
                    this.nameText.setText(memoryAllData.getUserBean().getName());
                    nameText.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            Intent intent = new Intent(MyFriendsFiveAdapternew.this.context, FriendProfileActivity.class);
                            intent.putExtra("user_id", PreferenceReader.getValue(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
                            intent.putExtra("friend_id", "" + memoryAllData.getUserBean().getId() + "");


                            intent.putExtra("name", memoryAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                            MyFriendsFiveAdapternew.this.context.startActivity(intent);
                        }
                    });


                    // Both labels are written directly from the raw counts on bind, e.g.
                    // fligh_high_count '7' gives 'Fly High 7'. After a like tap, the label is
                    // rewritten through MemoryFlightCountUtils instead.
                    this.timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));
                    this.viewAllCommentButton.setText("View All " + memoryAllData.getComment_count());
                    this.likesText.setText("Fly High " + memoryAllData.getFligh_high_count());

                    // Opens the same kind of likes sheet as the audio holder: a new dialog, list
                    // and adapter at page 1 on every tap.
                    this.likesText.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            Context context = MyFriendsFiveAdapternew.this.context;
                            String memoryId = MemoryIdBuilder.buildMemoryId(memoryAllData, new StringBuilder(), "");
                            likesPage = 1;
                            View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                            likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                            likesSheet.setContentView(sheetView);
                            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) likesSheet.findViewById(R.id.design_bottom_sheet));
                            bottomSheetBehavior.setSkipCollapsed(false);
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            likesSheet.show();
                            RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                            ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
                            TextView textView = sheetView.findViewById(R.id.noDataTv);
                            ArrayList<UserBean> userList = new ArrayList<UserBean>();
                            UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userList, context);

                            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);
                            loadMemoryLikes(context, memoryId, progressBar, userList, textView, likesPage, likesAdapter);
                            // LikesListScrollListener3 receives this holder and the same sheet
                            // objects as the first loadMemoryLikes call.
                            recyclerView.setOnScrollListener(new LikesListScrollListener3(MemoryVideoViewHolder.this,context,memoryId,progressBar,userList,textView,likesAdapter));
                        }
                    });


                    if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                        this.likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhen));
                    } else {
                        this.likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhblc));
                    }

                    likeImage.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            // Two action strings are used. action names the analytics event,
                            // 'like_Memory_Video' or 'unlike_Memory_Video'. action2, 'like_trip'
                            // or 'unlike_trip', goes to the server through sendMemoryLike.
                            String action;
                            String action2;
                            if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                                memoryAllData.setIs_liked_count("0");
                                likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhblc));
                                // As in the audio toggle, an unlike on a count of '0' keeps '0',
                                // and any higher count drops by one, e.g. '5' becomes '4'.
                                if (Integer.parseInt(memoryAllData.getFligh_high_count()) > 0) {
                                    memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) - 1) + "");
                                } else {
                                    memoryAllData.setFligh_high_count(Integer.parseInt(memoryAllData.getFligh_high_count()) + "");
                                }
                                action2 = "unlike_trip";
                                action = "unlike_Memory_Video";

                            } else {
                                likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhen));
                                memoryAllData.setIs_liked_count("1");
                                memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) + 1) + "");
                                action2 = "like_trip";
                                action = "like_Memory_Video";
                            }


                            // The author's name and id for the analytics event default to empty
                            // strings when the user bean is missing. A failure while reading them
                            // is logged and leaves the values set so far.
                            String name = "";
                            String user_id = "";
                            try {
                                if (memoryAllData.getUserBean()!=null) {
                                    name = memoryAllData.getUserBean().getName() + "";
                                    user_id = memoryAllData.getUserBean().getId() + "";
                                } else {
                                    name = "";
                                    user_id = "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Logged after the flip, so the event reflects the state the tap
                            // produced; e.g. an unlike tap logs 'unlike_Memory_Video' with post
                            // kind 'Memory_Video_Post'.
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,action,"Memory_Video_Post",""+memoryAllData.getId(),name,user_id);
                            TextView textView = likesText;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Fly High ");
                            MemoryFlightCountUtils.showFlightHighCount(memoryAllData, sb, textView);
                            // Triggers the same full rebind as the audio toggle, which now reads
                            // the updated flag and count.
                            notifyItemChanged(getAdapterPosition(), Integer.valueOf(getItemCount()));
                            MyFriendsFiveAdapternew.sendMemoryLike(MyFriendsFiveAdapternew.this, Integer.parseInt(memoryAllData.getId()), action2 + "");

                        }
                    });

                    this.commentLayout.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            Intent intent = new Intent(MyFriendsFiveAdapternew.this.context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id", memoryAllData.getId() + "");
                            MyFriendsFiveAdapternew.this.context.startActivity(intent);
                        }
                    });



                    // Inner try: a fly-high failure is logged, and the latest-commenters list is
                    // still built.
                    try {

                        if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size()>0) {
                            this.flyHighRecycler.setVisibility(View.VISIBLE);

                            RecyclerView.Adapter adapter = new FlighHighUserListAdapter(MyFriendsFiveAdapternew.this.context, memoryAllData.getUserBeanNewUserList());

                            LinearLayoutManager layoutmanager = new LinearLayoutManager(MyFriendsFiveAdapternew.this.context, LinearLayoutManager.HORIZONTAL, false);

                            this.flyHighRecycler.setLayoutManager(layoutmanager);
                            this.flyHighRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else {
                            this.flyHighRecycler.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                    // Latest commenters are shown vertically when present and hidden when the list
                    // is null or empty; a failure here is logged.
                    try {

                        if (memoryAllData.getLatestCommentedUserList() != null && memoryAllData.getLatestCommentedUserList().size()>0) {
                            this.latestCommentsRecycler.setVisibility(View.VISIBLE);

                            RecyclerView.Adapter adapter = new LatestCommentUserAdapter(MyFriendsFiveAdapternew.this.context, memoryAllData.getLatestCommentedUserList());

                            LinearLayoutManager layoutmanager = new LinearLayoutManager(MyFriendsFiveAdapternew.this.context, LinearLayoutManager.VERTICAL, false);

                            this.latestCommentsRecycler.setLayoutManager(layoutmanager);
                            this.latestCommentsRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else {
                            this.latestCommentsRecycler.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    this.viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id", memoryAllData.getId() + "");
                            MyFriendsFiveAdapternew.this.context.startActivity(intent);
                        }
                    });
                    this.shareLayout.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            // Shares the first document's file of the item at the tap-time
                            // position, with its post text, through the audio and video share
                            // call.
                            Object item = MyFriendsFiveAdapternew.this.items.get(getAdapterPosition()).getMemoryAllData().getMemoryDocBeanList().get(0);
                            MyUtils.sharePostAudioVideoItem(MyFriendsFiveAdapternew.this.context, ((MemoryDocBean) item).getFile(), MyFriendsFiveAdapternew.this.items.get(getAdapterPosition()).getMemoryAllData().getPost_text());
                        }
                    });
                } catch (Exception e) {
                }
            }
        }
    }



    /**
     * Queues a request built from id and action on the shared Volley queue, with an error
     * listener that holds this adapter. The method is static, so callers pass the adapter in
     * explicitly.
     */
    public static void sendPingLike(MyFriendsFiveAdapternew myFriendsFiveAdapter, int id, String action) {
        // The same action string goes both to TripLikeListener and into the request, with id as
        // the target.
        Request<String> myReq = new TripLikeRequest3(
                new TripLikeListener(action),
                new MyFriendsFeedErrorListener(myFriendsFiveAdapter),
                id,
                action
        );
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(myReq);
    }




    /**
     * Queues a request built from id and action on the shared queue. Errors go to a listener
     * holding the given adapter.
     */
    public static void sendTripLike(MyFriendsFiveAdapternew myFriendsFiveAdapter, int id, String action) {
        // Builds a TripVisitedToggleRequest whose success goes to a BeenThereAckListener holding
        // the same action string.
        Request<String> myReq = new TripVisitedToggleRequest(
                new BeenThereAckListener(action),
                new FriendsFiveNewErrorListener(myFriendsFiveAdapter),
                id,
                action
        );
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(myReq);
    }



    /**
     * Used by all three memory holders. The id must already be parsed to an int, and action is the
     * action string chosen by the caller.
     */
    public static void sendMemoryLike(MyFriendsFiveAdapternew myFriendsFiveAdapter, int id, String action) {
        // Every caller in this adapter passes 'like_trip' or 'unlike_trip'. Success goes to
        // UnlikeTripDetailListener and errors to FriendFeedFiveNewErrorListener.
        Request<String> myReq = new MemoryLikeActionRequest(
                new UnlikeTripDetailListener(action),
                new FriendFeedFiveNewErrorListener(myFriendsFiveAdapter),
                id,
                action
        );
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(myReq);

    }


    /**
     * Same request pattern as loadTripLikes, except that the trip id travels as a trip_id query
     * parameter beside page; e.g. id '12' and page 2 give trip_id=12&page=2 on the been-there
     * endpoint.
     */
    public final void loadBeenThereList(Context context, String id, ProgressBar progressBar, List<UserBean> userList, TextView noDataText, int page, UserLikesListAdapter likesAdapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        Request request = new com.fenlazo.dralevio.Adapter.AuthStringRequest("https://www.feedhost.example/api/user/get-beenthere-list?trip_id=" + id + "&page=" + page,
                new com.fenlazo.dralevio.Adapter.BeenThereResponseListener(progressBar, noDataText, userList, likesAdapter),
                new com.fenlazo.dralevio.Adapter.ListErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }


    /**
     * The trip id goes in the path and the page in the query, e.g. id '12' and page 3 give
     * get-trip-likes/12?page=3. The listener gets the sheet's progress bar, empty text, list and
     * adapter.
     */
    public final void loadTripLikes(Context context, String id, ProgressBar progressBar, List<UserBean> userList, TextView noDataText, int page, UserLikesListAdapter likesAdapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        Request request = new TripLikesRequest("https://www.feedhost.example/api/user/get-trip-likes/" + id + "?page=" + page,
                new TripLikesResponseListener3(progressBar, noDataText, userList, likesAdapter),
                new TripLikesErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }


    public final void loadPostLikes(Context context, String id, ProgressBar progressBar, List<UserBean> userList, TextView noDataText, int page, UserLikesListAdapter likesAdapter, String type) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        String url;
        // Type is matched ignoring case: 'ping', 'muse', 'hangout' and 'hangout_memory' each pick
        // their own endpoint. The final address is the endpoint, a slash, the id and the page
        // query; e.g. type 'ping', id '40' and page 2 give the ping-likes endpoint followed by
        // /40?page=2.
        if (type.equalsIgnoreCase("ping")) {
            url = "https://www.feedhost.example/api/user/get-ping-likes";
        } else if (type.equalsIgnoreCase("muse")) {
            url = "https://www.feedhost.example/api/muse/get-muse-likes";
        } else if (type.equalsIgnoreCase("hangout")) {
            url = "https://www.feedhost.example/api/hangout/get-hangout-likes";
        } else if (type.equalsIgnoreCase("hangout_memory")) {
            url = "https://www.feedhost.example/api/hangout/memory/get-hangoutmemory-likes";
        } else {
            url = "";
        }
        Request request = new com.fenlazo.dralevio.Adapter.LikesListRequest(url + "/" + id + "?page=" + page,
                new com.fenlazo.dralevio.Adapter.LikesListResponseListener(progressBar, noDataText, userList, likesAdapter),
                new com.fenlazo.dralevio.Adapter.LikesListErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }




    /**
     * Removes the item and notifies only that position, so RecyclerView animates the removal and
     * moves later rows up by one. The position must be inside the list, and the list passed to the
     * constructor must support remove.
     */
    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Card for a ping, which is an item with object_type 'message'. Views are looked up once in
     * the constructor, and bindPing fills them from PingAllData.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView userProfileImage, likeImage;
        public PostDesTextView postDescriptionView;
        public TextView nameText, messageText, locationText, timeText, likesText, addCommentText;
        public MaterialButton viewAllCommentButton;
        public CircularImageView commentProfileImage;
        public RecyclerView flyHighRecycler,latestCommentsRecycler;
        public RelativeLayout commentLayout;

        public MessageViewHolder(@NonNull View memboview) {
            super(memboview);

            userProfileImage = memboview.findViewById(R.id.user_profile_pic);
            nameText = memboview.findViewById(R.id.nameTv);
            messageText = memboview.findViewById(R.id.messageTv);
            locationText = memboview.findViewById(R.id.locationTv);
            commentProfileImage = memboview.findViewById(R.id.commentProfileIv);
            viewAllCommentButton = memboview.findViewById(R.id.viewAllCommentButton);
            likesText = memboview.findViewById(R.id.likesTv);
            timeText = memboview.findViewById(R.id.timeTv);
            likeImage = memboview.findViewById(R.id.likeIv);
            commentLayout = memboview.findViewById(R.id.commentLayout);
            addCommentText = memboview.findViewById(R.id.tvAddComment);

            flyHighRecycler = memboview.findViewById(R.id.fligh_highRecyclerView);
            postDescriptionView = memboview.findViewById(R.id.postdescriptionTextview);
            latestCommentsRecycler = memboview.findViewById(R.id.LatestCommentedRecyclerView);
        }

        public final void bindPing(final PingAllData pingAllData) {
            // The outer try ends the bind at the first uncaught failure. Inner trys around the
            // location, the comment hint, the description and the two user lists catch their own
            // failures, so the rest of the card still binds.
            try {

                messageText.setText(pingAllData.getMessage());

                try {

                    // For type 'checkin' in any case, the location is shown as a spannable built
                    // by MyUtils.GetSpannableString from 'is at ' and the location. Any other
                    // type, a null type, or the literal 'null' shows the plain location.
                    if (pingAllData.getType()!=null && !pingAllData.getType().equals("null")) {
                        if (pingAllData.getType().equalsIgnoreCase("checkin")) {
                            // LinkMovementMethod lets clickable spans in the text respond to taps;
                            // it is set only for the check-in form.
                            this.locationText.setMovementMethod(LinkMovementMethod.getInstance());
                            this.locationText.setText(MyUtils.GetSpannableString(context, "is at ", pingAllData.getLocation()), TextView.BufferType.SPANNABLE);
                        } else {

                            locationText.setText(pingAllData.getLocation());
                        }
                    } else {

                        locationText.setText(pingAllData.getLocation());
                    }

                } catch (Exception e) {
                    // If building the check-in text fails, the plain location is shown instead.
                    e.printStackTrace();
                    locationText.setText(pingAllData.getLocation());
                }
                // Both labels are the fixed prefix plus the raw count, e.g. comment_count '2'
                // gives 'View All 2'.
                likesText.setText("Fly High " +pingAllData.getFligh_high_count());
                viewAllCommentButton.setText("View All " +pingAllData.getComment_count());

                if (pingAllData.getTime()!=null) {
                    timeText.setText(MyUtils.convertTripDateTime(pingAllData.getTime()));
                }


                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the likes sheet through showBottonSheetPing with type 'ping',
                        // which loadPostLikes maps to the ping-likes endpoint.
                        showBottonSheetPing(context,""+pingAllData.getId(),"ping");

                    }
                });


                try {

                    if (pingAllData.getType()!=null && !pingAllData.getType().equals("null")) {
                        // Question pings use 'Answer this question' as the comment hint. Every
                        // other case, including a failure here, uses 'Add comment...'.
                        if (pingAllData.getType().equalsIgnoreCase("question")) {
                            addCommentText.setText("Answer this question");
                        } else {

                            addCommentText.setText("Add comment...");
                        }
                    } else {

                        addCommentText.setText("Add comment...");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    addCommentText.setText("Add comment...");
                }

                try {

                    // A non-empty tag list is cast to ArrayList and passed on. A null or empty one
                    // is replaced by a new empty list, so setPostDescription always receives a
                    // list. The cast needs getTagsList to return an ArrayList, or it throws and
                    // the catch logs it.
                    if (pingAllData.getTagsList() != null && pingAllData.getTagsList().size()>0) {
                        setPostDescription(postDescriptionView, getAdapterPosition(), pingAllData, (ArrayList<HangoutTags>) pingAllData.getTagsList(), context);
                    } else {
                        ArrayList<HangoutTags> pingTags = new ArrayList<>();
                        setPostDescription(postDescriptionView, getAdapterPosition(), pingAllData, pingTags, context);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // The fly-high row is shown horizontally when users exist and hidden
                    // otherwise; a failure is logged and the bind continues.
                    if (pingAllData.getUserBeanNewUserList() != null && pingAllData.getUserBeanNewUserList().size()>0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);

                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(
                                context, pingAllData.getUserBeanNewUserList());

                        LinearLayoutManager layoutmanager = new LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false);

                        flyHighRecycler.setLayoutManager(layoutmanager);
                        flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                try {

                    if (pingAllData.getLatestCommentedUserList() != null && pingAllData.getLatestCommentedUserList().size()>0) {
                        latestCommentsRecycler.setVisibility(View.VISIBLE);

                        RecyclerView.Adapter adapter = new LatestCommentUserAdapter(
                                context, pingAllData.getLatestCommentedUserList());

                        LinearLayoutManager layoutmanager = new LinearLayoutManager(
                                context, LinearLayoutManager.VERTICAL, false);

                        latestCommentsRecycler.setLayoutManager(layoutmanager);
                        latestCommentsRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        latestCommentsRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Change LIKE UNlike
                if (Integer.parseInt(pingAllData.getLike_count())==1) {
                    // like_count holds the viewer's like flag for the ping: 1 selects flyhen and
                    // anything else selects flyhblc. The shown count comes from fligh_high_count.
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }



                likeImage.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Toggle example: like_count '1' and fligh_high_count '3' become '0' and
                        // '2', with action 'unlike_ping'. From '0' and '3', they become '1' and
                        // '4', with 'like_ping'. A count of '0' stays '0' on unlike.
                        String action = "like_ping";

                        if (Integer.parseInt(pingAllData.getLike_count())==1) {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            pingAllData.setLike_count("0");
                            action="unlike_ping";
                            if (Integer.parseInt(pingAllData.getFligh_high_count())>0) {
                                pingAllData.setFligh_high_count(""+(Integer.parseInt(pingAllData.getFligh_high_count())-1));
                            } else {
                                pingAllData.setFligh_high_count(""+(Integer.parseInt(pingAllData.getFligh_high_count())));
                            }
                        } else {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            pingAllData.setLike_count("1");
                            action="like_ping";
                            pingAllData.setFligh_high_count(""+(Integer.parseInt(pingAllData.getFligh_high_count())+1));

                        }

                        // The label is set directly from the new count before the rebind, e.g.
                        // 'Fly High 4'.
                        likesText.setText("Fly High "+pingAllData.getFligh_high_count()+"");
                        // Same full rebind as in the memory toggles; this adapter does not read
                        // the payload, which is the boxed item count.
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        // The request gets the action for both the ack listener and the server,
                        // the ping id parsed as an int, and an error listener holding this
                        // adapter. No analytics event is logged for pings.
                        Request<String> myReq = new PingLikeUnlikeFeedRequest(
                                new PingLikeAckListener(action + ""),
                                new FriendFeedErrorListener6(MyFriendsFiveAdapternew.this),
                                Integer.parseInt(pingAllData.getId()),
                                action + ""
                        );
                        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                        MyApplication.mRequestQue.add(myReq);

                    }
                });





                // When the author is known, the header shows the author's picture and the comment
                // row shows the viewer's stored profile_img. Both avatars are left as inflated
                // when the user bean is null.
                if (pingAllData.getUserBean() != null) {
                    Glide.with(context).load("https://www.feedhost.example/" + (pingAllData.getUserBean().getProfile_pic()))
                            .placeholder(R.drawable.ic_no_profile)
                            .into(userProfileImage);

                    Glide.with(context).load("https://www.feedhost.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                            .placeholder(R.drawable.ic_no_profile)
                            .into(commentProfileImage);


                }


                // The name is set only when both the user bean and its name are present.
                if (pingAllData.getUserBean() != null && pingAllData.getUserBean().getName() != null) {
                    nameText.setText(pingAllData.getUserBean().getName());
                }

                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Returns early when the user bean is missing, so a ping without an author
                        // does nothing on a name tap.
                        if (pingAllData.getUserBean() == null) return;
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        intent.putExtra("user_id", PreferenceReader.getValue(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
                        intent.putExtra("friend_id", "" + pingAllData.getUserBean().getId() + "");

                        intent.putExtra("name", pingAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", pingAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);

                    }
                });

                // Both comment entry points pass the ping id as comment_id and the ping type as a
                // string, e.g. 'question', to CommentsActivityMessage.
                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pingAllData.getId();
                        Intent intent = new Intent(context, CommentsActivityMessage.class);
                        intent.putExtra("comment_id",""+pingAllData.getId());
                        intent.putExtra("type",""+pingAllData.getType());
                        context.startActivity(intent);

                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pingAllData.getId();
                        Intent intent = new Intent(context, CommentsActivityMessage.class);
                        intent.putExtra("comment_id",""+pingAllData.getId());
                        intent.putExtra("type",""+pingAllData.getType());
                        context.startActivity(intent);

                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Holds the options button and its own player list. This constructor also stores that list
     * in the static exoPlayerRecyclerView field, overwriting it.
     */
    public class MuseViewHolder extends RecyclerView.ViewHolder {
        public FloatingActionButton optionsButton;
        /**
         * This instance field shadows the adapter's static field of the same name. Inside this
         * holder, an unqualified exoPlayerRecyclerView means this holder's own list.
         */
        public ExoPlayerRecyclerView exoPlayerRecyclerView;

        public MuseViewHolder(@NonNull View memboview) {
            super(memboview);
            exoPlayerRecyclerView = memboview.findViewById(R.id.exoPlayerRecyclerView);
            MyFriendsFiveAdapternew.exoPlayerRecyclerView = exoPlayerRecyclerView;
            optionsButton = memboview.findViewById(R.id.optionsFloatingActionButton);

        }

        /**
         * Copies the muse's fields one by one into a single MuseModel in a one-element list,
         * because the player view and MediaRecyclerAdapter both take a MuseModel list. The whole
         * bind sits in a try whose catch does nothing.
         */
        public final void bindMuse(final MuseAllData museAllData) {
            try {
                ArrayList<MuseModel> museModels = new ArrayList<>();
                MuseModel museModel = new MuseModel();
                museModel.setId(museAllData.getId());
                museModel.setComments_count(museAllData.getComments_count());
                museModel.setPhoto(museAllData.getPhoto());
                museModel.setTime(museAllData.getTime());
                museModel.setLikes_count(museAllData.getLikes_count());
                museModel.setTitle(museAllData.getTitle());
                museModel.setTrip_count(museAllData.getTrip_count());
                museModel.setCountry_id(museAllData.getCountry_id());
                museModel.setUser_id(museAllData.getUser_id());
                museModel.setUserBeans(museAllData.getUserBean());
                museModel.setType(museAllData.getType());
                museModel.setUserBeanNewUserList(museAllData.getUserBeanNewUserList());

                museModels.add(museModel);

                // The layout manager and animator are set on every bind; the player list scrolls
                // horizontally.
                exoPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                exoPlayerRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // attachToRecyclerView throws IllegalStateException when the view already has an
                // OnFlingListener, so the snap helper is attached only if none is set. This keeps
                // a repeated bind of the same view from throwing, and each swipe settles on one
                // whole page.
                if (exoPlayerRecyclerView.getOnFlingListener() == null) new PagerSnapHelper().attachToRecyclerView(exoPlayerRecyclerView);

                // The one-item list goes both to setMediaObjects and to a new MediaRecyclerAdapter
                // tagged 'Friends', so the player view and its adapter share the same list.
                exoPlayerRecyclerView.setMediaObjects(museModels);


                MediaRecyclerAdapter adapter = new MediaRecyclerAdapter(museModels, glide, context, "Friends");

                exoPlayerRecyclerView.setAdapter(adapter);

                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LocationAddress locationAddress = new LocationAddress();
                        String country = "";
                        // The country value is country_id when that is non-null and country
                        // otherwise, read from items at the tap-time position rather than from the
                        // bound muse.
                        if (items.get(getAdapterPosition()).getMuseAllData().getCountry_id()!=null) {
                            country = items.get(getAdapterPosition()).getMuseAllData().getCountry_id();
                        } else {
                            country = items.get(getAdapterPosition()).getMuseAllData().getCountry();
                        }
                        // LocationAddress.getAddressFromLocationName turns that value into an
                        // Address. When it returns null, no sheet opens. Otherwise, the plan sheet
                        // gets the address's latitude and longitude as strings.
                        Address locationAddress2 =
                                locationAddress.getAddressFromLocationName(country,context);
                        Objects.toString(locationAddress2);
                        if (locationAddress2 != null) {
                            // MemoryPlanBottomSheetFragment gets the muse id, 'Memory', the
                            // author's picture twice, 'Explore_Trending', the country id, the
                            // coordinates, and the author's id, name and picture, all read from
                            // items at the tap-time position.
                            MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment("" + items.get(getAdapterPosition()).getMuseAllData().getId(), "Memory", items.get(getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic(), items.get(getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic(),
                                    "Explore_Trending", items.get(getAdapterPosition()).getMuseAllData().getCountry_id(), "" + locationAddress2.getLatitude(), "" + locationAddress2.getLongitude(),
                                    "" + items.get(getAdapterPosition()).getMuseAllData().getUserBean().getId(), items.get(getAdapterPosition()).getMuseAllData().getUserBean().getName(), items.get(getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic());
                            memoryPlanBottomSheetFragment.show(((HomeActivity) context)
                                    .getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());
                        }

                    }
                });
            } catch (Exception e) {
            }
        }
    }


    // Memory Feed Images
    public final class MemoryImagesViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, locationText,
                timeText, likesText,
                postText, tripNameText, hashTagText;
        public CircularImageView profileImage;
        public RecyclerView flyHighRecycler,latestCommentsRecycler;
        public FloatingActionButton optionsButton;
        public CircularImageView commentProfileImage;
        public RelativeLayout commentLayout;
        public MaterialButton viewAllCommentButton;
        public LinearLayout shareLayout;
        public SliderView sliderView;

        public ImageView likeImage;
        public ImageView locationIcon;
        public BottomSheetDialog likesSheet;
        /**
         * A holder-level sheet and page counter for the image memory's likes list; each opening
         * resets the page to 1.
         */
        public int likesPage = 1;



        public MemoryImagesViewHolder(@NonNull View memboview) {
            super(memboview);

            sliderView = memboview.findViewById(R.id.sliderView);

            LinearLayout linearLayout = memboview.findViewById(R.id.memoryLayout);
            profileImage = memboview.findViewById(R.id.profileIv);
            commentProfileImage = memboview.findViewById(R.id.commentProfileIv);
            nameText = memboview.findViewById(R.id.nameTv);
            locationText = memboview.findViewById(R.id.locationTv);
            postText = memboview.findViewById(R.id.postTv);
            timeText = memboview.findViewById(R.id.timeTv);
            likesText = memboview.findViewById(R.id.likesTv);
            viewAllCommentButton = memboview.findViewById(R.id.viewAllCommentButton);
            commentLayout = memboview.findViewById(R.id.commentLayout);
            likeImage = memboview.findViewById(R.id.likeIv);

            shareLayout = memboview.findViewById(R.id.shareLayout);
            optionsButton = memboview.findViewById(R.id.optionsFloatingActionButton);

            locationIcon = memboview.findViewById(R.id.location_icon);
            tripNameText = memboview.findViewById(R.id.trip_name);
            hashTagText = memboview.findViewById(R.id.hash_tag);

            flyHighRecycler = memboview.findViewById(R.id.fligh_highRecyclerView);
            latestCommentsRecycler = memboview.findViewById(R.id.LatestCommentedRecyclerView);

        }

        /**
         * Same request flow as the other memory holders, using the image request and listener
         * classes.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userList, TextView noDataText, int page, UserLikesListAdapter likesAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request request = new com.fenlazo.dralevio.Adapter.ImageLikesRequest("https://www.feedhost.example/api/user/get-memory-likes/" + memoryId + "?page=" + page,
                    new com.fenlazo.dralevio.Adapter.ImageLikesListener(progressBar, noDataText, userList, likesAdapter),
                    new com.fenlazo.dralevio.Adapter.ImageLikesErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(request);
        }

        public final void bindImagesMemory(final MemoryAllData memoryAllData) {
            // Nothing is bound unless both the memory and its user bean are present. One try whose
            // catch does nothing surrounds the body, so the first uncaught exception stops the
            // bind.
            try {
                if (memoryAllData != null) {
                    if (memoryAllData.getUserBean() != null) {
                        try {

                            // Null and the literal 'null' both count as missing. With tag and
                            // country, the text is '#tag In country' when the tag is 'Things to
                            // do' in any case and '#tag Of country' otherwise; e.g. 'Beaches' and
                            // 'Spain' give '#Beaches Of Spain'. A country alone gives '#Spain',
                            // and a tag alone gives '#Beaches'. With neither, or on a failure, the
                            // text is hidden.
                            if (memoryAllData.getHastag() != null && !memoryAllData.getHastag().equals("null") && memoryAllData.getCountryname()!= null && !memoryAllData.getCountryname().equals("null")) {
                                hashTagText.setVisibility(View.VISIBLE);
                                if (memoryAllData.getHastag().equalsIgnoreCase("Things to do")) {

                                    hashTagText.setText("#" + memoryAllData.getHastag() + " In " + memoryAllData.getCountryname());
                                } else {
                                    hashTagText.setText("#" + memoryAllData.getHastag() + " Of " + memoryAllData.getCountryname());
                                }
                            } else if ((memoryAllData.getHastag()==null || memoryAllData.getHastag().equals("null")) && memoryAllData.getCountryname()!= null && !memoryAllData.getCountryname().equals("null")) {
                                hashTagText.setVisibility(View.VISIBLE);
                                hashTagText.setText("#" + memoryAllData.getCountryname());

                            } else if (memoryAllData.getHastag()!=null && !memoryAllData.getHastag().equals("null") && (memoryAllData.getCountryname() == null || memoryAllData.getCountryname().equals("null"))) {
                                hashTagText.setVisibility(View.VISIBLE);
                                hashTagText.setText("#" + memoryAllData.getHastag());

                            } else {
                                hashTagText.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            hashTagText.setVisibility(View.GONE);
                        }


                        hashTagText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Opens HashDataActivity with the country code as a string, the
                                // country name and the hashtag, read when tapped. The listener is
                                // attached even when the tag text is hidden.
                                context.startActivity(
                                        new Intent(context, HashDataActivity.class)
                                                .putExtra("code", "" + memoryAllData.getCountry_code())
                                                .putExtra("cname", memoryAllData.getCountryname())
                                                .putExtra("hash", memoryAllData.getHastag()));
                            }
                        });




                        // Trip
                        try {
                            // The trip title shows when trip_id is neither null nor 'null', the
                            // trip data exists, and trip_id is not '1'. A tap then opens
                            // TripTimeLineActivity with the trip's id as trip_id. In any other
                            // case, or on a failure, the title is hidden.
                            if (memoryAllData.getTrip_id()!=null && !memoryAllData.getTrip_id().equals("null")) {
                                if (memoryAllData.getTrip()!=null && !memoryAllData.getTrip_id().equals("1")) {

                                    tripNameText.setVisibility(View.VISIBLE);
                                    tripNameText.setText(memoryAllData.getTrip().getTitle());

                                    tripNameText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, TripTimeLineActivity.class);
                                            intent.putExtra("trip_id",""+memoryAllData.getTrip().getId());
                                            context.startActivity(intent);
                                        }
                                    });

                                } else {
                                    tripNameText.setVisibility(View.GONE);
                                }

                            } else {
                                tripNameText.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            tripNameText.setVisibility(View.GONE);
                        }


                        this.optionsButton.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                // Built from items at the tap-time position: the memory id,
                                // 'Memory', the author's picture twice, 'Explore_Trending', the
                                // location, lat and lng, and the author's id, name and picture.
                                MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment("" + items.get(getAdapterPosition()).getMemoryAllData().getId(), "Memory", items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getProfile_pic(), items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getProfile_pic(),
                                        "Explore_Trending", items.get(getAdapterPosition()).getMemoryAllData().getLocation(), items.get(getAdapterPosition()).getMemoryAllData().getLat(), items.get(getAdapterPosition()).getMemoryAllData().getLng(), "" + items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getId(),
                                        items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getName(), items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getProfile_pic());
                                memoryPlanBottomSheetFragment.show(((HomeActivity) MyFriendsFiveAdapternew.this.context)
                                        .getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());
                            }
                        });

                        // Each document's file path is prefixed with the server base address,
                        // keeping list order, so the slider shows the images in the order the
                        // memory lists them.
                        ArrayList<String> images = new ArrayList<>();
                        for (int i = 0; i < memoryAllData.getMemoryDocBeanList().size(); i++) {
                            images.add("https://www.feedhost.example/" + memoryAllData.getMemoryDocBeanList().get(i).getFile());
                        }

                        SliderAdapterExample adapter = new SliderAdapterExample(context, images);

                        sliderView.setSliderAdapter(adapter);

                        // Slider look: worm indicator animation, simple transform, back-and-forth
                        // auto cycle, white selected dot and gray unselected dots.
                        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                        sliderView.setIndicatorSelectedColor(Color.WHITE);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);

                        // Both the header and the comment-row avatar show the author's picture
                        // here, unlike the ping and hangout cards, which put the viewer's picture
                        // in the comment row.
                        if (memoryAllData.getUserBean() != null) {
                            Glide.with(context).load("https://www.feedhost.example/" + memoryAllData.getUserBean().getProfile_pic())
                                    .placeholder(R.drawable.ic_no_profile)
                                    .into(this.profileImage);


                            Glide.with(context).load("https://www.feedhost.example/" + memoryAllData.getUserBean().getProfile_pic())
                                    .placeholder(R.drawable.ic_no_profile)
                                    .into(commentProfileImage);
                        }


                        // The location text, its icon and the options button are shown together
                        // only when the location is neither null nor 'null'. The plan sheet behind
                        // the options button is the one given location, lat and lng.
                        String location = memoryAllData.getLocation();
                        if (memoryAllData.getLocation()!=null && !memoryAllData.getLocation().equals("null")) {
                            locationText.setVisibility(View.VISIBLE);
                            locationIcon.setVisibility(View.VISIBLE);
                            locationText.setText(memoryAllData.getLocation());
                            this.optionsButton.setVisibility(View.VISIBLE);

                        } else {
                            locationText.setVisibility(View.GONE);
                            locationIcon.setVisibility(View.GONE);
                            this.optionsButton.setVisibility(View.GONE);
                        }

                        // The post text is hidden when it is null or the literal 'null'.
                        if (memoryAllData.getPost_text()!=null && !memoryAllData.getPost_text().equals("null")) {
                            postText.setVisibility(View.VISIBLE);
                            postText.setText(memoryAllData.getPost_text());
                        } else {
                            postText.setVisibility(View.GONE);

                        }


                        // The name is set only when present; the user bean itself is already known
                        // to be non-null here.
                        if (memoryAllData.getUserBean().getName() != null) {
                            nameText.setText(memoryAllData.getUserBean().getName());
                        }

                        nameText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, FriendProfileActivity.class);
                                intent.putExtra("user_id", PreferenceReader.getValue(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
                                intent.putExtra("friend_id", "" + memoryAllData.getUserBean().getId() + "");

                                intent.putExtra("name", memoryAllData.getUserBean().getName());
                                intent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                                context.startActivity(intent);

                            }
                        });

                        // A horizontal fly-high row with a new FlighHighUserListAdapter when users
                        // exist; otherwise the row is hidden. A failure is logged.
                        try {
                            if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size()>0) {
                                flyHighRecycler.setVisibility(View.VISIBLE);

                                RecyclerView.Adapter adapter3 = new FlighHighUserListAdapter(
                                        context, memoryAllData.getUserBeanNewUserList());

                                LinearLayoutManager layoutmanager = new LinearLayoutManager(
                                        context, LinearLayoutManager.HORIZONTAL, false);

                                flyHighRecycler.setLayoutManager(layoutmanager);
                                flyHighRecycler.setAdapter(adapter3);
                                adapter3.notifyDataSetChanged();
                            }else {
                                flyHighRecycler.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {

                            // A vertical latest-commenters list, hidden when the list is null or
                            // empty; a failure is logged.
                            if (memoryAllData.getLatestCommentedUserList() != null && memoryAllData.getLatestCommentedUserList().size()>0) {
                                latestCommentsRecycler.setVisibility(View.VISIBLE);


                                RecyclerView.Adapter commentAdapter = new LatestCommentUserAdapter(
                                        context, memoryAllData.getLatestCommentedUserList());

                                LinearLayoutManager layoutmanager = new LinearLayoutManager(
                                        context, LinearLayoutManager.VERTICAL, false);

                                latestCommentsRecycler.setLayoutManager(layoutmanager);
                                latestCommentsRecycler.setAdapter(commentAdapter);
                                commentAdapter.notifyDataSetChanged();
                            }else {
                                latestCommentsRecycler.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The time is formatted with MyUtils.convertTripDateTime and left as
                        // inflated when null.
                        if (memoryAllData.getTime() != null) {
                            timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));
                        }

                        // Labels on bind are the prefix plus the raw count, e.g. fligh_high_count
                        // '9' gives 'Fly High 9'.
                        viewAllCommentButton.setText("View All " +memoryAllData.getComment_count());
                        likesText.setText("Fly High " +memoryAllData.getFligh_high_count());

                        // Change LIKE UNlike
                        if (Integer.parseInt(memoryAllData.getIs_liked_count())==1) {
                            // Reached when is_liked_count parses to 1; any other number selects
                            // the outline icon, and a non-numeric value throws and ends the bind.
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        } else {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        }



                        likeImage.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                // Two action strings are used. action, 'like_trip' or
                                // 'unlike_trip', goes to the server. action2, 'like_Memory' or
                                // 'unlike_Memory', names the analytics event for post kind
                                // 'Memory_Images_Post'.
                                String action = "like_trip";
                                String action2 = "like_Memory";

                                // The author's name and id are read before the flip; they default
                                // to empty strings without a user bean.
                                String name = "";
                                String user_id = "";
                                try {
                                    if (memoryAllData.getUserBean()!=null) {
                                        name = memoryAllData.getUserBean().getName() + "";
                                        user_id = memoryAllData.getUserBean().getId() + "";
                                    } else {
                                        name = "";
                                        user_id = "";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Example: is_liked_count '1' with fligh_high_count '2' becomes
                                // '0' and '1', with 'unlike_trip' and 'unlike_Memory'. From '0'
                                // with '2', it becomes '1' and '3'. An unlike on '0' keeps '0'.
                                if (Integer.parseInt(memoryAllData.getIs_liked_count())==1) {
                                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                    memoryAllData.setIs_liked_count(""+0);
                                    action="unlike_trip";
                                    action2="unlike_Memory";
                                    if (Integer.parseInt(memoryAllData.getFligh_high_count())>0) {
                                        memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count())-1) + "");
                                    } else {
                                        memoryAllData.setFligh_high_count(Integer.parseInt(memoryAllData.getFligh_high_count()) + "");
                                    }
                                } else {
                                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                    memoryAllData.setIs_liked_count(""+1);
                                    memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count())+1) + "");
                                }

                                MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,action2,"Memory_Images_Post",""+memoryAllData.getId(),name,user_id);
                                MemoryFlightCountUtils.showFlightHighCount(memoryAllData, new StringBuilder("Fly High "), likesText);
                                // Full rebind of this position from the updated data, as in the
                                // other memory toggles.
                                notifyItemChanged(getAdapterPosition(), getItemCount());
                                MyFriendsFiveAdapternew.sendMemoryLike(MyFriendsFiveAdapternew.this, Integer.parseInt(memoryAllData.getId()), action + "");

                            }
                        });




                        // The same likes sheet as the audio and video holders: a new dialog, list
                        // and adapter at page 1 on each tap.
                        this.likesText.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                Context context = MyFriendsFiveAdapternew.this.context;
                                String memoryId = MemoryIdBuilder.buildMemoryId(memoryAllData, new StringBuilder(), "");
                                likesPage = 1;
                                View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                                likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                                likesSheet.setContentView(sheetView);
                                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) likesSheet.findViewById(R.id.design_bottom_sheet));
                                bottomSheetBehavior.setSkipCollapsed(false);
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                likesSheet.show();
                                RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                                ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
                                TextView textView = sheetView.findViewById(R.id.noDataTv);
                                ArrayList<UserBean> userList = new ArrayList<UserBean>();
                                UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userList, context);

                                RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);
                                loadMemoryLikes(context, memoryId, progressBar, userList, textView, likesPage, likesAdapter);

                                // UserLikesScrollListener3 receives this holder and the same sheet
                                // objects as the first loadMemoryLikes call.
                                recyclerView.setOnScrollListener(new UserLikesScrollListener3(MemoryImagesViewHolder.this,context,memoryId,progressBar,userList,textView,likesAdapter));
                            }
                        });


                        this.commentLayout.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {


                                Intent intent = new Intent(context, CommentsActivityMemory.class);
                                intent.putExtra("comment_id", memoryAllData.getId() + "");
                                context.startActivity(intent);
                            }
                        });
                        this.viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                Intent intent = new Intent(MyFriendsFiveAdapternew.this.context, CommentsActivityMemory.class);
                                intent.putExtra("comment_id", memoryAllData.getId() + "");
                                MyFriendsFiveAdapternew.this.context.startActivity(intent);
                            }
                        });
                        this.shareLayout.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                // Shares the first document of the item at the tap-time position,
                                // with its post text, through MyUtils.sharePostImageItem. The
                                // item's document list must be non-empty.
                                MyUtils.sharePostImageItem(MyFriendsFiveAdapternew.this.context, MyFriendsFiveAdapternew.this.items.get(getAdapterPosition()).getMemoryAllData().getMemoryDocBeanList().get(0).getFile(), MyFriendsFiveAdapternew.this.items.get(getAdapterPosition()).getMemoryAllData().getPost_text());
                            }
                        });
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Card for a hangout item. Data comes from two levels of HangoutAllData: the author comes from
     * getUserBean, and everything about the hangout itself, including counts, lists and the
     * viewer's like flag, comes from getHangoutBean.
     */
    public class HangoutViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, locationText, dateTimeText, timeText, nameText;
        public ImageView userProfileImage;
        public RecyclerView friendsRecycler,flyHighRecycler,latestCommentsRecycler;
        public MaterialButton memoryButton;
        public RelativeLayout moreOptionsLayout;
        public TextView moreTaggedText;
        public ImageView memoriesImage;
        public ImageView moreUsersButton;
        public CircularImageView commentProfileImage;
        public ImageView likeImage;
        public TextView likesText;
        public MaterialButton viewAllCommentButton;
        public ImageView memoriesIcon, locationIcon;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;


        public HangoutViewHolder(@NonNull View memboview) {
            super(memboview);
            titleText = memboview.findViewById(R.id.titleTv);
            locationText = memboview.findViewById(R.id.locationTv);
            locationIcon = memboview.findViewById(R.id.location_icon);
            dateTimeText = memboview.findViewById(R.id.datetimeTv);
            timeText = memboview.findViewById(R.id.timeTv);
            nameText = memboview.findViewById(R.id.nameTv);
            userProfileImage = memboview.findViewById(R.id.user_profile_pic);
            friendsRecycler = memboview.findViewById(R.id.friendRecyclerView);
            memoryButton = memboview.findViewById(R.id.memoryButton);
            moreOptionsLayout = memboview.findViewById(R.id.more_five_option_button);
            moreTaggedText = memboview.findViewById(R.id.more_tagged_feed_text_view);
            moreUsersButton = memboview.findViewById(R.id.more_users_news_feed_button);
            LinearLayout tripLayout = memboview.findViewById(R.id.main_layout);
            memoriesImage = memboview.findViewById(R.id.hangout_cover);
            commentProfileImage = memboview.findViewById(R.id.commentProfileIv);
            likeImage = memboview.findViewById(R.id.likeIv);
            likesText = memboview.findViewById(R.id.likesTv);
            viewAllCommentButton = memboview.findViewById(R.id.viewAllCommentButton);
            memoriesIcon = memboview.findViewById(R.id.memories);
            commentLayout = memboview.findViewById(R.id.commentLayout);
            optionsButton = memboview.findViewById(R.id.optionsButton);
            flyHighRecycler = memboview.findViewById(R.id.fligh_highRecyclerView);
            latestCommentsRecycler = memboview.findViewById(R.id.LatestCommentedRecyclerView);
        }

        public final void bindHangout(final HangoutAllData hangoutAllData) {
            try {
                // The hangout bean and user bean must both be present. A null here throws at once,
                // and the outer catch, which does nothing, leaves the card unbound.
                titleText.setText(hangoutAllData.getHangoutBean().getTitle());
                nameText.setText(hangoutAllData.getUserBean().getName());
                Glide.with(context).load("https://www.feedhost.example/" + hangoutAllData.getUserBean().getProfile_pic()).into(userProfileImage);

                // The address is shown with its icon unless it is null or the literal 'null';
                // otherwise both are hidden.
                if (hangoutAllData.getHangoutBean().getLocation_address() != null && !hangoutAllData.getHangoutBean().getLocation_address().equals("null")) {
                    locationText.setText(hangoutAllData.getHangoutBean().getLocation_address());

                    locationText.setVisibility(View.VISIBLE);
                    locationIcon.setVisibility(View.VISIBLE);

                } else {
                    locationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                }


                // The comment-row avatar is the viewer's stored profile_img, with ic_no_profile
                // while loading.
                Glide.with(context).load("https://www.feedhost.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile)
                        .into(commentProfileImage);




                // TextUtils.isEmpty treats null and an empty string alike, so the cover loads only
                // for a non-empty path.
                if (!TextUtils.isEmpty(hangoutAllData.getHangoutBean().getCover_image())) {
                    Glide.with(context).load("https://www.feedhost.example/" + hangoutAllData.getHangoutBean().getCover_image()).into(memoriesImage);
                }


                try {

                    // The fly-high and latest-commenter lists are read from the hangout bean, not
                    // from the outer item. Each sits in its own try, so a failure is logged and
                    // the bind continues.
                    if (hangoutAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutAllData.getHangoutBean().getUserBeanNewUserList().size()>0) {
                        this.flyHighRecycler.setVisibility(View.VISIBLE);

                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, hangoutAllData.getHangoutBean().getUserBeanNewUserList());

                        LinearLayoutManager layoutmanager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                        this.flyHighRecycler.setLayoutManager(layoutmanager);
                        this.flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        this.flyHighRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {

                    if (hangoutAllData.getHangoutBean().getLatestCommentedUserList() != null && hangoutAllData.getHangoutBean().getLatestCommentedUserList().size()>0) {
                        this.latestCommentsRecycler.setVisibility(View.VISIBLE);


                        RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, hangoutAllData.getHangoutBean().getLatestCommentedUserList());

                        LinearLayoutManager layoutmanager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                        this.latestCommentsRecycler.setLayoutManager(layoutmanager);
                        this.latestCommentsRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        this.latestCommentsRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both counts come from the hangout bean and are shown as the prefix plus the raw
                // count.
                likesText.setText("Fly High " + hangoutAllData.getHangoutBean().getFligh_high_count());
                viewAllCommentButton.setText("View All " + hangoutAllData.getHangoutBean().getComment_count());


             likesText.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {


                     // Opens the likes sheet with the hangout bean's id and type 'hangout', which
                     // loadPostLikes maps to the hangout-likes endpoint.
                     showBottonSheetPing(context, hangoutAllData.getHangoutBean().getId()+"", "hangout");

                 }
             });



                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hangoutAllData.getHangoutBean().getId();
                        // The comment button and comment row both open CommentsActivityHangout
                        // with the hangout bean's id as comment_id.
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", hangoutAllData.getHangoutBean().getId()+"");

                        context.startActivity(intent);

                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hangoutAllData.getHangoutBean().getId();
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", hangoutAllData.getHangoutBean().getId()+"");

                        context.startActivity(intent);

                    }
                });


                // Change LIKE UNlike
                if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                    // The hangout bean's like_count holds the viewer's flag: 1 selects flyhen and
                    // anything else selects flyhblc.
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }


                likeImage.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Two action strings are used. action, 'like_Hangout' or 'unlike_Hangout',
                        // names the analytics event for 'Hangout_Post'. action2, 'like' or
                        // 'unlike', goes to the server. Example: like_count '1' and
                        // fligh_high_count '2' become '0' and '1', with 'unlike'.
                        String action = "like_Hangout";
                        String action2 = "like";

                        if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            hangoutAllData.getHangoutBean().setLike_count("0");
                            action = "unlike_Hangout";
                            action2 = "unlike";
                            // An unlike on a count of '0' keeps '0'; any higher count drops by
                            // one.
                            if (Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) > 0) {
                                hangoutAllData.getHangoutBean().setFligh_high_count("" + (Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) - 1));
                            } else {
                                hangoutAllData.getHangoutBean().setFligh_high_count("" + (Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count())));
                            }
                        } else {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            hangoutAllData.getHangoutBean().setLike_count("1");
                            action = "like_Hangout";
                            action2 = "like";
                            hangoutAllData.getHangoutBean().setFligh_high_count("" + (Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) + 1));

                        }

                        String name = "";
                        String user_id = "";
                        try {
                            // The analytics name and id come from the hangout bean's own user
                            // bean, not from the author bean used for the card's header.
                            if (hangoutAllData.getHangoutBean().getUserBean()!=null) {
                                name = hangoutAllData.getHangoutBean().getUserBean().getName() + "";
                                user_id = hangoutAllData.getHangoutBean().getUserBean().getId() + "";
                            } else {
                                name = "";
                                user_id = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,action,"Hangout_Post",""+hangoutAllData.getHangoutBean().getId(),name,user_id);

                        // The label is set directly from the updated count before the full rebind
                        // of this position.
                        likesText.setText("Fly High " + hangoutAllData.getHangoutBean().getFligh_high_count() + "");
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        // HangoutLikeRequest2 gets action2 for both the ack listener and the
                        // server, the hangout bean id parsed as an int, and a
                        // FriendFeedErrorListener holding this adapter.
                        Request<String> myReq = new HangoutLikeRequest2(
                                new PingLikeAckListener(action2 + ""),
                                new FriendFeedErrorListener(MyFriendsFiveAdapternew.this),
                                Integer.parseInt(hangoutAllData.getHangoutBean().getId()),
                                action2 + ""
                        );
                        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                        MyApplication.mRequestQue.add(myReq);

                    }
                });

                // The plan sheet gets the hangout id, 'Hangout ', the author's picture twice,
                // 'Explore_Trending', the hangout's address, latitude and longitude as stored, and
                // the author's id, name and picture. These values are captured at bind rather than
                // read from items.
                this.optionsButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment(
                                "" + (hangoutAllData.getHangoutBean().getId()),
                                "Hangout ",
                                hangoutAllData.getUserBean().getProfile_pic(),

                                hangoutAllData.getUserBean().getProfile_pic(), "Explore_Trending",
                                hangoutAllData.getHangoutBean().getLocation_address(),
                                (hangoutAllData.getHangoutBean().getLatitude()),
                                (hangoutAllData.getHangoutBean().getLongitude()),


                                "" + hangoutAllData.getUserBean().getId(),
                                hangoutAllData.getUserBean().getName(),
                                hangoutAllData.getUserBean().getProfile_pic());
                        memoryPlanBottomSheetFragment.show(((HomeActivity) context)
                                .getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());
                    }
                });




                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Profile intent: the viewer's stored id as user_id, and the author's id,
                        // name and picture for FriendProfileActivity.
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        intent.putExtra("user_id", PreferenceReader.getValue(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
                        intent.putExtra("friend_id", "" + hangoutAllData.getUserBean().getId() + "");

                        intent.putExtra("name", hangoutAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", hangoutAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);

                    }
                });


                // datetime fills the date text only when present. time fills timeText, and a
                // missing time clears it to an empty string. Both are formatted with
                // MyUtils.convertChatDateTime.
                if (hangoutAllData.getHangoutBean().getDatetime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getDatetime()));
                }

                if (hangoutAllData.getHangoutBean().getTime() != null) {
                    timeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getTime()));
                } else {
                    timeText.setText("");
                }

                // Each tag contributes its user bean to the friends row, in tag order. A null or
                // empty tag list hides both the row and the more-users button.
                if (hangoutAllData.getHangoutBean().getTagsList() != null) {
                    ArrayList<UserBean> userBeans = new ArrayList<>();

                    if (hangoutAllData.getHangoutBean().getTagsList().size()>0) {
                        this.friendsRecycler.setVisibility(View.VISIBLE);
                        for (int i = 0; i < hangoutAllData.getHangoutBean().getTagsList().size(); i++) {
                            userBeans.add(hangoutAllData.getHangoutBean().getTagsList().get(i).getUserBean());
                        }

                        RecyclerView.Adapter adapter2 = new HangoutTagAdapter(context, userBeans);

                        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                        friendsRecycler.setLayoutManager(layoutmanager2);
                        friendsRecycler.setAdapter(adapter2);
                        adapter2.notifyDataSetChanged();

                        // The count text follows the trip card rule: 8 tagged gives '3+' and 2
                        // tagged gives '2'. The button is made visible in the under-five branch.
                        if (userBeans.size() >= 5) {
                            int count = userBeans.size() - 5;
                            moreTaggedText.setText(count + "+");
                        } else {
                            int count = userBeans.size();
                            moreTaggedText.setText("" + count);

                            moreUsersButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        this.friendsRecycler.setVisibility(View.GONE);
                        moreUsersButton.setVisibility(View.GONE);
                    }

                } else {
                    this.friendsRecycler.setVisibility(View.GONE);
                    moreUsersButton.setVisibility(View.GONE);
                }


                    memoriesIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The map opens only when the latitude is neither null nor 'null'. The
                            // address, latitude and longitude are passed to LocationMapActivity as
                            // strings.
                            if (hangoutAllData.getHangoutBean().getLatitude()!=null && !hangoutAllData.getHangoutBean().getLatitude().equals("null")) {

                                Intent intent = new Intent(context, LocationMapActivity.class);
                                intent.putExtra("name", "" + hangoutAllData.getHangoutBean().getLocation_address());
                                intent.putExtra("lat", "" + hangoutAllData.getHangoutBean().getLatitude());
                                intent.putExtra("lng", "" + hangoutAllData.getHangoutBean().getLongitude());
                                context.startActivity(intent);
                            }

                        }
                    });



                titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title and the memory button open HangoutMemoryActivity the same way,
                        // with the hangout id and hangout_type 'hang'.
                        Intent intent = new Intent(context, HangoutMemoryActivity.class);
                        intent.putExtra("hangout_id", hangoutAllData.getHangoutBean().getId());
                        intent.putExtra("hangout_type", "hang");
                        context.startActivity(intent);

                    }
                });


                memoryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HangoutMemoryActivity.class);
                        intent.putExtra("hangout_id", hangoutAllData.getHangoutBean().getId());
                        intent.putExtra("hangout_type", "hang");
                        context.startActivity(intent);

                    }
                });


                moreOptionsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tagged users are rebuilt from items at the tap-time position, not from
                        // the list built during the bind, and the sheet opens only when at least
                        // one user exists. The new dialog is stored in taggedUsersSheet.
                        if (items.get(getAdapterPosition()).getHangoutAllData().getHangoutBean().getTagsList() != null) {
                            ArrayList<UserBean> userBeans = new ArrayList<>();

                            for (int i = 0; i < items.get(getAdapterPosition()).getHangoutAllData().getHangoutBean().getTagsList().size(); i++) {
                                userBeans.add(items.get(getAdapterPosition()).getHangoutAllData().getHangoutBean().getTagsList().get(i).getUserBean());
                            }


                            if (userBeans.size() > 0) {
                                View sheetView = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                                taggedUsersSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                                taggedUsersSheet.setContentView(sheetView);

                                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) taggedUsersSheet.findViewById(R.id.design_bottom_sheet));
                                bottomSheetBehavior.setSkipCollapsed(false);
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                taggedUsersSheet.show();
                                RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                                HangoutTagedUserListAdapter userListAdapter = new HangoutTagedUserListAdapter(userBeans, context);

                                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(userListAdapter);
                            }

                        }
                    }
                });


            } catch (Exception e) {

            }
        }
    }


    /**
     * Card for a hangout memory: images in a slider, plus like, comment and profile actions. Its
     * like counts come from the item itself, while the fly-high and latest-comment lists come from
     * its hangout bean.
     */
    public final class HangoutMemoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, locationText,
                timeText, likesText, postText;
        public CircularImageView profileImage;
        public RecyclerView flyHighRecycler,latestCommentsRecycler;
        public FloatingActionButton optionsButton;
        public CircularImageView commentProfileImage;
        public RelativeLayout commentLayout;
        public MaterialButton viewAllCommentButton;
        public LinearLayout shareLayout;
        public SliderView sliderView;
        public ImageView likeImage;


        public HangoutMemoryViewHolder(@NonNull View memboview) {
            super(memboview);

            sliderView = memboview.findViewById(R.id.sliderView);

            profileImage = memboview.findViewById(R.id.profileIv);
            commentProfileImage = memboview.findViewById(R.id.commentProfileIv);
            nameText = memboview.findViewById(R.id.nameTv);
            postText = memboview.findViewById(R.id.postTv);
            timeText = memboview.findViewById(R.id.timeTv);
            likesText = memboview.findViewById(R.id.likesTv);
            viewAllCommentButton = memboview.findViewById(R.id.viewAllCommentButton);
            commentLayout = memboview.findViewById(R.id.commentLayout);
            likeImage = memboview.findViewById(R.id.likeIv);
            shareLayout = memboview.findViewById(R.id.shareLayout);
            optionsButton = memboview.findViewById(R.id.optionsFloatingActionButton);
            locationText = memboview.findViewById(R.id.locationTv);
            flyHighRecycler = memboview.findViewById(R.id.fligh_highRecyclerView);
            latestCommentsRecycler = memboview.findViewById(R.id.LatestCommentedRecyclerView);

        }

        public final void bindHangoutMemory(final HangoutMemoryAllData hangoutAllData) {
                // No try surrounds this bind, so every value it parses or dereferences must be
                // present. user_id and my_like_count must be numeric, and the user bean, hangout
                // bean and document list must be non-null. Any failure leaves onBindViewHolder as
                // an exception.
                if (hangoutAllData != null) {

                    // Location and share are hidden on every hangout memory card.
                    locationText.setVisibility(View.GONE);
                    shareLayout.setVisibility(View.GONE);


                    // Both ids are compared as ints, so options are visible only on the viewer's
                    // own hangout memory.
                    if (Integer.parseInt(hangoutAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        optionsButton.setVisibility(View.GONE);

                    } else {
                        optionsButton.setVisibility(View.VISIBLE);

                    }


                    this.optionsButton.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                             // HangoutOptionsFragment gets the memory id, the tap-time position
                             // and 'a'.
                             HangoutOptionsFragment memoryPlanBottomSheetFragment = new HangoutOptionsFragment((hangoutAllData.getId() + ""), getAdapterPosition(),"a");
                            memoryPlanBottomSheetFragment.show(((HomeActivity) context)
                                    .getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());
                        }
                    });


                    try {
                        // The fly-high and latest-comment rows each sit in their own try, so a
                        // failure in one is logged and the bind continues.
                        if (hangoutAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutAllData.getHangoutBean().getUserBeanNewUserList().size()>0) {
                            flyHighRecycler.setVisibility(View.VISIBLE);

                            RecyclerView.Adapter adapter3 = new FlighHighUserListAdapter(
                                    context, hangoutAllData.getHangoutBean().getUserBeanNewUserList());

                            LinearLayoutManager layoutmanager = new LinearLayoutManager(
                                    context, LinearLayoutManager.HORIZONTAL, false);

                            flyHighRecycler.setLayoutManager(layoutmanager);
                            flyHighRecycler.setAdapter(adapter3);
                            adapter3.notifyDataSetChanged();
                        }else {
                            flyHighRecycler.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        if (hangoutAllData.getHangoutBean().getLatestCommentedUserList() != null && hangoutAllData.getHangoutBean().getLatestCommentedUserList().size()>0) {
                            latestCommentsRecycler.setVisibility(View.VISIBLE);

                            RecyclerView.Adapter adapter3 = new LatestCommentUserAdapter(
                                    context, hangoutAllData.getHangoutBean().getLatestCommentedUserList());

                            LinearLayoutManager layoutmanager = new LinearLayoutManager(
                                    context, LinearLayoutManager.VERTICAL, false);

                            latestCommentsRecycler.setLayoutManager(layoutmanager);
                            latestCommentsRecycler.setAdapter(adapter3);
                            adapter3.notifyDataSetChanged();
                        }else {
                            latestCommentsRecycler.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // Each document file path is prefixed with the server base address, keeping
                    // the list's order.
                    ArrayList<String> hangoutMemoryDocs = new ArrayList<>();

                    for (int i = 0; i < hangoutAllData.getHangoutMemoryDocsList().size(); i++) {
                        hangoutMemoryDocs.add("https://www.feedhost.example/" + hangoutAllData.getHangoutMemoryDocsList().get(i).getFile());
                    }

                    // The slider is configured only when at least one document exists; with none,
                    // it gets no adapter in this bind.
                    if (hangoutMemoryDocs.size() != 0) {
                        SliderAdapterExample adapter = new SliderAdapterExample(context, hangoutMemoryDocs);

                        sliderView.setSliderAdapter(adapter);

                        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                        sliderView.setIndicatorSelectedColor(Color.WHITE);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);
                    }

                    // The header shows the author's picture, and the comment row shows the
                    // viewer's stored profile_img.
                    Glide.with(context).load("https://www.feedhost.example/" + hangoutAllData.getUserBean().getProfile_pic())
                            .placeholder(R.drawable.ic_no_profile)
                            .into(profileImage);



                    Glide.with(context).load("https://www.feedhost.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                            .placeholder(R.drawable.ic_no_profile)
                            .into(commentProfileImage);
                    // The post text, name and time are set without null checks; the time is
                    // formatted with MyUtils.convertTripDateTime.
                    postText.setText(hangoutAllData.getPost_text());
                    this.nameText.setText(hangoutAllData.getUserBean().getName());
                    this.timeText.setText(MyUtils.convertTripDateTime(hangoutAllData.getTime()));
                    // This card counts likes_count rather than fligh_high_count, e.g. likes_count
                    // '6' gives 'Fly High 6'.
                    this.likesText.setText("Fly High " + hangoutAllData.getLikes_count());


                    // A my_like_count above zero means liked, so '2' also selects the filled icon;
                    // zero or below selects the outline.
                    if (Integer.parseInt(hangoutAllData.getMy_like_count())>0) {
                        this.likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhen));
                    } else {
                        this.likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhblc));
                    }

                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the likes sheet with the memory's own id, not the hangout's,
                            // and type 'hangout_memory'.
                            showBottonSheetPing(context,""+hangoutAllData.getId(),"hangout_memory");
                        }
                    });


                    this.likeImage.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {

                            // Example: my_like_count '1' with likes_count '3' becomes '0' and '2',
                            // with action 'unlike'. From '0' with '3', it becomes '1' and '4',
                            // with 'like'. Any value above zero counts as liked when the tap is
                            // read.
                            String action = "like";
                            String action2 = "like_Hangout_Memory";


                            if (Integer.parseInt(hangoutAllData.getMy_like_count())>0) {
                                likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhblc));
                                hangoutAllData.setMy_like_count("0");
                                action = "unlike";
                                action2 = "unlike_Hangout_Memory";
                                // An unlike on a likes_count of '0' keeps '0'.
                                if (Integer.parseInt(hangoutAllData.getLikes_count())>0) {
                                    hangoutAllData.setLikes_count(""+(Integer.parseInt(hangoutAllData.getLikes_count())-1));
                                } else {
                                    hangoutAllData.setLikes_count(""+(Integer.parseInt(hangoutAllData.getLikes_count())));
                                }
                            } else {
                                likeImage.setImageDrawable(MyFriendsFiveAdapternew.this.context.getDrawable(R.drawable.flyhen));
                                hangoutAllData.setMy_like_count("1");
                                action = "like";
                                action2 = "like_Hangout_Memory";
                                hangoutAllData.setLikes_count(""+(Integer.parseInt(hangoutAllData.getLikes_count())+1));

                            }

                            String name = "";
                            String user_id = "";
                            try {
                                if (hangoutAllData.getUserBean()!=null) {
                                    name = hangoutAllData.getUserBean().getName() + "";
                                    user_id = hangoutAllData.getUserBean().getId() + "";
                                } else {
                                    name = "";
                                    user_id = "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The analytics event uses action2, e.g. 'unlike_Hangout_Memory', with
                            // post kind 'Hangout_Memory_Post' and the author's name and id, which
                            // are empty without a user bean.
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,action2,"Hangout_Memory_Post",""+hangoutAllData.getId(),name,user_id);
                            likesText.setText("Fly High " + hangoutAllData.getLikes_count());
                            // The label was already rewritten from the new count; this rebinds the
                            // position from the updated item.
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            // FriendsHangoutLikeRequest is given this adapter, the action for both
                            // the TripLikeToggleListener and the server, the memory id parsed as
                            // an int, and the adapter position at tap time.
                            Request<String> myReq = new FriendsHangoutLikeRequest(
                                    MyFriendsFiveAdapternew.this,
                                    new TripLikeToggleListener(action + ""),
                                    new FriendsFeedErrorListener2(MyFriendsFiveAdapternew.this),
                                    Integer.parseInt(hangoutAllData.getId()),
                                    action + "",
                                    getAdapterPosition()
                            );
                            myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                            MyApplication.mRequestQue.add(myReq);
                        }
                    });

                    this.viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {

                            Intent intent = new Intent(MyFriendsFiveAdapternew.this.context, HangoutCommentActivity.class);
                            // Both comment entry points open HangoutCommentActivity with the
                            // memory id as hangout_memory_id and its post text as title.
                            intent.putExtra("hangout_memory_id", hangoutAllData.getId());
                            intent.putExtra("title", hangoutAllData.getPost_text());
                            MyFriendsFiveAdapternew.this.context.startActivity(intent);
                        }
                    });


                    this.commentLayout.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {

                            Intent intent = new Intent(MyFriendsFiveAdapternew.this.context, HangoutCommentActivity.class);
                            intent.putExtra("hangout_memory_id", hangoutAllData.getId());
                            intent.putExtra("title", hangoutAllData.getPost_text());
                            MyFriendsFiveAdapternew.this.context.startActivity(intent);
                        }
                    });


                    this.nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(MyFriendsFiveAdapternew.this.context, FriendProfileActivity.class);
                            // Profile intent: the viewer's stored id as user_id, and the author's
                            // id, name and picture for FriendProfileActivity.
                            intent.putExtra("user_id", PreferenceReader.getValue(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
                            intent.putExtra("friend_id", "" + hangoutAllData.getUserBean().getId() + "");

                            intent.putExtra("name", hangoutAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", hangoutAllData.getUserBean().getProfile_pic());
                            MyFriendsFiveAdapternew.this.context.startActivity(intent);

                        }
                    });


                }
        }
    }




    /**
     * Views of the single-type trip card, looked up once. All binding for it happens inline in
     * onBindViewHolder, which builds its listeners with this holder as an argument.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        /**
         * A back reference to the enclosing adapter, available to anything given this holder,
         * including the listeners onBindViewHolder builds with it.
         */
        public final MyFriendsFiveAdapternew adapter = MyFriendsFiveAdapternew.this;
        public TextView titleText, dateTimeText, locationText, endLocationText, startDateText,
                endDateText,nameText;
        public FloatingActionButton optionsButton;
        public RecyclerView taggedPeopleRecycler,flyHighRecycler,latestCommentsRecycler;

        public RelativeLayout moreOptionsLayout;
        public ImageView moreUsersButton;
        public ImageView locationIcon, endLocationIcon;

        public ImageView coverImage;
        public AppCompatSeekBar tripProgressBar;
        public RelativeLayout mainContentLayout;
        public TextView moreTaggedText, memoriesText,categoryText;
        public CircularImageView userProfileImage, commentProfileImage;
        public MaterialTextView likesText;
        public ImageView likeImage;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;

        public TextView beenThereText;
        public ImageView beenThereImage;

        public AllMemoryHolderTwo(@NonNull View memboview) {
            super(memboview);


            commentLayout = memboview.findViewById(R.id.commentLayout);
            viewAllCommentButton = memboview.findViewById(R.id.viewAllCommentButton);
            commentProfileImage = memboview.findViewById(R.id.commentProfileIv);
            likesText = memboview.findViewById(R.id.likesTv);
            likeImage = memboview.findViewById(R.id.likeIv);
            coverImage = memboview.findViewById(R.id.imageView1);
            userProfileImage = memboview.findViewById(R.id.user_profile_pic);
            nameText = memboview.findViewById(R.id.nameTv);
            titleText = memboview.findViewById(R.id.titletv);
            dateTimeText = memboview.findViewById(R.id.date_time);
            locationText = memboview.findViewById(R.id.locationtv);
            endLocationText = memboview.findViewById(R.id.locationtv_End);
            endLocationIcon = memboview.findViewById(R.id.location_icon_end);
            startDateText = memboview.findViewById(R.id.date_timetrip);
            endDateText = memboview.findViewById(R.id.dateEnd_timetrip);
            TextView timeView = memboview.findViewById(R.id.ToTime);
            taggedPeopleRecycler = memboview.findViewById(R.id.tagged_people_recycler_view);

            moreUsersButton = memboview.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = memboview.findViewById(R.id.more_tagged_feed_text_view);


            optionsButton = memboview.findViewById(R.id.optionsButton);
            // The seek bar that shows trip progress once both start and end times are set.
            tripProgressBar = memboview.findViewById(R.id.trip_progress_seek_bar);
            memoriesText = memboview.findViewById(R.id.memories);
            locationIcon = memboview.findViewById(R.id.location_icon);
            moreOptionsLayout = memboview.findViewById(R.id.more_five_option_button);
            mainContentLayout = memboview.findViewById(R.id.main_content_container);
            memoriesText = memboview.findViewById(R.id.memories);
            categoryText = memboview.findViewById(R.id.category);

            flyHighRecycler = memboview.findViewById(R.id.fligh_highRecyclerView);
            // The been-there counter text and toggle image; the image's clickability depends on
            // whether the viewer wrote the trip.
            beenThereText = memboview.findViewById(R.id.been_thereTv);
            beenThereImage = memboview.findViewById(R.id.been_thereIv);
            latestCommentsRecycler = memboview.findViewById(R.id.LatestCommentedRecyclerView);

        }
    }


    /**
     * Views of the card for trips whose type is not 's', bound inline in onBindViewHolder.
     */
    public class NewUnspecifiedViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same back reference to the enclosing adapter as in the single-type trip holder.
         */
        public final MyFriendsFiveAdapternew adapter = MyFriendsFiveAdapternew.this;
        public TextView titleText, dateTimeText, locationText, likesText, nameText;
        public MaterialButton viewAllCommentButton;
        public ImageView coverImage;
        public CircularImageView userProfileImage;
        public FloatingActionButton optionsButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public LinearLayout shareLayout;
        public RelativeLayout mainContentLayout;

        public ImageView memoriesImage;

        public ImageView beenThereImage;
        public TextView beenThereText;
        public RecyclerView flyHighRecycler,latestCommentsRecycler;

        public NewUnspecifiedViewHolder(@NonNull View itemView) {
            super(itemView);


            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereImage = itemView.findViewById(R.id.been_thereIv);
            TextView timeText = itemView.findViewById(R.id.timeTv);
            memoriesImage = itemView.findViewById(R.id.memories);
            coverImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv1);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationtv1);
            dateTimeText = itemView.findViewById(R.id.date_time);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            CircularImageView commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            mainContentLayout = itemView.findViewById(R.id.main_content_container);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentsRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }
    }



    /**
     * Skips messages of length zero. Otherwise, PostDesTextView.displayFulltext gets the message
     * and tags, the view is tagged with the boxed position i, and a FriendTagClickListener built
     * from the same tags and context becomes its event listener. A null message throws here, and
     * bindPing's try catches and logs it.
     */
    public void setPostDescription(PostDesTextView postDesTextView, int i, PingAllData timelineItem, ArrayList<HangoutTags> postTagbeans, Context context) {
        if (timelineItem.getMessage().length() >= 1) {
            postDesTextView.displayFulltext(timelineItem.getMessage(), postTagbeans);
            postDesTextView.setTag(Integer.valueOf(i));
            postDesTextView.setCustomEventListener(new FriendTagClickListener(postTagbeans,context));
        }
    }


    /**
     * Trip likes sheet. It resets the shared likesPage to 1, builds and expands a new dialog
     * stored in likesSheet, attaches an empty list and adapter, and requests page 1 through
     * loadTripLikes.
     */
    public void showBottonSheet(Context context,String id) {
        likesPage = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(sheetView);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) likesSheet.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setSkipCollapsed(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView textView = sheetView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> userList = new ArrayList<UserBean>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userList, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);
        loadTripLikes(context, id, progressBar, userList, textView, likesPage, likesAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // The size of userList when the last page request was made. -1 means no request yet,
            // so the first end-of-list scroll always requests.
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A new page is requested only when the list has changed size since the previous
                // request. Example: page 1 adds 10 users, and reaching the end records 10 and asks
                // for page 2. Further scroll events at the end while the size is still 10 do
                // nothing. If page 2 adds 10 more, a size of 20 lets page 3 through. A page that
                // adds nobody stops further requests.
                if (MyUtils.isLastItemDisplaying(recyclerView) && userList.size() != lastRequestedSize) {
                    lastRequestedSize = userList.size();
                    likesPage++;
                    loadTripLikes(context, id, progressBar, userList, textView, likesPage, likesAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Uses the same sheet and paging as showBottonSheet, loading pages through loadBeenThereList
     * for the trip id and storing the dialog in likesSheet.
     */
    public void showBottonSheetBeenThere(Context context,String id) {
        likesPage = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(sheetView);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) likesSheet.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setSkipCollapsed(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView textView = sheetView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> userList = new ArrayList<UserBean>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userList, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);
        loadBeenThereList(context, id, progressBar, userList, textView, likesPage, likesAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // The same growth check as in the trip likes sheet: the next page is requested
                // only when userList has changed size since the last request.
                if (MyUtils.isLastItemDisplaying(recyclerView) && userList.size() != lastRequestedSize) {
                    lastRequestedSize = userList.size();
                    likesPage++;
                    loadBeenThereList(context, id, progressBar, userList, textView, likesPage, likesAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Sheet for ping, hangout and hangout-memory likes. type is passed to every loadPostLikes
     * call, the first page and later pages alike, and picks the endpoint. The shared likesPage is
     * reset to 1 first.
     */
    public void showBottonSheetPing(Context context,String id,String type) {
        likesPage = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // The dialog is kept in a local variable, so the likesSheet field keeps whatever the trip
        // or been-there sheets last stored.
        BottomSheetDialog likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(sheetView);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) likesSheet.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setSkipCollapsed(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView textView = sheetView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> userList = new ArrayList<UserBean>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userList, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesAdapter);
        loadPostLikes(context, id, progressBar, userList, textView, likesPage, likesAdapter,type);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if (MyUtils.isLastItemDisplaying(recyclerView) && userList.size() != lastRequestedSize) {
                    lastRequestedSize = userList.size();
                    likesPage++;
                    loadPostLikes(context, id, progressBar, userList, textView, likesPage, likesAdapter,type);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
