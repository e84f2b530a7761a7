/*
 * Turns a mixed feed of trips, memories, pings, muses, hangouts and hangout memories into one
 * RecyclerView. getItemViewType reads each item's object_type, plus either the trip type or the
 * memory's first file type, and returns a number from 0 to 9. onCreateViewHolder maps that number
 * to a layout and holder class. onBindViewHolder fills trip rows inline and hands every other kind
 * to its holder's bind method. Like taps first change the in-memory item and the row, then queue a
 * Volley request on MyApplication.mRequestQue. The likers bottom sheets share the adapter's page
 * field, and each resets it to 1 when opened.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;
import docs.MemoryDocs;
import imaging.ProfileImageLoader;
import app.network3.TripLikeRequest5;
import app.network3.LikeTripResponseListener;
import app.network3.FriendsFiveErrorListener2;
import app.network3.TripBeenThereRequest2;
import app.network3.BeenThereSuccessListener;
import app.network3.FriendsErrorListener;
import app.network3.MemoryLikeUnlikeRequestV2;
import app.network3.UnlikeTripResponseListener2;
import app.network3.FriendFeedErrorListener5;
import app.network3.FriendsHangoutLikeRequest2;
import app.network3.LikeToggleResponseListener;
import app.network3.FriendFeedFiveErrorListener;
import app.network3.HangoutLikeRequest3;
import app.network3.LikeResultListener;
import app.network3.FriendsFiveErrorListener;
import app.network3.PingLikeRequest;
import app.network3.PingLikeResponseListener;
import app.network3.MyFriendsErrorListener;
import app.network3.MemoryFlightCountUtils;
import app.network.requests.MemoryIdBuilder;
import helpers.BottomSheetHelper;
import helpers.IntentExtraHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.jetbrains.annotations.NotNull;

/**
 * The adapter keeps the caller's list object itself, so removeAt and the like handlers act on the
 * same data the caller holds. Those handlers change the list or the items in it. Every holder is a
 * non-static inner class and reads context, items and analytics straight from this enclosing
 * instance.
 */
public class MyFriendsFiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for layout inflation, Glide loads, drawables and starting activities. The options
     * buttons cast it to HomeActivity to reach its fragment manager, so those taps need the
     * adapter to be built with that activity as its context. Any other context type fails the cast
     * when the button is tapped, not when the adapter is built.
     */
    public final Context context;
    /**
     * Glide request manager supplied by the caller. Only the muse rows use it, passing it on to
     * MediaRecyclerAdapter. Every other image load in this class calls Glide.with(context)
     * instead.
     */
    public RequestManager glide;
    /**
     * Static, so one value is shared by every instance of this adapter in the process rather than
     * held per adapter. Each MuseViewHolder constructor overwrites it with its own player list.
     */
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;
    /**
     * Bottom sheet that lists a hangout's tagged users. A new dialog is created and assigned on
     * each tap of a hangout row's more-options area, so the field always refers to the latest one
     * shown.
     */
    public BottomSheetDialog tagsDialog;
    public String[] mColors = {"F6007B", "000000"};
    /**
     * Bottom sheet for the trip likers list and the been-there list; showBottonSheet and
     * showBottonSheetBeenThere each replace it with a new dialog. The ping, hangout and
     * hangout-memory likers sheet keeps its dialog in a local variable instead. The memory rows
     * use each holder's own likesDialog.
     */
    public BottomSheetDialog likesDialog;
    /**
     * Page number for the likers sheet most recently opened through the adapter-level show
     * methods. Each of them sets it to 1 before the first load, and each scroll listener adds one
     * before every further load. Example: page 1 loads on open, reaching the end asks for page 2,
     * then page 3. Opening another sheet resets the value, so two such sheets cannot page
     * independently.
     */
    public int page = 1;
    /**
     * Fetched once in the constructor. The image-memory, video-memory, hangout and hangout-memory
     * like handlers log their like and unlike events through it.
     */
    public FirebaseAnalytics analytics;
    /**
     * Feed data indexed by adapter position. getItemCount treats a null list as empty, and
     * RecyclerView then never asks for a type or a bind. That is why getItemViewType and
     * onBindViewHolder can index the list without a null check of their own.
     */
    public final List<ExploreAllData> items;

    /**
     * Stores the list and the Glide manager as given and fetches the Analytics instance. No view
     * work happens until RecyclerView asks for holders.
     */
    public MyFriendsFiveAdapter(Context context, List<ExploreAllData> items, RequestManager glide) {
        this.context = context;
        this.items = items;
        this.glide = glide;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * A null list yields an empty feed instead of an exception. Any other list reports its current
     * size, so a removal through removeAt is reflected at once.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Returns 1 to 9 for known kinds and 0 for anything else. Example: object_type "memory" whose
     * file type for document index 0 is "v" gives 3, a MemoryVideoViewHolder. "trip" or "trips"
     * with type "s" in any case gives 1, and any other trip type gives 5. A null or unknown
     * object_type, or a memory file type other than a, i or v, ends at 0, the empty row. The
     * switch on object_type is case-sensitive, unlike the trip type test.
     */
    @Override
    public int getItemViewType(int position) {
        items.get(position).getObject_type();
        if ("trip".equalsIgnoreCase(items.get(position).getObject_type())) {
            items.get(position).getTripAllData().getType();
        }
        // Needed because a switch on a null String throws NullPointerException. With this guard, a
        // null object_type simply returns 0.
        if (items.get(position).getObject_type() != null) {
            switch (items.get(position).getObject_type()) {
                case "muse":
                    return 7;
                case "hangout":
                    return 8;
                case "hangout_memory":
                    return 9;
                case "memory":
                    // Only the document at index 0 picks the memory layout, so all files of a
                    // memory are shown in the layout chosen for the first one. Its file type must
                    // be non-null, since switching on null throws and this method has no try
                    // around it.
                    switch (MemoryDocs.getDoc(items.get(position), 0).getFile_type()) {
                        case "a":
                            return 4;
                        case "i":
                            return 2;
                        case "v":
                            return 3;
                    }
                    // Reached when the file type is none of a, i or v. Control then leaves the
                    // outer switch and the method returns 0.
                    break;
                case "trip":
                    // getTripAllData() and its type must both be non-null here. "S" and "s" both
                    // select the trip layout with start and end details, and every other type goes
                    // to the unspecified-trip layout.
                    if (items.get(position).getTripAllData().getType().equalsIgnoreCase("s")) {
                        return 1;
                    } else {
                        return 5;

                    }
                // Ping items arrive with object_type "message" and use the MessageViewHolder
                // layout.
                case "message":
                    return 6;
                // "trips" is handled exactly like "trip", so both spellings produce the same two
                // view types.
                case "trips":
                    if (items.get(position).getTripAllData().getType().equalsIgnoreCase("s")) {
                        return 1;
                    } else {
                        return 5;

                    }
            }
        }
        return 0;
    }

    /**
     * Each number from getItemViewType picks one layout and one holder class. The holders look up
     * their child views once in their constructors, so binding only sets values and listeners.
     * Example: 9 inflates my_exp_image_layout2 into a HangoutMemoryViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AllMemoryHolderTwo(LayoutInflater.from(context).inflate(R.layout.tripcart_threenew, parent, false));

        } else if (viewType == 5) {
            return new NewUnspecifiedViewHolder(LayoutInflater.from(context).inflate(R.layout.unspecified_trip, parent, false));
        } else if (viewType == 2) {

            return new MemoryImagesViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false));
        } else if (viewType == 6) {
            return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.hello_world_new_item_layout, parent, false));
        } else if (viewType == 7) {
            return new MuseViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_muse_view, parent, false));

        } else if (viewType == 8) {
            return new HangoutViewHolder(LayoutInflater.from(context).inflate(R.layout.hangout_new_item, parent, false));

        } else if (viewType == 9) {
            return new HangoutMemoryViewHolder(LayoutInflater.from(context).inflate(R.layout.my_exp_image_layout2, parent, false));

        } else if (viewType == 3) {
            return new MemoryVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false));
        } else if (viewType == 4) {
            return new MemoryAudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));
        }
        // Reached for view type 0 and any other number with no branch above: an empty row.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    /**
     * Chooses the binding by the holder's class, not by the view type number, so this chain must
     * stay in step with onCreateViewHolder. When the data part that matches the holder is null,
     * the holder is left as created. The like handlers' notifyItemChanged calls also run this
     * method again. No payload is read, so each such call repeats the whole bind from the updated
     * item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ExploreAllData data = items.get(position);
        if (holder instanceof AllMemoryHolderTwo) {
            if (data.getTripAllData() != null) {
                // While the flag stays false, RecyclerView will not hand this holder to another
                // position. Each trip row therefore keeps its own holder and the listener objects
                // attached to it.
                holder.setIsRecyclable(false);
                AllMemoryHolderTwo memoryHolderTwo = (AllMemoryHolderTwo) holder;
                TripAllData tripAllData = data.getTripAllData();

                // Everything in the trip bind runs inside this try. Any exception, such as a null
                // list or a non-numeric count, ends the bind at that step and is logged. Views set
                // before the failure keep their values and later ones keep their old state.
                try {
                    // Counts are joined to their labels as they come. A count of 3 shows "View All
                    // 3", and a missing count shows as the text "null".
                    memoryHolderTwo.viewAllButton.setText("View All " + tripAllData.getComment_count());
                    memoryHolderTwo.likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                    memoryHolderTwo.beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());

                    // Every trip listener is built with this holder and this trip's data, so a tap
                    // acts on the item bound here and does not re-read items at tap time.
                    memoryHolderTwo.likesText.setOnClickListener(new TripOptionsClickListener2(memoryHolderTwo, tripAllData));
                    memoryHolderTwo.beenThereText.setOnClickListener(new BeenThereClickListener3(memoryHolderTwo, tripAllData));
                    // Only the exact string "1" marks the trip as already given fly high; "0" or
                    // any other value shows the plain icon. A null flag throws and ends the bind
                    // through the outer catch.
                    if (tripAllData.getIs_liked_count().equals("1")) {
                        memoryHolderTwo.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        memoryHolderTwo.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }


                    // When the trip has a category bean, the label shows its name. When it has
                    // none, the label is removed from the layout.
                    if (tripAllData.getCategoryBean() != null && !tripAllData.getCategoryBean().equals("null")) {
                        memoryHolderTwo.categoryText.setVisibility(View.VISIBLE);
                        memoryHolderTwo.categoryText.setText(tripAllData.getCategoryBean().getName());
                    } else {
                        memoryHolderTwo.categoryText.setVisibility(View.GONE);
                    }
                    // The comment box shows the signed-in user's own picture, read from stored
                    // preferences under profile_img, not the trip author's. The no-profile
                    // drawable shows while it loads.
                    Glide.with(context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(memoryHolderTwo.commentProfileImage);
                    memoryHolderTwo.commentLayout.setOnClickListener(new TripFeedCommentClickListener3(memoryHolderTwo, tripAllData));
                    // A new horizontal adapter is built on each bind for the users who gave fly
                    // high. A null or empty list removes the strip instead.
                    if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size() > 0) {
                        memoryHolderTwo.flightHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                        memoryHolderTwo.flightHighRecycler.setLayoutManager(layoutManager);
                        memoryHolderTwo.flightHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        memoryHolderTwo.flightHighRecycler.setVisibility(View.GONE);
                    }

                    // A separate try keeps a failure in the latest-commenters list from skipping
                    // the rest of the trip bind. The error is only logged.
                    try {
                        if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size() > 0) {
                            memoryHolderTwo.latestCommentRecycler.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                            memoryHolderTwo.latestCommentRecycler.setLayoutManager(layoutManager);
                            memoryHolderTwo.latestCommentRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            memoryHolderTwo.latestCommentRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // View All, the comment layout and the tapped count texts each get their own
                    // listener object, built from this holder and this trip.
                    memoryHolderTwo.viewAllButton.setOnClickListener(new TripCommentClickListener(memoryHolderTwo, tripAllData));

                    // Fly high, been there and the memories text each get a listener that holds
                    // this holder and the trip data.
                    memoryHolderTwo.likeIcon.setOnClickListener(new FlyHighClickListener(memoryHolderTwo, tripAllData));
                    memoryHolderTwo.beenThereIcon.setOnClickListener(new BeenThereClickListener5(memoryHolderTwo, tripAllData));
                    memoryHolderTwo.memoriesText.setOnClickListener(new TripTimelineClickListener4(memoryHolderTwo, tripAllData));

                    // The cover path is appended to the base address with no null check, unlike
                    // the unspecified-trip row. A null path is therefore requested as the text
                    // "null".
                    Glide.with(context).load("https://www.travelfeed.example/" + tripAllData.getCover_img()).into(memoryHolderTwo.coverImage);

                    memoryHolderTwo.coverImage.setOnClickListener(new ZoomMemoryImageClickListener(memoryHolderTwo, tripAllData));

                    // Author avatar, name and the been-there tap state are set only when the
                    // author bean exists. The been-there icon stops taking clicks on the user's
                    // own trip, decided by a case-insensitive match of the author id against the
                    // stored id.
                    if (tripAllData.getUserBean() != null) {
                        Glide.with(context).load("https://www.travelfeed.example/" + tripAllData.getUserBean().getProfile_pic()).into(memoryHolderTwo.userProfileImage);
                        memoryHolderTwo.nameText.setText(tripAllData.getUserBean().getName());
                        memoryHolderTwo.beenThereIcon.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                    }

                    memoryHolderTwo.nameText.setOnClickListener(new FriendProfileClickListener13(memoryHolderTwo, tripAllData));
                    // A start location that is null or the text "null" hides both the pin and the
                    // text. Otherwise " To " is appended. Example: start "Oslo" and end "Bergen"
                    // make the two labels read "Oslo To " and "Bergen".
                    if (tripAllData.getStart_location() != null && !tripAllData.getStart_location().equals("null")) {
                        memoryHolderTwo.startLocationText.setText(tripAllData.getStart_location() + " To ");
                        memoryHolderTwo.locationIcon.setVisibility(View.VISIBLE);
                        memoryHolderTwo.startLocationText.setVisibility(View.VISIBLE);
                    } else {
                        memoryHolderTwo.locationIcon.setVisibility(View.GONE);
                        memoryHolderTwo.startLocationText.setVisibility(View.GONE);
                    }

                    // Same rule for the end point, with its own icon. Each end is hidden on its
                    // own, so a route can show only its start or only its end.
                    if (tripAllData.getEnd_location() != null && !tripAllData.getEnd_location().equals("null")) {
                        memoryHolderTwo.endLocationText.setText(tripAllData.getEnd_location());
                        memoryHolderTwo.endLocationIcon.setVisibility(View.VISIBLE);
                        memoryHolderTwo.endLocationText.setVisibility(View.VISIBLE);

                    } else {
                        memoryHolderTwo.endLocationIcon.setVisibility(View.GONE);
                        memoryHolderTwo.endLocationText.setVisibility(View.GONE);
                    }
                    // Each location text gets its own listener with this holder and trip.
                    memoryHolderTwo.startLocationText.setOnClickListener(new FriendsLocationClickListener(memoryHolderTwo, tripAllData));
                    memoryHolderTwo.endLocationText.setOnClickListener(new FriendsFiveLocationClickListener(memoryHolderTwo, tripAllData));

                    // The posting time is turned into a string first, so whatever getTime returns
                    // is accepted. When it is null, the label keeps the text it already had.
                    if (tripAllData.getTime() != null) {
                        memoryHolderTwo.dateTimeText.setText(MyUtils.convertChatDateTime("" + tripAllData.getTime()));
                    }
                    memoryHolderTwo.titleText.setText(tripAllData.getTitle());

                    String firstWord;
                    String LastWord;
                    // Fills the start and end date labels from whichever times exist and puts "-"
                    // on the missing side. Example: a start with a null end shows the start date
                    // and "-". A null start with an end shows "-" and the end date. With both
                    // null, the two words are empty and the labels are not touched.
                    if (tripAllData.getStart_time() != null && tripAllData.getEnd_time() != null) {
                        firstWord = MyUtils.getDate(tripAllData.getStart_time());
                        LastWord = MyUtils.getDate(tripAllData.getEnd_time());
                        memoryHolderTwo.startDateText.setText(firstWord);
                        memoryHolderTwo.endDateText.setText(LastWord);
                    } else if (tripAllData.getStart_time() != null && (tripAllData.getEnd_time() == null || tripAllData.getEnd_time().equals("null"))) {
                        firstWord = MyUtils.getDate(tripAllData.getStart_time());
                        LastWord = "-";
                        memoryHolderTwo.startDateText.setText(firstWord);
                        memoryHolderTwo.endDateText.setText(LastWord);
                    } else if ((tripAllData.getStart_time() == null || tripAllData.getStart_time().equals("null")) && tripAllData.getEnd_time() != null) {
                        LastWord = MyUtils.getDate(tripAllData.getEnd_time());
                        firstWord = "-";
                        memoryHolderTwo.startDateText.setText(firstWord);
                        memoryHolderTwo.endDateText.setText(LastWord);
                    } else {
                        firstWord = "";
                        LastWord = "";
                    }

                    // Builds "start To end", laying a white foreground span over the text after
                    // each append.
                    SpannableStringBuilder dateRange = new SpannableStringBuilder();
                    dateRange.append(firstWord);
                    dateRange.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, dateRange.length(), 0);

                    dateRange.append(" To ");
                    dateRange.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), dateRange.length() - 3, dateRange.length(), 0);

                    dateRange.append(LastWord);
                    dateRange.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), dateRange.length() - LastWord.length(), dateRange.length(), 0);

                    // The floating options button gets the trip sheet listener with this holder
                    // and trip.
                    memoryHolderTwo.optionsButton.setOnClickListener(new TripBottomSheetClickListener5(memoryHolderTwo, tripAllData));

                    // The seek bar is enabled and given a position only when both times exist.
                    // MyUtils.getAppCompatSeekBarProgress computes that position from the two
                    // times turned into strings, and a ConsumeTouchListener is attached to the
                    // bar.
                    if (tripAllData.getStart_time() != null && tripAllData.getEnd_time() != null) {

                        memoryHolderTwo.tripProgressBar.setEnabled(true);
                        memoryHolderTwo.tripProgressBar.setProgress(MyUtils.getAppCompatSeekBarProgress("" + tripAllData.getStart_time(), "" + tripAllData.getEnd_time()));
                        memoryHolderTwo.tripProgressBar.setOnTouchListener(new ConsumeTouchListener());

                    }
                    // Tagged people fill a horizontal list, and the badge count is measured
                    // against five. Example: 7 tagged users show "2+", exactly 5 show "0+", and 3
                    // show "3". With no tagged users, the more button is hidden.
                    if (tripAllData.getTaggedPeoplesModels() != null && tripAllData.getTaggedPeoplesModels().size() > 0) {
                        memoryHolderTwo.moreUsersButton.setVisibility(View.VISIBLE);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                        memoryHolderTwo.taggedPeopleRecycler.setLayoutManager(layoutManager);
                        TaggedPeopleAdapter taggedPeopleAdapter = new TaggedPeopleAdapter(context, tripAllData.getTaggedPeoplesModels());
                        memoryHolderTwo.taggedPeopleRecycler.setAdapter(taggedPeopleAdapter);
                        if (tripAllData.getTaggedPeoplesModels().size() >= 5) {
                            int size = tripAllData.getTaggedPeoplesModels().size() - 5;
                            memoryHolderTwo.moreTaggedText.setText(size + "+");

                        } else {
                            int size = tripAllData.getTaggedPeoplesModels().size();
                            memoryHolderTwo.moreTaggedText.setText("" + size);
                            memoryHolderTwo.moreUsersButton.setVisibility(View.VISIBLE);

                        }
                    } else {
                        memoryHolderTwo.moreUsersButton.setVisibility(View.GONE);
                    }
                    // The tagged-users listener gets only the holder, not the trip data.
                    memoryHolderTwo.moreOptionButton.setOnClickListener(new TaggedUsersClickListener(memoryHolderTwo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof NewUnspecifiedViewHolder) {
            // Unspecified trips get the same null check on the trip data, and the same
            // non-recyclable holder, as the trips with a route.
            if (data.getTripAllData() != null) {
                holder.setIsRecyclable(false);
                NewUnspecifiedViewHolder unspecifiedViewHolder = (NewUnspecifiedViewHolder) holder;
                TripAllData tripAllData = data.getTripAllData();
                if (tripAllData != null) {
                    // Any exception in this block ends the bind at that step and is discarded
                    // without a log. Views set before it keep their values.
                    try {
                        // The memories icon, and later the fly-high count text, each get a
                        // separate instance of this listener type with this holder and trip.
                        unspecifiedViewHolder.memoriesIcon.setOnClickListener(new UnspecifiedOptionsClickListener(unspecifiedViewHolder, tripAllData));
                        // The cover loads only when a path exists. With none, the image view keeps
                        // what the layout gave it.
                        if (tripAllData.getCover_img() != null) {
                            Glide.with(context).load("https://www.travelfeed.example/" + tripAllData.getCover_img()).into(unspecifiedViewHolder.coverImage);
                        }

                        unspecifiedViewHolder.coverImage.setOnClickListener(new TripCoverZoomListener(unspecifiedViewHolder, tripAllData));
                        if (tripAllData.getUserBean() != null) {
                            Glide.with(context).load("https://www.travelfeed.example/" + tripAllData.getUserBean().getProfile_pic()).into(unspecifiedViewHolder.userProfileImage);

                        }
                        if (tripAllData.getTitle() != null) {
                            unspecifiedViewHolder.titleText.setText(tripAllData.getTitle());
                        }

                        // As on the other trip row, the been-there icon takes no clicks on the
                        // user's own trip, by a case-insensitive id match.
                        if (tripAllData.getUserBean() != null) {
                            unspecifiedViewHolder.nameText.setText(tripAllData.getUserBean().getName());
                            unspecifiedViewHolder.beenThereIcon.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                        }

                        // Each user list has its own try and log, so a bad fly-high list does not
                        // stop the latest commenters or anything after them.
                        try {
                            if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size() > 0) {
                                unspecifiedViewHolder.flightHighRecycler.setVisibility(View.VISIBLE);
                                FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                                unspecifiedViewHolder.flightHighRecycler.setLayoutManager(layoutManager);
                                unspecifiedViewHolder.flightHighRecycler.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                unspecifiedViewHolder.flightHighRecycler.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size() > 0) {
                                unspecifiedViewHolder.latestCommentRecycler.setVisibility(View.VISIBLE);
                                LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                                unspecifiedViewHolder.latestCommentRecycler.setLayoutManager(layoutManager);
                                unspecifiedViewHolder.latestCommentRecycler.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                unspecifiedViewHolder.latestCommentRecycler.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        unspecifiedViewHolder.nameText.setOnClickListener(new FriendProfileClickListener9(unspecifiedViewHolder, tripAllData));
                        // The holiday location is shown only when present. A null leaves the label
                        // with its previous text.
                        if (tripAllData.getHoliday_location() != null) {
                            unspecifiedViewHolder.locationText.setText(tripAllData.getHoliday_location());
                        }
                        // Posting time is formatted the same way as on the other trip row.
                        if (tripAllData.getTime() != null) {
                            unspecifiedViewHolder.dateTimeText.setText(MyUtils.convertChatDateTime("" + tripAllData.getTime()));
                        }
                        // Tapping the title goes through its own listener with this holder and
                        // trip.
                        unspecifiedViewHolder.titleText.setOnClickListener(new OpenTripTimelineFiveClickListener(unspecifiedViewHolder, tripAllData));
                        // Replaces the FriendProfileClickListener9 set a few steps above, since a
                        // View keeps only its last click listener. The name tap therefore uses
                        // this one.
                        unspecifiedViewHolder.nameText.setOnClickListener(new FriendProfileClickListener10(unspecifiedViewHolder, tripAllData));
                        // The share area gets a listener that holds only the holder.
                        unspecifiedViewHolder.shareLayout.setOnClickListener(new FriendsShareClickListener(unspecifiedViewHolder));
                        unspecifiedViewHolder.optionsButton.setOnClickListener(new FriendsFiveTripSheetClickListener(unspecifiedViewHolder, tripAllData));
                        // Counts are joined to their labels as given, so a null count shows as
                        // "null".
                        unspecifiedViewHolder.viewAllButton.setText("View All " + tripAllData.getComment_count());
                        unspecifiedViewHolder.likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                        unspecifiedViewHolder.beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                        unspecifiedViewHolder.likesText.setOnClickListener(new UnspecifiedOptionsClickListener(unspecifiedViewHolder, tripAllData));

                        unspecifiedViewHolder.beenThereText.setOnClickListener(new BeenThereClickListener(unspecifiedViewHolder, tripAllData));

                        // The liked flag is parsed as an int here, so "1" and "01" both count as
                        // liked. A non-numeric or null flag throws into the silent catch and
                        // leaves the remaining views and listeners unset.
                        if (Integer.parseInt(tripAllData.getIs_liked_count()) == 1) {
                            unspecifiedViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        } else {
                            unspecifiedViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        }
                        // Been there uses the exact string "1" for the filled icon and anything
                        // else for the empty one. A null value throws into the catch.
                        if (tripAllData.getBeen_there_count().equals("1")) {
                            unspecifiedViewHolder.beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                        } else {
                            unspecifiedViewHolder.beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                        }
                        // The comment layout and View All use two different listener classes, each
                        // built with this holder and trip.
                        unspecifiedViewHolder.commentLayout.setOnClickListener(new OpenTripCommentsClickListener(unspecifiedViewHolder, tripAllData));
                        unspecifiedViewHolder.viewAllButton.setOnClickListener(new TripCommentOpenListener(unspecifiedViewHolder, tripAllData));
                        // Fly high and been there are the last listeners set, so any exception
                        // earlier in the block leaves these icons without click handling.
                        unspecifiedViewHolder.likeIcon.setOnClickListener(new TripLikeClickListener2(unspecifiedViewHolder, tripAllData));
                        unspecifiedViewHolder.beenThereIcon.setOnClickListener(new BeenThereClickListener7(unspecifiedViewHolder, tripAllData));
                    } catch (Exception e) {
                    }
                }
            }

        } else if (holder instanceof MessageViewHolder) {
            // Each remaining kind checks its own data part, turns off recycling and hands the data
            // to the holder's bind method, which sets every view and listener.
            if (data.getPingAllData() != null) {
                holder.setIsRecyclable(false);
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                PingAllData pingAllData = data.getPingAllData();
                messageViewHolder.bindPing(pingAllData);
            }
        } else if (holder instanceof MuseViewHolder) {
            if (data.getMuseAllData() != null) {
                holder.setIsRecyclable(false);

                MuseViewHolder museViewHolder = (MuseViewHolder) holder;
                MuseAllData museAllData = data.getMuseAllData();
                museViewHolder.bindMuse(museAllData);
            }
        } else if (holder instanceof HangoutViewHolder) {
            if (data.getHangoutAllData() != null) {
                holder.setIsRecyclable(false);

                HangoutViewHolder hangoutViewHolder = (HangoutViewHolder) holder;
                HangoutAllData hangoutAllData = data.getHangoutAllData();
                hangoutViewHolder.bindHangout(hangoutAllData);
            }
        } else if (holder instanceof HangoutMemoryViewHolder) {
            if (data.getHangoutMemoryAllData() != null) {
                holder.setIsRecyclable(false);

                HangoutMemoryViewHolder hangoutMemoryViewHolder = (HangoutMemoryViewHolder) holder;
                HangoutMemoryAllData hangoutMemoryAllData = data.getHangoutMemoryAllData();
                hangoutMemoryViewHolder.bindHangoutMemory(hangoutMemoryAllData);
            }
        } else if (holder instanceof MemoryImagesViewHolder) {
            if (data.getMemoryAllData() != null) {
                holder.setIsRecyclable(false);

                MemoryImagesViewHolder memoryImagesViewHolder = (MemoryImagesViewHolder) holder;
                MemoryAllData memoryAllData = data.getMemoryAllData();
                memoryImagesViewHolder.bindMemory(memoryAllData);
            }
        } else if (holder instanceof MemoryVideoViewHolder) {
            if (data.getMemoryAllData() != null) {
                holder.setIsRecyclable(false);

                MemoryVideoViewHolder videoViewHolder = (MemoryVideoViewHolder) holder;
                MemoryAllData memoryAllData = data.getMemoryAllData();
                videoViewHolder.bindMemory(memoryAllData);
            }
        } else if (holder instanceof MemoryAudioViewHolder) {
            if (data.getMemoryAllData() != null) {
                holder.setIsRecyclable(false);

                MemoryAudioViewHolder audioViewHolder = (MemoryAudioViewHolder) holder;
                MemoryAllData memoryAllData = data.getMemoryAllData();
                audioViewHolder.bindMemory(memoryAllData);
            }
        }
    }

    /**
     * Row for memories whose first document is an image: a slider over all the document files,
     * author, hashtag and trip links, location, fly high, latest commenters and comment links.
     * likesDialog and likesPage live on each holder, so each row's likers sheet keeps its own
     * page.
     */
    public final class MemoryImagesViewHolder extends RecyclerView.ViewHolder {
        public SliderView slider;
        public LinearLayout shareLayout;
        public CircularImageView profileImage, commentProfileImage;
        public BottomSheetDialog likesDialog;
        public TextView nameText, locationText, postText, timeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon, locationIcon;
        public FloatingActionButton optionsButton;
        public TextView tripNameText;
        public RecyclerView flightHighRecycler, latestCommentRecycler;
        public TextView hashTagText;
        /**
         * Page for this row's likers sheet. It is set to 1 each time the sheet opens and passed to
         * the first loadLikes call.
         */
        public int likesPage = 1;

        public MemoryImagesViewHolder(@NonNull View itemView) {
            super(itemView);
            slider = (SliderView) itemView.findViewById(R.id.sliderView);
            LinearLayout memoryLayout = (LinearLayout) itemView.findViewById(R.id.memoryLayout);
            profileImage = (CircularImageView) itemView.findViewById(R.id.profileIv);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            postText = (TextView) itemView.findViewById(R.id.postTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);
            locationIcon = (ImageView) itemView.findViewById(R.id.location_icon);
            tripNameText = (TextView) itemView.findViewById(R.id.trip_name);
            hashTagText = (TextView) itemView.findViewById(R.id.hash_tag);
            flightHighRecycler = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);


        }

        /**
         * Binds one image memory. It returns at once when the data or its UserBean is null. Every
         * later step runs inside one try, so an exception ends the bind at that step and is logged.
         */
        public final void bindMemory(MemoryAllData memoryAllData) {
            final MemoryAllData allData = memoryAllData;
            try {
                if (allData == null || allData.getUserBean() == null) {
                    return;
                }

                try {
                    // Builds the hashtag line from the hashtag and the country name, treating the
                    // text "null" as missing. Example: "Things to do" with "Peru" gives "#Things
                    // to do In Peru" (case ignored), and "Food" with "Peru" gives "#Food Of Peru".
                    // Only a country gives "#Peru", only a hashtag gives "#Food", and neither
                    // hides the view.
                    if (allData.getHastag() != null && !allData.getHastag().equals("null") && allData.getCountryname() != null && !allData.getCountryname().equals("null")) {

                        hashTagText.setVisibility(View.VISIBLE);
                        if (allData.getHastag().equalsIgnoreCase("Things to do")) {
                            hashTagText.setText("#" + allData.getHastag() + " In " + allData.getCountryname());
                        } else {
                            hashTagText.setText("#" + allData.getHastag() + " Of " + allData.getCountryname());
                        }


                    } else if ((allData.getHastag() == null || allData.getHastag().equals("null")) && allData.getCountryname() != null && !allData.getCountryname().equals("null")) {
                        hashTagText.setVisibility(View.VISIBLE);
                        hashTagText.setText("#" + allData.getCountryname());
                    } else if (allData.getHastag() != null && !allData.getHastag().equals("null") && (allData.getCountryname() == null || allData.getCountryname().equals("null"))) {
                        hashTagText.setVisibility(View.VISIBLE);
                        hashTagText.setText("#" + allData.getHastag());
                    } else {
                        hashTagText.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while building the line hides it, so no earlier text stays on
                    // screen.
                    hashTagText.setVisibility(View.GONE);

                }
                // Set even when the line is hidden, since a GONE view takes no taps. The country
                // code is concatenated into a string, so a null code is sent as "null". Country
                // name and hashtag are passed as they are.
                hashTagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, HashDataActivity.class).putExtra("code", "" + allData.getCountry_code()).putExtra("cname", allData.getCountryname()).putExtra("hash", allData.getHastag()));
                    }
                });
                try {

                    // The trip link shows only when trip_id is present, is not the text "null" and
                    // is not "1", and the trip object exists. Every other case hides it.
                    if (allData.getTrip_id() != null && !allData.getTrip_id().equals("null")) {
                        if (allData.getTrip() != null && !allData.getTrip_id().equals("1")) {
                            tripNameText.setVisibility(View.VISIBLE);
                            tripNameText.setText(allData.getTrip().getTitle());
                            // Sends the trip's id as a string extra named trip_id.
                            tripNameText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, TripTimeLineActivity.class);
                                    intent.putExtra("trip_id", "" + allData.getTrip().getId());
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
                // When tapped, reads the memory from items at the holder's current adapter
                // position, not from the allData captured at bind. It passes that memory's id,
                // author, location and coordinates to the plan sheet.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemoryPlanBottomSheetFragment shareFragment = new MemoryPlanBottomSheetFragment("" + items.get(getAdapterPosition()).getMemoryAllData().getId(), "Memory", items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getProfile_pic(), items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getProfile_pic(), "Explore_Trending", items.get(getAdapterPosition()).getMemoryAllData().getLocation(), items.get(getAdapterPosition()).getMemoryAllData().getLat(), items.get(getAdapterPosition()).getMemoryAllData().getLng(), "" + items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getId(), items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getName(), items.get(getAdapterPosition()).getMemoryAllData().getUserBean().getProfile_pic());
                        shareFragment.show(((HomeActivity) context).getSupportFragmentManager(), shareFragment.getTag());
                    }
                });
                // One slider URL per document: the file path appended to the base address. The
                // document list must be non-null. A null list ends the bind through the outer
                // catch before the slider, author and counts are set.
                ArrayList<String> dataList = new ArrayList<>();

                for (int i = 0; i < allData.getMemoryDocBeanList().size(); i++) {
                    dataList.add("https://www.travelfeed.example/" + allData.getMemoryDocBeanList().get(i).getFile());
                }
                // A new slider adapter is created on every bind, with white for the selected dot
                // and grey for the others.
                SliderAdapterExample adapter = new SliderAdapterExample(context, dataList);
                slider.setSliderAdapter(adapter);
                slider.setIndicatorAnimation(IndicatorAnimations.WORM);
                slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                slider.setAutoCycleDirection(2);
                slider.setIndicatorSelectedColor(Color.WHITE);
                slider.setIndicatorUnselectedColor(Color.GRAY);

                if (allData.getUserBean() != null) {

                    // Both avatars in this row show the author's picture, unlike the trip rows,
                    // where the comment box shows the signed-in user.
                    Glide.with(context).load("https://www.travelfeed.example/" + allData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
                    Glide.with(context).load("https://www.travelfeed.example/" + allData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                }

                allData.getLocation();
                // The options button shares the location's visibility, so a memory without a
                // location cannot open the plan sheet.
                if (allData.getLocation() != null && !allData.getLocation().equals("null")) {
                    locationText.setVisibility(View.VISIBLE);
                    locationIcon.setVisibility(View.VISIBLE);
                    locationText.setText(allData.getLocation());
                    optionsButton.setVisibility(View.VISIBLE);
                } else {
                    locationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                    optionsButton.setVisibility(View.GONE);
                }
                // Post text is hidden when it is null or the text "null".
                if (allData.getPost_text() != null && !allData.getPost_text().equals("null")) {
                    postText.setVisibility(View.VISIBLE);
                    postText.setText(allData.getPost_text());
                } else {
                    postText.setVisibility(View.GONE);
                }
                // The name is set only when present. A null name leaves the label with its
                // previous text.
                if (allData.getUserBean().getName() != null) {
                    nameText.setText(allData.getUserBean().getName());
                }
                // friend_id is the string returned by the helper chain, which starts from the
                // stored id and then appends the author's id. The author's name and picture go
                // along as extras.
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, FriendProfileActivity.class);
                        StringBuilder builder = new StringBuilder();
                        i.putExtra("friend_id", IntentExtraHelper.putExtra(i, "user_id", PreferenceReader.appendValue(MyApplication.sharedPreferences, "id", builder, "")).append(allData.getUserBean().getId()).append("").toString());
                        i.putExtra("name", allData.getUserBean().getName());
                        i.putExtra("profile_pic", allData.getUserBean().getProfile_pic());
                        context.startActivity(i);
                    }
                });
                // Fly-high users and latest commenters each sit in their own try, so a failure in
                // one list still lets the other list and the counts be set.
                try {
                    if (allData.getUserBeanNewUserList() != null && allData.getUserBeanNewUserList().size() > 0) {
                        flightHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter1 = new FlighHighUserListAdapter(context, allData.getUserBeanNewUserList());
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                        flightHighRecycler.setLayoutManager(layoutManager1);
                        flightHighRecycler.setAdapter(adapter1);
                        adapter1.notifyDataSetChanged();
                    } else {
                        flightHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (allData.getLatestCommentedUserList() != null && allData.getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter commentUserAdapter = new LatestCommentUserAdapter(context, allData.getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(commentUserAdapter);
                        commentUserAdapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Time goes through convertTripDateTime here, not the chat format used on the trip
                // rows.
                if (allData.getTime() != null) {
                    timeText.setText(MyUtils.convertTripDateTime(allData.getTime()));
                }
                // Counts are joined to their labels as given, so a null count shows as "null".
                viewAllButton.setText("View All " + allData.getComment_count());

                likesText.setText("Fly High " + allData.getFligh_high_count());
                // Parsed as an int. A non-numeric or null flag ends the bind through the outer
                // catch and leaves every listener below unset.
                if (Integer.parseInt(allData.getIs_liked_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // Changes the local item before sending the request: the flag flips between "1"
                // and "0", and the count passed to ValueTextHelper.setFlyHighCount moves by one.
                // Example: liked with count 5 passes 4 and sends "unlike_trip". Unliked with 3
                // passes 4 and sends "like_trip". The handler then logs the event, rewrites the
                // label, redraws the row and queues the request.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Author name and id for the analytics event. They stay empty strings when
                        // the bean is missing or reading it fails.
                        String id = "";
                        String name = "";

                        try {
                            if (allData.getUserBean() != null) {
                                name = "" + allData.getUserBean().getName();
                                id = "" + allData.getUserBean().getId();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String like = "";
                        String action = "";

                        if (Integer.parseInt(allData.getIs_liked_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            allData.setIs_liked_count(String.valueOf(0));

                            // At zero the count is passed on unchanged, so an unlike never makes
                            // it negative.
                            if (Integer.parseInt(allData.getFligh_high_count()) > 0) {
                                android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()) - 1, "", allData);
                            } else {
                                android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()), "", allData);
                            }

                            like = "unlike_trip";
                            action = "unlike_Memory";


                        } else {

                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            allData.setIs_liked_count(String.valueOf(1));

                            android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()) + 1, "", allData);
                            like = "like_trip";
                            action = "like_Memory";

                        }

                        // Logs "like_Memory" or "unlike_Memory" under Memory_Images_Post, with the
                        // memory id as a string and the author's name and id.
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, action, "Memory_Images_Post", android.support.v4.media.StringBuilderHelper.startWith("").append(allData.getId()).toString(), name, id);
                        MemoryFlightCountUtils.showFlightHighCount(allData, android.support.v4.media.StringBuilderHelper.startWith("Fly High "), likesText);
                        // The second argument is a payload. This adapter overrides only the
                        // two-argument onBindViewHolder, so the payload is ignored and the row is
                        // rebound in full from the changed item.
                        notifyItemChanged(getAdapterPosition(), getItemCount());

                        getAdapterPosition();
                        // The memory id must parse as an int. The action string tells the request
                        // whether this is a like or an unlike.
                        sendMemoryLike(MyFriendsFiveAdapter.this, Integer.parseInt(allData.getId()), "" + like);
                    }
                });


                // Each tap builds a new sheet, an empty list and an adapter, resets likesPage and
                // asks for page 1. The scroll listener receives the same list, adapter, spinner
                // and empty-state text to carry the later pages.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringBuilder builder = new StringBuilder();
                        String memoryId = MemoryIdBuilder.buildMemoryId(allData, builder, "");
                        likesPage = 1;
                        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                        likesDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                        likesDialog.setContentView(sheetView);
                        BottomSheetHelper.configure((FrameLayout) likesDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
                        likesDialog.show();
                        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
                        ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
                        TextView no_data_text_view = (TextView) sheetView.findViewById(R.id.noDataTv);
                        ArrayList<UserBean> userBeanList = new ArrayList<>();
                        UserLikesListAdapter likesListAdapter = new UserLikesListAdapter(userBeanList, context);
                        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesListAdapter);
                        loadLikes(context, memoryId, progressBar, userBeanList, no_data_text_view, likesPage, likesListAdapter);
                        recyclerView.setOnScrollListener(new LikesScrollListener2(MemoryImagesViewHolder.this, context, memoryId, progressBar, userBeanList, no_data_text_view, likesListAdapter));
                    }
                });

                // The comment layout and View All both open the memory comments screen with the
                // memory id under comment_id, built through the same helper.
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        StringBuilder builder = new StringBuilder();
                        android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(allData, builder, "", intent, "comment_id");
                        context.startActivity(intent);
                    }
                });
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        StringBuilder builder = new StringBuilder();
                        android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(allData, builder, "", intent, "comment_id");
                        context.startActivity(intent);
                    }
                });
                // Shares the file of document index 0 together with the post text. Both are read
                // from items at the current adapter position when tapped.
                shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String file = MemoryDocs.getDoc(items.get(getAdapterPosition()), 0).getFile();
                        MyUtils.sharePostImageItem(context, file, items.get(getAdapterPosition()).getMemoryAllData().getPost_text());
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the spinner and queues one page request for the memory's likers. The response
         * listener gets the spinner, empty-state text, list and adapter to update, and the error
         * listener gets the context and spinner. The URL joins the endpoint, the memory id,
         * "?page=" and the page, so id 42 on page 2 ends in "42?page=2". Volley's retry policy
         * here is a 30 000 ms initial timeout, one retry and a backoff multiplier of 1.0.
         */
        public final void loadLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeanList, TextView no_data_text_view, int page, UserLikesListAdapter likesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);

            AuthorizedStringRequest3 request = new AuthorizedStringRequest3(android.support.v4.media.UrlPartsHelper.join("https://www.travelfeed.example/api/user/get-memory-likes/", memoryId, "?page=", page), new NestedUserListResponseListener4(progressBar, no_data_text_view, userBeanList, likesListAdapter), new NestedUserListErrorListener2(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        }

    }

    /**
     * Row for memories whose first document is a video: author, location, post text, time,
     * fly-high strip, latest commenters and comment links. The options button is shown only on the
     * signed-in user's own posts.
     */
    public final class MemoryVideoViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage, commentProfileImage;
        public BottomSheetDialog likesDialog;
        public TextView nameText, locationText, postText, timeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public RecyclerView flightHighRecycler, latestCommentRecycler;

        public ImageView likeIcon;
        public LinearLayout shareLayout;
        /**
         * This row's own likers page, reset to 1 each time its sheet opens.
         */
        public int likesPage = 1;
        public FloatingActionButton optionsButton;

        public MemoryVideoViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout memoryLayout = (LinearLayout) itemView.findViewById(R.id.memoryLayout);
            profileImage = (CircularImageView) itemView.findViewById(R.id.profileIv);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            postText = (TextView) itemView.findViewById(R.id.postTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            flightHighRecycler = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);


        }

        /**
         * Any exception in the bind is discarded without a log. Ownership is decided first, by
         * parsing both the post's user_id and the stored id as ints, so a non-numeric value ends
         * the bind before any view is set.
         */
        public final void bindMemory(MemoryAllData memoryAllData) {
            final MemoryAllData allData = memoryAllData;
            try {
                if (allData != null) {
                    if (Integer.parseInt(allData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {

                        optionsButton.setVisibility(View.GONE);
                    } else {
                        optionsButton.setVisibility(View.VISIBLE);

                    }

                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The third argument "v" is the same file-type code getItemViewType
                            // uses for video memories. The id and position are read from items
                            // when tapped.
                            MemoryOptionsFragment shareFragment = new MemoryOptionsFragment("" + items.get(getAdapterPosition()).getMemoryAllData().getId(), getAdapterPosition(), "v");
                            shareFragment.show(((HomeActivity) context).getSupportFragmentManager(), shareFragment.getTag());
                        }
                    });
                    // The author bean must be non-null here, since this row has no early return
                    // like the image row. A null bean ends the bind through the catch.
                    Glide.with(context).load("https://www.travelfeed.example/" + allData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
                    Glide.with(context).load("https://www.travelfeed.example/" + allData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                    // Location and post text are set as given, with no check for the text "null"
                    // as on the image row. A TextView shows nothing for null.
                    locationText.setText(allData.getLocation());
                    postText.setText(allData.getPost_text());
                    nameText.setText(allData.getUserBean().getName());
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(context, FriendProfileActivity.class);
                            StringBuilder builder = new StringBuilder();
                            i.putExtra("friend_id", IntentExtraHelper.putExtra(i, "user_id", PreferenceReader.appendValue(MyApplication.sharedPreferences, "id", builder, "")).append(allData.getUserBean().getId()).append("").toString());
                            i.putExtra("name", allData.getUserBean().getName());
                            i.putExtra("profile_pic", allData.getUserBean().getProfile_pic());
                            context.startActivity(i);
                        }
                    });
                    // Time and counts use the same formats as the image row.
                    timeText.setText(MyUtils.convertTripDateTime(allData.getTime()));
                    String commentNumber = "View All " + allData.getComment_count();
                    viewAllButton.setText(commentNumber);
                    String finalCount = "Fly High " + allData.getFligh_high_count();
                    likesText.setText(finalCount);
                    // Same likers sheet as the image row, with MemoryLikesScrollListener2 carrying
                    // the later pages.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StringBuilder builder = new StringBuilder();
                            String memoryId = MemoryIdBuilder.buildMemoryId(allData, builder, "");
                            likesPage = 1;
                            View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                            likesDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                            likesDialog.setContentView(sheetView);
                            BottomSheetHelper.configure((FrameLayout) likesDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
                            likesDialog.show();
                            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
                            ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
                            TextView no_data_text_view = (TextView) sheetView.findViewById(R.id.noDataTv);
                            ArrayList<UserBean> userBeanList = new ArrayList<>();
                            UserLikesListAdapter likesListAdapter = new UserLikesListAdapter(userBeanList, context);
                            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesListAdapter);
                            loadLikes(context, memoryId, progressBar, userBeanList, no_data_text_view, likesPage, likesListAdapter);
                            recyclerView.setOnScrollListener(new MemoryLikesScrollListener2(MemoryVideoViewHolder.this, context, memoryId, progressBar, userBeanList, no_data_text_view, likesListAdapter));
                        }
                    });
                    if (Integer.parseInt(allData.getIs_liked_count()) == 1) {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    // Same change as the image row, except that the flag is set before the icon.
                    // It is logged as like_Memory_Video or unlike_Memory_Video under
                    // Memory_Video_Post.
                    likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String like = "";
                            String action = "";

                            if (Integer.parseInt(allData.getIs_liked_count()) == 1) {
                                allData.setIs_liked_count("0");
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                if (Integer.parseInt(allData.getFligh_high_count()) > 0) {
                                    android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()) - 1, "", allData);
                                } else {
                                    android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()), "", allData);
                                }
                                like = "unlike_trip";
                                action = "unlike_Memory_Video";


                            } else {

                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                allData.setIs_liked_count("1");
                                android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()) + 1, "", allData);
                                like = "like_trip";
                                action = "like_Memory_Video";

                            }
                            String id = "";
                            String name = "";
                            try {
                                if (allData.getUserBean() != null) {
                                    name = "" + allData.getUserBean().getName();
                                    id = "" + allData.getUserBean().getId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, action, "Memory_Video_Post", android.support.v4.media.StringBuilderHelper.startWith("").append(allData.getId()).toString(), name, id);

                            MemoryFlightCountUtils.showFlightHighCount(allData, android.support.v4.media.StringBuilderHelper.startWith("Fly High "), likesText);
                            // Redraws the row from the changed item. The payload is ignored, as on
                            // the image row.
                            notifyItemChanged(getAdapterPosition(), getItemCount());

                            getAdapterPosition();
                            sendMemoryLike(MyFriendsFiveAdapter.this, Integer.parseInt(allData.getId()), "" + like);
                        }
                    });

                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            StringBuilder builder = new StringBuilder();
                            android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(allData, builder, "", intent, "comment_id");
                            context.startActivity(intent);
                        }
                    });
                    // Each user list has its own try, so a failure is only logged and the comment
                    // and share listeners below are still set.
                    try {
                        if (allData.getUserBeanNewUserList() != null && allData.getUserBeanNewUserList().size() > 0) {
                            flightHighRecycler.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter adapter3 = new FlighHighUserListAdapter(context, allData.getUserBeanNewUserList());
                            LinearLayoutManager layoutManager3 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                            flightHighRecycler.setLayoutManager(layoutManager3);
                            flightHighRecycler.setAdapter(adapter3);
                            adapter3.notifyDataSetChanged();

                        } else {
                            flightHighRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (allData.getLatestCommentedUserList() != null && allData.getLatestCommentedUserList().size() > 0) {
                            latestCommentRecycler.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, allData.getLatestCommentedUserList());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                            latestCommentRecycler.setLayoutManager(layoutManager);
                            latestCommentRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            latestCommentRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            StringBuilder builder = new StringBuilder();
                            android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(allData, builder, "", intent, "comment_id");
                            context.startActivity(intent);
                        }
                    });
                    // Shares the first document's file through the audio-and-video share helper
                    // rather than the image one.
                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String file = MemoryDocs.getDoc(items.get(getAdapterPosition()), 0).getFile();
                            MyUtils.sharePostAudioVideoItem(context, file, items.get(getAdapterPosition()).getMemoryAllData().getPost_text());

                        }
                    });
                }
            } catch (Exception e) {
            }
        }


        /**
         * Same page request as the image row's loadLikes: same endpoint, page parameter and retry
         * policy, through a different request class and listener set.
         */
        public final void loadLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeanList, TextView no_data_text_view, int page, UserLikesListAdapter likesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            AuthorizedStringRequest4 request = new AuthorizedStringRequest4(
                    android.support.v4.media.UrlPartsHelper.join("https://www.travelfeed.example/api/user/get-memory-likes/", memoryId, "?page=", page),
                    new FriendUsersResponseListener(progressBar, no_data_text_view, userBeanList, likesListAdapter),
                    new NestedUserListErrorListener3(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

            MyApplication.mRequestQue.add(request);
        }

    }

    /**
     * Row for memories whose first document is audio. The constructor finds the player controls.
     * Play, the seek bar and the time labels stay local to it, while stop, mute and repeat are
     * kept as fields so bindMemory can attach listeners to them.
     */
    public final class MemoryAudioViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public FloatingActionButton stopButton, muteButton, repeatButton;
        public BottomSheetDialog likesDialog;
        /**
         * This row's own likers page, reset to 1 each time its sheet opens.
         */
        public int likesPage = 1;
        public LinearLayout shareLayout;
        public RecyclerView flightHighRecycler;
        public FloatingActionButton optionsButton;


        public MemoryAudioViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout memoryLayout = (LinearLayout) itemView.findViewById(R.id.memoryLayout);
            profileImage = (CircularImageView) itemView.findViewById(R.id.profileIv);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            postText = (TextView) itemView.findViewById(R.id.postTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            FloatingActionButton defaultPlayButton = (FloatingActionButton) itemView.findViewById(R.id.play_audio_button);
            stopButton = (FloatingActionButton) itemView.findViewById(R.id.stop_audio_button);
            muteButton = (FloatingActionButton) itemView.findViewById(R.id.mute_audio_button);
            repeatButton = (FloatingActionButton) itemView.findViewById(R.id.repeat_audio_button);
            CircularSeekBar circularSeekBar = (CircularSeekBar) itemView.findViewById(R.id.audio_progress_seek_bar);
            TextView startTimeTextView = (TextView) itemView.findViewById(R.id.start_time_text_view);
            TextView totalTimeTextView = (TextView) itemView.findViewById(R.id.total_time_text_view);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            flightHighRecycler = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);


        }

        /**
         * Like the other memory binds, this one runs inside a try. A null UserBean or a non-numeric
         * user_id, stored id or liked flag ends the bind at that step and is logged.
         */
        public final void bindMemory(MemoryAllData memoryAllData) {
            final MemoryAllData allData = memoryAllData;
            if (allData != null) {
                try {
                // Only the post's owner sees the options button. Both ids are parsed as ints and
                // compared.
                if (Integer.parseInt(allData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);

                }
                // "a" is the file-type code getItemViewType uses for audio memories. The sheet
                // also gets the id and position read when tapped.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemoryOptionsFragment shareFragment = new MemoryOptionsFragment("" + items.get(getAdapterPosition()).getMemoryAllData().getId(), getAdapterPosition(), "a");
                        shareFragment.show(((HomeActivity) context).getSupportFragmentManager(), shareFragment.getTag());
                    }
                });
                // Both avatars show the author's picture: the base address with the picture path
                // appended.
                Glide.with(context).load(android.support.v4.media.StringBuilderHelper.startWith("https://www.travelfeed.example/").append(allData.getUserBean().getProfile_pic()).toString()).placeholder(R.drawable.ic_no_profile).into(profileImage);
                Glide.with(context).load(android.support.v4.media.StringBuilderHelper.startWith("https://www.travelfeed.example/").append(allData.getUserBean().getProfile_pic()).toString()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                stopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "stop playing ", Toast.LENGTH_SHORT).show();

                    }
                });

                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                repeatButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // Location, post text and name are set as given, so null values show as empty
                // text.
                locationText.setText(allData.getLocation());
                postText.setText(allData.getPost_text());
                nameText.setText(allData.getUserBean().getName());
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, FriendProfileActivity.class);
                        StringBuilder builder = new StringBuilder();
                        i.putExtra("friend_id", IntentExtraHelper.putExtra(i, "user_id", PreferenceReader.appendValue(MyApplication.sharedPreferences, "id", builder, "")).append(allData.getUserBean().getId()).append("").toString());
                        i.putExtra("name", allData.getUserBean().getName());
                        i.putExtra("profile_pic", allData.getUserBean().getProfile_pic());
                        context.startActivity(i);
                    }
                });

                try {
                    if (allData.getUserBeanNewUserList() != null && allData.getUserBeanNewUserList().size() > 0) {
                        flightHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter2 = new FlighHighUserListAdapter(context, allData.getUserBeanNewUserList());
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                        flightHighRecycler.setLayoutManager(layoutManager2);
                        flightHighRecycler.setAdapter(adapter2);
                        adapter2.notifyDataSetChanged();
                    } else {
                        flightHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The first label is written by MemoryFlightCountUtils.showFlightHighCount with
                // the "Fly High " prefix, the same helper the like handler uses afterwards.
                timeText.setText(MyUtils.convertTripDateTime(allData.getTime()));
                String commentNumber = android.support.v4.media.StringBuilderHelper.startWith("View All ").append(allData.getComment_count()).append("").toString();
                viewAllButton.setText(commentNumber);
                MemoryFlightCountUtils.showFlightHighCount(allData, android.support.v4.media.StringBuilderHelper.startWith("Fly High "), likesText);
                // Same likers sheet as the other memory rows, with FriendsLikesScrollListener
                // carrying the later pages.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringBuilder builder = new StringBuilder();
                        String memoryId = MemoryIdBuilder.buildMemoryId(allData, builder, "");
                        likesPage = 1;
                        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                        likesDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                        likesDialog.setContentView(sheetView);
                        BottomSheetHelper.configure((FrameLayout) likesDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
                        likesDialog.show();
                        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
                        ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
                        TextView no_data_text_view = (TextView) sheetView.findViewById(R.id.noDataTv);
                        ArrayList<UserBean> userBeanList = new ArrayList<>();
                        UserLikesListAdapter likesListAdapter = new UserLikesListAdapter(userBeanList, context);
                        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesListAdapter);
                        loadLikes(context, memoryId, progressBar, userBeanList, no_data_text_view, likesPage, likesListAdapter);
                        recyclerView.setOnScrollListener(new FriendsLikesScrollListener(MemoryAudioViewHolder.this, context, memoryId, progressBar, userBeanList, no_data_text_view, likesListAdapter));
                    }
                });
                if (Integer.parseInt(allData.getIs_liked_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // Same change as the other memory rows, but no analytics event is logged. The
                // action sent is "like_trip" or "unlike_trip".
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String like = "";
                        if (Integer.parseInt(allData.getIs_liked_count()) == 1) {
                            allData.setIs_liked_count(String.valueOf(0));
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            if (Integer.parseInt(allData.getFligh_high_count()) > 0) {
                                android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()) - 1, "", allData);
                            } else {
                                android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()), "", allData);
                            }
                            like = "unlike_trip";

                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            allData.setIs_liked_count(String.valueOf(1));
                            android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(allData.getFligh_high_count()) + 1, "", allData);
                            like = "like_trip";
                        }
                        MemoryFlightCountUtils.showFlightHighCount(allData, android.support.v4.media.StringBuilderHelper.startWith("Fly High "), likesText);
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        getAdapterPosition();
                        sendMemoryLike(MyFriendsFiveAdapter.this, Integer.parseInt(allData.getId()), "" + like);
                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        StringBuilder builder = new StringBuilder();
                        android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(allData, builder, "", intent, "comment_id");
                        context.startActivity(intent);
                    }
                });
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        StringBuilder builder = new StringBuilder();
                        android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(allData, builder, "", intent, "comment_id");
                        context.startActivity(intent);
                    }
                });
                shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String file = MemoryDocs.getDoc(items.get(getAdapterPosition()), 0).getFile();
                        MyUtils.sharePostAudioVideoItem(context, file, items.get(getAdapterPosition()).getMemoryAllData().getPost_text());

                    }
                });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Same page request as the other memory rows' loadLikes, with its own request and listener
         * classes.
         */
        public final void loadLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeanList, TextView no_data_text_view, int page, UserLikesListAdapter likesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            AuthorizedStringRequest2 request = new AuthorizedStringRequest2(
                    android.support.v4.media.UrlPartsHelper.join("https://www.travelfeed.example/api/user/get-memory-likes/", memoryId, "?page=", page),
                    new NestedUserListResponseListener3(progressBar, no_data_text_view, userBeanList, likesListAdapter),
                    new FriendFeedErrorListener2(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

            MyApplication.mRequestQue.add(request);
        }

    }

    /**
     * Row for a memory posted in a hangout. Its like state uses likes_count and my_like_count on
     * the item itself, while the fly-high and commenter lists come from the nested hangout bean.
     */
    public final class HangoutMemoryViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, postText, timeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public SliderView slider;
        public ImageView likeIcon;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public TextView locationText;
        public RecyclerView flightHighRecycler, latestCommentRecycler;


        public HangoutMemoryViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = (CircularImageView) itemView.findViewById(R.id.profileIv);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            postText = (TextView) itemView.findViewById(R.id.postTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            slider = (SliderView) itemView.findViewById(R.id.sliderView);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            flightHighRecycler = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);


        }

        /**
         * user_id and the stored id must parse as ints, and the document list and author bean must
         * be non-null. Only the two user lists sit inside a try, so any other exception leaves
         * onBindViewHolder.
         */
        public final void bindHangoutMemory(HangoutMemoryAllData hangoutMemoryAllData) {
            final HangoutMemoryAllData data = hangoutMemoryAllData;
            if (data != null) {
                // Location and share are hidden for every hangout memory, whatever the data holds.
                locationText.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                if (Integer.parseInt(data.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);

                }
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The hangout options sheet gets the item's id, the current adapter
                        // position and "a".
                        HangoutOptionsFragment shareFragment = new HangoutOptionsFragment("" + data.getId(), getAdapterPosition(), "a");
                        shareFragment.show(((HomeActivity) context).getSupportFragmentManager(), shareFragment.getTag());

                    }
                });
                try {
                    // Fly-high users come from the nested hangout bean, not from the memory
                    // itself. A null bean throws and is logged.
                    if (data.getHangoutBean().getUserBeanNewUserList() != null && data.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flightHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter1 = new FlighHighUserListAdapter(context, data.getHangoutBean().getUserBeanNewUserList());
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                        flightHighRecycler.setLayoutManager(layoutManager1);
                        flightHighRecycler.setAdapter(adapter1);
                        adapter1.notifyDataSetChanged();

                    } else {
                        flightHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (data.getHangoutBean().getLatestCommentedUserList() != null && data.getHangoutBean().getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, data.getHangoutBean().getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<String> dataList = new ArrayList<>();

                // Each document's file path, appended to the base address, becomes one slider URL.
                for (int i = 0; i < data.getHangoutMemoryDocsList().size(); i++) {
                    dataList.add(android.support.v4.media.StringBuilderHelper.startWith("https://www.travelfeed.example/").append(data.getHangoutMemoryDocsList().get(i).getFile()).toString());
                }
                // The slider is configured only when at least one file exists, so an empty list
                // leaves it without an adapter.
                if (dataList.size() != 0) {
                    SliderAdapterExample adapter = new SliderAdapterExample(context, dataList);
                    slider.setSliderAdapter(adapter);
                    slider.setIndicatorAnimation(IndicatorAnimations.WORM);
                    slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    slider.setAutoCycleDirection(2);
                    slider.setIndicatorSelectedColor(Color.WHITE);
                    slider.setIndicatorUnselectedColor(Color.GRAY);
                }
                // The author avatar comes from the item's own user bean.
                Glide.with(context).load(android.support.v4.media.StringBuilderHelper.startWith("https://www.travelfeed.example/").append(data.getUserBean().getProfile_pic()).toString()).placeholder(R.drawable.ic_no_profile).into(profileImage);
                // The comment avatar is the signed-in user's picture, loaded through
                // ProfileImageLoader with the preferences, the profile_img key, the base address
                // and the placeholder.
                RequestManager requestManager = Glide.with(context);
                StringBuilder urlBuilder = android.support.v4.media.StringBuilderHelper.startWith("https://www.travelfeed.example/");
                ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", urlBuilder, requestManager, R.drawable.ic_no_profile)).into(commentProfileImage);
                postText.setText(data.getPost_text());
                nameText.setText(data.getUserBean().getName());
                timeText.setText(MyUtils.convertTripDateTime(data.getTime()));
                // This row shows likes_count, not a fly-high count.
                String likes = android.support.v4.media.StringBuilderHelper.startWith("Fly High ").append(data.getLikes_count()).toString();
                likesText.setText(likes);
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the shared likers sheet with type "hangout_memory", which selects
                        // the hangout-memory endpoint in loadLikesByType.
                        showBottonSheetPing(context, "" + data.getId(), "hangout_memory");
                    }
                });
                // Any count above 0 counts as liked here, not only exactly 1.
                if (Integer.parseInt(data.getMy_like_count()) > 0) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // Flips my_like_count between "0" and "1" and moves likes_count by one, never
                // below zero. Example: my_like_count "2" counts as liked, so a tap sets it to "0",
                // turns likes_count 4 into 3 and sends "unlike". The handler then logs the event,
                // rewrites the label, redraws the row and queues the request.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String actionTitle = "";
                        String like = "";
                        if (Integer.parseInt(data.getMy_like_count()) > 0) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            data.setMy_like_count("0");
                            if (Integer.parseInt(data.getLikes_count()) > 0) {
                                int rand = Integer.parseInt(data.getLikes_count()) - 1;
                                data.setLikes_count("" + rand);
                            } else {
                                int rand = Integer.parseInt(data.getLikes_count());
                                data.setLikes_count("" + rand);
                            }
                            like = "unlike";
                            actionTitle = "unlike_Hangout_Memory";

                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            data.setMy_like_count("1");
                            int rand = Integer.parseInt(data.getLikes_count()) + 1;
                            data.setLikes_count("" + rand);
                            like = "like";
                            actionTitle = "like_Hangout_Memory";
                        }


                        String id = "";
                        String name = "";
                        try {
                            if (data.getUserBean() != null) {
                                name = "" + data.getUserBean().getName();
                                id = "" + data.getUserBean().getId();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, actionTitle, "Hangout_Memory_Post", android.support.v4.media.StringBuilderHelper.startWith("").append(data.getId()).toString(), name, id);
                        likesText.setText(android.support.v4.media.StringBuilderHelper.startWith("Fly High ").append(data.getLikes_count()).toString());

                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        int adapterPosition = getAdapterPosition();
                        int hangoutMemoryId = Integer.parseInt(data.getId());
                        String likeUrl = "" + like;
                        // The request gets this adapter, both listeners, the memory id, the action
                        // and the adapter position read before queueing. The id must parse as an
                        // int.
                        FriendsHangoutLikeRequest2 request = new FriendsHangoutLikeRequest2(MyFriendsFiveAdapter.this, new LikeToggleResponseListener(likeUrl), new FriendFeedFiveErrorListener(MyFriendsFiveAdapter.this), hangoutMemoryId, likeUrl, adapterPosition);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                        MyApplication.mRequestQue.add(request);
                    }
                });

                // View All and the comment layout both open the hangout comment screen, with the
                // memory id under hangout_memory_id and the post text as title.
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, HangoutCommentActivity.class);
                        intent.putExtra("hangout_memory_id", data.getId());
                        intent.putExtra("title", data.getPost_text());

                        context.startActivity(intent);
                    }
                });
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, HangoutCommentActivity.class);
                        intent.putExtra("hangout_memory_id", data.getId());
                        intent.putExtra("title", data.getPost_text());

                        context.startActivity(intent);
                    }
                });
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, FriendProfileActivity.class);
                        StringBuilder builder = new StringBuilder();
                        i.putExtra("friend_id", IntentExtraHelper.putExtra(i, "user_id", PreferenceReader.appendValue(MyApplication.sharedPreferences, "id", builder, "")).append(data.getUserBean().getId()).append("").toString());
                        i.putExtra("name", data.getUserBean().getName());
                        i.putExtra("profile_pic", data.getUserBean().getProfile_pic());
                        context.startActivity(i);
                    }
                });
            }
        }
    }

    /**
     * Row for a hangout: title, author, location, cover, tagged friends, fly high and comments.
     * Most fields come from the nested hangout bean, while the author comes from the outer item's
     * user bean.
     */
    public class HangoutViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, locationText, timeText, dateTimeText, nameText;
        public ImageView locationIcon, userProfileImage;
        public RecyclerView friendRecycler, flightHighRecycler, latestCommentRecycler;
        public MaterialButton memoryButton;
        /**
         * Tapping this area opens the tagged-users sheet, built at tap time.
         */
        public RelativeLayout moreOptionButton;
        public TextView moreTaggedText;
        public TextView likesText;
        public ImageView moreUsersButton, coverImage, likeIcon, memoriesIcon;
        public CircularImageView commentProfileImage;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;

        public HangoutViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.titleTv);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            locationIcon = (ImageView) itemView.findViewById(R.id.location_icon);
            dateTimeText = (TextView) itemView.findViewById(R.id.datetimeTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            userProfileImage = (ImageView) itemView.findViewById(R.id.user_profile_pic);
            friendRecycler = (RecyclerView) itemView.findViewById(R.id.friendRecyclerView);
            memoryButton = (MaterialButton) itemView.findViewById(R.id.memoryButton);
            moreOptionButton = (RelativeLayout) itemView.findViewById(R.id.more_five_option_button);
            moreTaggedText = (TextView) itemView.findViewById(R.id.more_tagged_feed_text_view);
            moreUsersButton = (ImageView) itemView.findViewById(R.id.more_users_news_feed_button);
            LinearLayout mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            coverImage = (ImageView) itemView.findViewById(R.id.hangout_cover);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            memoriesIcon = (ImageView) itemView.findViewById(R.id.memories);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsButton);
            flightHighRecycler = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * The whole bind sits in one try whose catch discards the error. A null hangout bean or
         * author bean stops it at the first lines and leaves the row unbound.
         */
        public final void bindHangout(HangoutAllData hangoutAllData) {
            final HangoutAllData data = hangoutAllData;
            try {
                titleText.setText(data.getHangoutBean().getTitle());
                nameText.setText(data.getUserBean().getName());
                Glide.with(context).load("https://www.travelfeed.example/" + data.getUserBean().getProfile_pic()).into(userProfileImage);


                // The location text and pin show only for an address that is present and is not
                // the text "null".
                if (data.getHangoutBean().getLocation_address() != null && !data.getHangoutBean().getLocation_address().equals("null")) {
                    locationText.setText(data.getHangoutBean().getLocation_address());
                    locationText.setVisibility(View.VISIBLE);
                    locationIcon.setVisibility(View.VISIBLE);
                } else {
                    locationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                }


                // The comment box shows the signed-in user's stored picture.
                Glide.with(context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                // TextUtils.isEmpty is true for both null and "". The cover therefore loads only
                // for a real path, and otherwise the view keeps its previous image.
                if (!TextUtils.isEmpty(data.getHangoutBean().getCover_image())) {

                    Glide.with(context).load("https://www.travelfeed.example/" + data.getHangoutBean().getCover_image()).into(coverImage);
                }
                try {
                    if (data.getHangoutBean().getUserBeanNewUserList() != null && data.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flightHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter1 = new FlighHighUserListAdapter(context, data.getHangoutBean().getUserBeanNewUserList());
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                        flightHighRecycler.setLayoutManager(layoutManager1);
                        flightHighRecycler.setAdapter(adapter1);
                        adapter1.notifyDataSetChanged();
                    } else {
                        flightHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (data.getHangoutBean().getLatestCommentedUserList() != null && data.getHangoutBean().getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, data.getHangoutBean().getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Counts come from the hangout bean, joined to their labels as given.
                likesText.setText("Fly High " + data.getHangoutBean().getFligh_high_count());

                viewAllButton.setText("View All " + data.getHangoutBean().getComment_count());
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Opens the shared likers sheet with type "hangout" and the hangout bean's
                        // id.
                        showBottonSheetPing(context, "" + data.getHangoutBean().getId(), "hangout");

                    }
                });

                // View All and the comment layout both open the hangout comments screen, with the
                // hangout id as a string under comment_id.
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        data.getHangoutBean().getId();
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", "" + data.getHangoutBean().getId());
                        context.startActivity(intent);
                    }
                });
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        data.getHangoutBean().getId();
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", "" + data.getHangoutBean().getId());
                        context.startActivity(intent);
                    }
                });

                // Liked only when like_count on the hangout bean parses to exactly 1. A
                // non-numeric value ends the bind silently.
                if (Integer.parseInt(data.getHangoutBean().getLike_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // like_count on the bean serves as the user's own flag, and fligh_high_count as
                // the total. Example: flag "1" with total 6 sets the flag to "0", sets the total
                // to 5 and sends "unlike". When the total is already 0, an unlike leaves it at 0.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String like = "";
                        String action = "";
                        if (Integer.parseInt(data.getHangoutBean().getLike_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            data.getHangoutBean().setLike_count("0");
                            if (Integer.parseInt(data.getHangoutBean().getFligh_high_count()) > 0) {
                                int rand = Integer.parseInt(data.getHangoutBean().getFligh_high_count()) - 1;
                                data.getHangoutBean().setFligh_high_count("" + rand);
                            } else {
                                int rand = Integer.parseInt(data.getHangoutBean().getFligh_high_count());
                                data.getHangoutBean().setFligh_high_count("" + rand);
                            }
                            like = "unlike";
                            action = "unlike_Hangout";


                        } else {

                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            data.getHangoutBean().setLike_count("1");
                            int rand = Integer.parseInt(data.getHangoutBean().getFligh_high_count()) + 1;
                            data.getHangoutBean().setFligh_high_count("" + rand);
                            like = "like";
                            action = "like_Hangout";
                        }


                        String id = "";
                        String name = "";
                        try {
                            if (data.getHangoutBean().getUserBean() != null) {
                                name = "" + data.getHangoutBean().getUserBean().getName();
                                id = "" + data.getHangoutBean().getUserBean().getId();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Name and id for the event come from the hangout bean's own user bean,
                        // and the event is logged under Hangout_Post.
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, action, "Hangout_Post", android.support.v4.media.StringBuilderHelper.startWith("").append(data.getHangoutBean().getId()).toString(), name, id);

                        likesText.setText(android.support.v4.media.StringBuilderHelper.startWith("Fly High ").append(data.getHangoutBean().getFligh_high_count()).append("").toString());
                        notifyItemChanged(getAdapterPosition(), getItemCount());

                        getAdapterPosition();
                        int hangoutId = Integer.parseInt(data.getHangoutBean().getId());
                        String likeUrl = "" + like;
                        // The hangout id must parse as an int. This request carries only the id
                        // and the action, not the adapter position.
                        HangoutLikeRequest3 request = new HangoutLikeRequest3(new LikeResultListener(likeUrl), new FriendsFiveErrorListener(MyFriendsFiveAdapter.this), hangoutId, likeUrl);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                        MyApplication.mRequestQue.add(request);


                    }
                });
                // Sends "Hangout " with a trailing space as the type, and the hangout's address
                // and coordinates as the location.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemoryPlanBottomSheetFragment shareFragment = new MemoryPlanBottomSheetFragment("" + data.getHangoutBean().getId(), "Hangout ", data.getUserBean().getProfile_pic(), data.getUserBean().getProfile_pic(),
                                "Explore_Trending", data.getHangoutBean().getLocation_address(), data.getHangoutBean().getLatitude(), data.getHangoutBean().getLongitude(), "" + data.getUserBean().getId(), data.getUserBean().getName(), data.getUserBean().getProfile_pic());
                        shareFragment.show(((HomeActivity) context).getSupportFragmentManager(), shareFragment.getTag());
                    }
                });
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, FriendProfileActivity.class);
                        StringBuilder builder = new StringBuilder();
                        i.putExtra("friend_id", IntentExtraHelper.putExtra(i, "user_id", PreferenceReader.appendValue(MyApplication.sharedPreferences, "id", builder, "")).append(data.getUserBean().getId()).append("").toString());
                        i.putExtra("name", data.getUserBean().getName());
                        i.putExtra("profile_pic", data.getUserBean().getProfile_pic());
                        context.startActivity(i);
                    }
                });

                // datetime fills the date line and time fills the time line, both through
                // convertChatDateTime. Only a null time clears its label.
                if (data.getHangoutBean().getDatetime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime(data.getHangoutBean().getDatetime()));
                }
                if (data.getHangoutBean().getTime() != null) {
                    timeText.setText(MyUtils.convertChatDateTime(data.getHangoutBean().getTime()));
                } else {
                    timeText.setText("");
                }

                // Tagged users are copied out of the tag list into a new list for the horizontal
                // strip. Example: 6 tags show "1+", 2 tags show "2" plus the more button, and none
                // hides both the strip and the button.
                if (data.getHangoutBean().getTagsList() != null) {

                    ArrayList<UserBean> arrayList = new ArrayList<>();
                    if (data.getHangoutBean().getTagsList().size() > 0) {
                        friendRecycler.setVisibility(View.VISIBLE);
                        for (int i = 0; i < data.getHangoutBean().getTagsList().size(); i++) {
                            arrayList.add(data.getHangoutBean().getTagsList().get(i).getUserBean());
                        }
                        HangoutTagAdapter adapter = new HangoutTagAdapter(context, arrayList);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                        friendRecycler.setLayoutManager(layoutManager);
                        friendRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        if (arrayList.size() >= 5) {
                            int size = arrayList.size() - 5;
                            moreTaggedText.setText(size + "+");

                        } else {
                            int size = arrayList.size();
                            moreTaggedText.setText("" + size);
                            moreUsersButton.setVisibility(View.VISIBLE);

                        }
                    } else {
                        friendRecycler.setVisibility(View.GONE);
                        moreUsersButton.setVisibility(View.GONE);

                    }
                } else {
                    friendRecycler.setVisibility(View.GONE);
                    moreUsersButton.setVisibility(View.GONE);
                }
                // Opens the map only when the latitude is present and is not the text "null".
                // Otherwise the tap does nothing.
                memoriesIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data.getHangoutBean().getLatitude() != null && !data.getHangoutBean().getLatitude().equals("null")) {
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", android.support.v4.media.StringBuilderHelper.startWith("").append(data.getHangoutBean().getLocation_address()).toString());
                            intent.putExtra("lat", "" + data.getHangoutBean().getLatitude());
                            intent.putExtra("lng", "" + data.getHangoutBean().getLongitude());
                            context.startActivity(intent);
                        }
                    }
                });
                // Title and memory button both open the hangout memories screen, with the hangout
                // id and "hang" as hangout_type.
                titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, HangoutMemoryActivity.class);
                        intent.putExtra("hangout_id", data.getHangoutBean().getId());
                        intent.putExtra("hangout_type", "hang");
                        context.startActivity(intent);
                    }
                });
                memoryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, HangoutMemoryActivity.class);
                        intent.putExtra("hangout_id", data.getHangoutBean().getId());
                        intent.putExtra("hangout_type", "hang");
                        context.startActivity(intent);
                    }
                });
                // Rebuilds the tagged-user list from items at the current adapter position at tap
                // time. The sheet opens only when that list holds at least one user.
                moreOptionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (items.get(getAdapterPosition()).getHangoutAllData().getHangoutBean().getTagsList() != null) {
                            ArrayList<UserBean> arrayList = new ArrayList<>();
                            for (int i = 0; i < items.get(getAdapterPosition()).getHangoutAllData().getHangoutBean().getTagsList().size(); i++) {
                                arrayList.add(items.get(getAdapterPosition()).getHangoutAllData().getHangoutBean().getTagsList().get(i).getUserBean());
                            }
                            if (arrayList.size() > 0) {
                                View view1 = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                                tagsDialog = new BottomSheetDialog(context,
                                        R.style.BottomSheetDialogThemeTrip);
                                tagsDialog.setContentView(view1);
                                BottomSheetHelper.configure((FrameLayout) tagsDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
                                tagsDialog.show();
                                RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recyclerView);

                                HangoutTagedUserListAdapter tagedUserListAdapter = new HangoutTagedUserListAdapter(arrayList, context);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(tagedUserListAdapter);
                            }
                        }
                    }
                });

            } catch (Exception e) {

            }

        }
    }

    /**
     * Row for a muse: a horizontal player list holding one item built from the muse fields, plus
     * an options button.
     */
    public class MuseViewHolder extends RecyclerView.ViewHolder {
        public FloatingActionButton optionsButton;
        /**
         * Same name as the adapter's static field. Inside this holder, the plain name refers to
         * this per-holder field.
         */
        public ExoPlayerRecyclerView exoPlayerRecyclerView;

        public MuseViewHolder(@NonNull View itemView) {
            super(itemView);
            // Keeps this holder's own player list and also writes the shared static field, so the
            // static value always points at the view from the most recently created MuseViewHolder.
            exoPlayerRecyclerView = (ExoPlayerRecyclerView) itemView.findViewById(R.id.exoPlayerRecyclerView);
            MyFriendsFiveAdapter.exoPlayerRecyclerView = exoPlayerRecyclerView;
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Copies the muse fields into a one-item MuseModel list and sets up the player list. Any
         * exception inside is logged, and the bind stops at that step.
         */
        public final void bindMuse(MuseAllData museAllData) {
            try {
                ArrayList<MuseModel> MuseModelArrayList = new ArrayList<>();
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
                MuseModelArrayList.add(museModel);
                // A new layout manager and item animator are set on every bind.
                exoPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                exoPlayerRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // PagerSnapHelper makes a fling settle on exactly one item. A list that already has
                // one from an earlier bind keeps it.
                if (exoPlayerRecyclerView.getOnFlingListener() == null) {
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(exoPlayerRecyclerView);
                }
                // The player list gets the same one-item list as the adapter. The adapter also
                // gets the caller's Glide manager and the "Friends" label.
                exoPlayerRecyclerView.setMediaObjects(MuseModelArrayList);
                MediaRecyclerAdapter adapter = new MediaRecyclerAdapter(MuseModelArrayList, glide, context, "Friends");
                exoPlayerRecyclerView.setAdapter(adapter);
                // Looks up the country_id as a place name through LocationAddress, or country when
                // country_id is null. The plan sheet opens only when an address is found, and
                // takes its latitude and longitude as strings.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LocationAddress locationAddress = new LocationAddress();
                        String country;
                        if (items.get(getAdapterPosition()).getMuseAllData().getCountry_id() != null) {
                            country = items.get(getAdapterPosition()).getMuseAllData().getCountry_id();

                        } else {
                            country = items.get(getAdapterPosition()).getMuseAllData().getCountry();

                        }
                        Address address = locationAddress.getAddressFromLocationName(country, context);
                        Objects.toString(address);

                        if (address != null) {

                            MemoryPlanBottomSheetFragment shareFragment = new MemoryPlanBottomSheetFragment("" + items.get(getAdapterPosition()).getMuseAllData().getId(), "Memory", items.get(getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic(), items.get(getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic(),
                                    "Explore_Trending", items.get(getAdapterPosition()).getMuseAllData().getCountry_id(), android.support.v4.media.StringBuilderHelper.startWith("").append(address.getLatitude()).toString(), android.support.v4.media.StringBuilderHelper.startWith("").append(address.getLongitude()).toString(), "" + items.get(getAdapterPosition()).getMuseAllData().getUserBean().getId(), items.get(getAdapterPosition()).getMuseAllData().getUserBean().getName(), items.get(getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic());
                            shareFragment.show(((HomeActivity) context).getSupportFragmentManager(), shareFragment.getTag());
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Row for a ping: message, location line, post description with tagged users, fly high, latest
     * commenters and comment links.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView userProfileImage;
        public TextView nameText, messageText, locationText;
        public CircularImageView commentProfileImage;
        public MaterialButton viewAllButton;
        public TextView likesText;
        public ImageView likeIcon;

        public TextView timeText;
        public RelativeLayout commentLayout;
        public TextView addCommentText;
        public RecyclerView flightHighRecycler;
        public RecyclerView latestCommentRecycler;
        public PostDesTextView postDescriptionText;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            userProfileImage = (ImageView) itemView.findViewById(R.id.user_profile_pic);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            messageText = (TextView) itemView.findViewById(R.id.messageTv);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            addCommentText = (TextView) itemView.findViewById(R.id.tvAddComment);
            flightHighRecycler = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            postDescriptionText = (PostDesTextView) itemView.findViewById(R.id.postdescriptionTextview);
            latestCommentRecycler = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);


        }

        /**
         * The outer catch discards errors. The location line, comment prompt, description and user
         * lists each have their own try, so one failure does not stop the others.
         */
        public final void bindPing(PingAllData pingAllData) {
            try {
                messageText.setText(pingAllData.getMessage());
                try {
                    // For type "checkin" in any case, the location becomes a span from
                    // MyUtils.GetSpannableString with "is at " in front. LinkMovementMethod makes
                    // any clickable spans in it react to taps. Other or missing types show the
                    // plain location.
                    if (pingAllData.getType() != null && !pingAllData.getType().equals("null")) {
                        if (pingAllData.getType().equalsIgnoreCase("checkin")) {
                            locationText.setMovementMethod(LinkMovementMethod.getInstance());
                            locationText.setText(MyUtils.GetSpannableString(context, "is at ", pingAllData.getLocation()), TextView.BufferType.SPANNABLE);
                        } else {
                            locationText.setText(pingAllData.getLocation());
                        }
                    } else {
                        locationText.setText(pingAllData.getLocation());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure the plain location is shown instead.
                    locationText.setText(pingAllData.getLocation());

                }
                String finalCount = "Fly High " + pingAllData.getFligh_high_count();
                likesText.setText(finalCount);

                String commentNumber = "View All " + pingAllData.getComment_count();
                viewAllButton.setText(commentNumber);


                // Time is set only when present, through the trip date-time format.
                if (pingAllData.getTime() != null) {
                    timeText.setText(MyUtils.convertTripDateTime(pingAllData.getTime()));
                }

                // Opens the shared likers sheet with type "ping".
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBottonSheetPing(context, "" + pingAllData.getId(), "ping");
                    }
                });
                try {
                    if (pingAllData.getType() != null && !pingAllData.getType().equals("null")) {
                        // Questions get an answer prompt; every other type, or no type, gets the
                        // plain comment prompt.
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
                    // The tag list must be an ArrayList for this cast. With no tags, a new empty
                    // list is passed, so setPostDescription always receives a non-null list.
                    if (pingAllData.getTagsList() != null && pingAllData.getTagsList().size() > 0) {
                        setPostDescription(postDescriptionText, getAdapterPosition(), pingAllData, (ArrayList<HangoutTags>) pingAllData.getTagsList(), context);
                    } else {
                        ArrayList<HangoutTags> list = new ArrayList<>();
                        setPostDescription(postDescriptionText, getAdapterPosition(), pingAllData, list, context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (pingAllData.getUserBeanNewUserList() != null && pingAllData.getUserBeanNewUserList().size() > 0) {
                        flightHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, pingAllData.getUserBeanNewUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                        flightHighRecycler.setLayoutManager(layoutManager);
                        flightHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        flightHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (pingAllData.getLatestCommentedUserList() != null && pingAllData.getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, pingAllData.getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //helloworld like
                if (Integer.parseInt(pingAllData.getLike_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // Flips like_count between "1" and "0" and moves fligh_high_count by one, never
                // below zero. Example: unliked with 2 becomes liked with 3 and sends "like_ping".
                // No analytics event is logged for pings.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String like = "";
                        if (Integer.parseInt(pingAllData.getLike_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            pingAllData.setLike_count("0");
                            if (Integer.parseInt(pingAllData.getFligh_high_count()) > 0) {
                                int rand = Integer.parseInt(pingAllData.getFligh_high_count()) - 1;
                                pingAllData.setFligh_high_count("" + rand);
                            } else {
                                int rand = Integer.parseInt(pingAllData.getFligh_high_count());
                                pingAllData.setFligh_high_count("" + rand);
                            }
                            like = "unlike_ping";

                        } else {

                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            pingAllData.setLike_count("1");
                            int rand = Integer.parseInt(pingAllData.getFligh_high_count()) + 1;
                            pingAllData.setFligh_high_count("" + rand);
                            like = "like_ping";
                        }
                        String finalCount = android.support.v4.media.StringBuilderHelper.startWith("Fly High ").append(pingAllData.getFligh_high_count()).append("").toString();
                        likesText.setText(finalCount);
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        getAdapterPosition();
                        int pingId = Integer.parseInt(pingAllData.getId());
                        String likeUrl = "" + like;
                        // The ping id must parse as an int. The request carries the id and the
                        // action.
                        PingLikeRequest pingLikeRequest = new PingLikeRequest(new PingLikeResponseListener(likeUrl), new MyFriendsErrorListener(MyFriendsFiveAdapter.this), pingId, likeUrl);
                        pingLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                        MyApplication.mRequestQue.add(pingLikeRequest);

                    }
                });
                // Both avatars load only when there is an author bean. The comment avatar is the
                // signed-in user's stored picture.
                if (pingAllData.getUserBean() != null) {
                    Glide.with(context).load("https://www.travelfeed.example/" + pingAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(userProfileImage);
                    Glide.with(context).load("https://www.travelfeed.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                }

                if (pingAllData.getUserBean() != null && pingAllData.getUserBean().getName() != null) {
                    nameText.setText(pingAllData.getUserBean().getName());
                }
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without an author bean the tap does nothing, so a ping with no author
                        // never opens a profile.
                        if (pingAllData.getUserBean() == null) {
                            return;
                        }
                        Intent i = new Intent(context, FriendProfileActivity.class);
                        StringBuilder builder = new StringBuilder();
                        i.putExtra("friend_id", IntentExtraHelper.putExtra(i, "user_id", PreferenceReader.appendValue(MyApplication.sharedPreferences, "id", builder, "")).append(pingAllData.getUserBean().getId()).append("").toString());
                        i.putExtra("name", pingAllData.getUserBean().getName());
                        i.putExtra("profile_pic", pingAllData.getUserBean().getProfile_pic());
                        context.startActivity(i);

                    }
                });


                // View All and the comment layout both open the message comments screen, with the
                // ping id and type as strings. A null type is sent as "null".
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pingAllData.getId();
                        Intent intent = new Intent(context, CommentsActivityMessage.class);
                        intent.putExtra("comment_id", "" + pingAllData.getId());
                        intent.putExtra("type", "" + pingAllData.getType());
                        context.startActivity(intent);
                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pingAllData.getId();
                        Intent intent = new Intent(context, CommentsActivityMessage.class);
                        intent.putExtra("comment_id", "" + pingAllData.getId());
                        intent.putExtra("type", "" + pingAllData.getType());
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {
            }

        }
    }

    /**
     * Views for trip rows whose type is not "s" in any case. onBindViewHolder fills them inline
     * rather than through a bind method.
     */
    public class NewUnspecifiedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing adapter, readable by the listener objects that receive this
         * holder.
         */
        public final MyFriendsFiveAdapter adapter = MyFriendsFiveAdapter.this;
        public ImageView coverImage;
        public CircularImageView userProfileImage;
        public TextView nameText, titleText, locationText;
        public TextView dateTimeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public FloatingActionButton optionsButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public LinearLayout shareLayout;
        public RelativeLayout mainContainer;
        public ImageView memoriesIcon;
        public RecyclerView flightHighRecycler, latestCommentRecycler;
        public TextView beenThereText;
        public ImageView beenThereIcon;

        public NewUnspecifiedViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.imageView1);
            userProfileImage = (CircularImageView) itemView.findViewById(R.id.user_profile_pic);
            nameText = (TextView) itemView.findViewById(R.id.nameTv1);
            titleText = (TextView) itemView.findViewById(R.id.titletv);
            locationText = (TextView) itemView.findViewById(R.id.locationtv1);
            dateTimeText = (TextView) itemView.findViewById(R.id.date_time);
            TextView timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            CircularImageView commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsButton);

            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            mainContainer = (RelativeLayout) itemView.findViewById(R.id.main_content_container);
            memoriesIcon = (ImageView) itemView.findViewById(R.id.memories);
            flightHighRecycler = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = (TextView) itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = (ImageView) itemView.findViewById(R.id.been_thereIv);
            latestCommentRecycler = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }


    }

    /**
     * Views for trip rows of type "s": route, dates, progress bar, category, tagged people and
     * been there, all filled inline by onBindViewHolder.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        public final MyFriendsFiveAdapter adapter = MyFriendsFiveAdapter.this;
        public RelativeLayout commentLayout;
        public MaterialButton viewAllButton;
        public CircularImageView commentProfileImage;
        public MaterialTextView likesText;
        public ImageView likeIcon;
        public ImageView coverImage;
        public CircularImageView userProfileImage;
        public TextView nameText, titleText;
        public TextView dateTimeText;
        public TextView startLocationText, endLocationText;
        public ImageView endLocationIcon;
        public TextView startDateText, endDateText;
        public RecyclerView taggedPeopleRecycler;
        public ImageView moreUsersButton;
        public TextView moreTaggedText;
        public FloatingActionButton optionsButton;
        public AppCompatSeekBar tripProgressBar;
        public TextView memoriesText;
        public ImageView locationIcon;
        public RelativeLayout moreOptionButton;
        public RelativeLayout mainContainer;
        public TextView categoryText;
        public RecyclerView flightHighRecycler, latestCommentRecycler;
        public TextView beenThereText;
        public ImageView beenThereIcon;

        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);

            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            likesText = (MaterialTextView) itemView.findViewById(R.id.likesTv);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            coverImage = (ImageView) itemView.findViewById(R.id.imageView1);
            userProfileImage = (CircularImageView) itemView.findViewById(R.id.user_profile_pic);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            titleText = (TextView) itemView.findViewById(R.id.titletv);
            dateTimeText = (TextView) itemView.findViewById(R.id.date_time);
            startLocationText = (TextView) itemView.findViewById(R.id.locationtv);
            endLocationText = (TextView) itemView.findViewById(R.id.locationtv_End);
            endLocationIcon = (ImageView) itemView.findViewById(R.id.location_icon_end);
            startDateText = (TextView) itemView.findViewById(R.id.date_timetrip);
            endDateText = (TextView) itemView.findViewById(R.id.dateEnd_timetrip);
            TextView comma = (TextView) itemView.findViewById(R.id.ToTime);
            taggedPeopleRecycler = (RecyclerView) itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = (ImageView) itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = (TextView) itemView.findViewById(R.id.more_tagged_feed_text_view);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsButton);
            tripProgressBar = (AppCompatSeekBar) itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesText = (TextView) itemView.findViewById(R.id.memories);
            locationIcon = (ImageView) itemView.findViewById(R.id.location_icon);
            moreOptionButton = (RelativeLayout) itemView.findViewById(R.id.more_five_option_button);
            mainContainer = (RelativeLayout) itemView.findViewById(R.id.main_content_container);
            memoriesText = (TextView) itemView.findViewById(R.id.memories);
            categoryText = (TextView) itemView.findViewById(R.id.category);
            flightHighRecycler = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = (TextView) itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = (ImageView) itemView.findViewById(R.id.been_thereIv);
            latestCommentRecycler = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }
    }


    /**
     * Removes the item from the shared list and tells RecyclerView that only this row left, so the
     * later rows shift up by one with an animation. An out-of-range position throws from the list
     * before any notify is sent.
     */
    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * An empty message leaves the view as it was, and a null message throws. Otherwise the full
     * text is shown with the tag list and the position is stored as the view's tag. A
     * FriendTagClickListener with the same tags and context handles tag taps.
     */
    public void setPostDescription(PostDesTextView postDesTextView, int position, PingAllData pingAllData, ArrayList<HangoutTags> tagList, final Context context) {

        if (pingAllData.getMessage().length() >= 1) {
            postDesTextView.displayFulltext(pingAllData.getMessage(), tagList);
            postDesTextView.setTag(position);


            postDesTextView.setCustomEventListener(new FriendTagClickListener(tagList, context));


        }

    }


    /**
     * Opens the trip likers sheet: resets page to 1, builds the dialog, list and adapter, and
     * loads page 1. Later pages load whenever the last row is visible and the list has grown since
     * the previous request. Example: after page 1 brings 10 users, reaching the end records 10 and
     * asks for page 2. Further scrolls while the list still holds 10 ask nothing, so a page that
     * adds no users ends the paging.
     */
    public void showBottonSheet(Context context, String memoryId) {
        page = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesDialog = new BottomSheetDialog(context,
                R.style.BottomSheetDialogThemeTrip);
        likesDialog.setContentView(view);
        BottomSheetHelper.configure((FrameLayout) likesDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
        likesDialog.show();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView no_data_text_view = (TextView) view.findViewById(R.id.noDataTv);

        List<UserBean> userBeanList = new ArrayList<>();
        UserLikesListAdapter likesListAdapter = new UserLikesListAdapter(userBeanList, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesListAdapter);
        loadTripLikes(context, memoryId, progressBar, userBeanList, no_data_text_view, page, likesListAdapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // -1 matches no list size, so the first time the end shows, a request is always made,
            // even with an empty list.
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if (MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != lastRequestedSize) {
                    lastRequestedSize = userBeanList.size();
                    page++;
                    loadTripLikes(context, memoryId, progressBar, userBeanList, no_data_text_view, page, likesListAdapter);
                }
                // Calls the base method after the paging check; the check itself reads only the
                // list size and the view.
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Same sheet and paging as showBottonSheet, but each page lists the users who marked the trip
     * as been there.
     */
    public void showBottonSheetBeenThere(Context context, String memoryId) {
        page = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesDialog = new BottomSheetDialog(context,
                R.style.BottomSheetDialogThemeTrip);
        likesDialog.setContentView(view);
        BottomSheetHelper.configure((FrameLayout) likesDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
        likesDialog.show();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView no_data_text_view = (TextView) view.findViewById(R.id.noDataTv);

        List<UserBean> userBeanList = new ArrayList<>();
        UserLikesListAdapter likesListAdapter = new UserLikesListAdapter(userBeanList, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesListAdapter);
        loadBeenThereUsers(context, memoryId, progressBar, userBeanList, no_data_text_view, page, likesListAdapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if (MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != lastRequestedSize) {
                    lastRequestedSize = userBeanList.size();
                    page++;
                    loadBeenThereUsers(context, memoryId, progressBar, userBeanList, no_data_text_view, page, likesListAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /**
     * Same paging as the other sheets, but the dialog stays in a local variable and the bottom
     * sheet behaviour is set up directly, not through BottomSheetHelper. type selects the endpoint
     * in loadLikesByType.
     */
    public void showBottonSheetPing(Context context, String memoryId, String type) {
        page = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        BottomSheetDialog pingLikesDialog = new BottomSheetDialog(context,
                R.style.BottomSheetDialogThemeTrip);
        pingLikesDialog.setContentView(view);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout)
                pingLikesDialog.findViewById(R.id.design_bottom_sheet));
        // Because the collapsed state is not skipped, a downward drag passes through collapsed
        // before the sheet hides. The sheet still opens fully expanded.
        bottomSheetBehavior.setSkipCollapsed(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        pingLikesDialog.show();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView no_data_text_view = (TextView) view.findViewById(R.id.noDataTv);

        List<UserBean> userBeanList = new ArrayList<>();
        UserLikesListAdapter likesListAdapter = new UserLikesListAdapter(userBeanList, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesListAdapter);
        loadLikesByType(context, memoryId, progressBar, userBeanList, no_data_text_view, page, likesListAdapter, type);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if (MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != lastRequestedSize) {
                    lastRequestedSize = userBeanList.size();
                    page++;
                    loadLikesByType(context, memoryId, progressBar, userBeanList, no_data_text_view, page, likesListAdapter, type);
                }
                super.onScrolled(recyclerView, dx, dy);
            }


        });
    }


    /**
     * Picks the endpoint by type, ignoring case: ping, muse, hangout or hangout_memory. The id and
     * page follow as path and query, so hangout 12 on page 3 ends in "/12?page=3". Any other type
     * leaves the base empty, and the request goes to "/12?page=3" alone.
     */
    public final void loadLikesByType(Context context, String tripId, ProgressBar progressBar, List<UserBean> userBeanList, TextView no_data_text_view, final int page, UserLikesListAdapter likesListAdapter, String type) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        String url = "";
        if (type.equalsIgnoreCase("ping")) {
            url = "https://www.travelfeed.example/api/user/get-ping-likes";
        } else if (type.equalsIgnoreCase("muse")) {
            url = "https://www.travelfeed.example/api/muse/get-muse-likes";

        } else if (type.equalsIgnoreCase("hangout")) {
            url = "https://www.travelfeed.example/api/hangout/get-hangout-likes";

        } else if (type.equalsIgnoreCase("hangout_memory")) {
            url = "https://www.travelfeed.example/api/hangout/memory/get-hangoutmemory-likes";

        }
        NestedUserListRequest request = new NestedUserListRequest(url + "/" + tripId + "?page=" + page,
                new NestedUserListResponseListener2(progressBar, no_data_text_view, userBeanList, likesListAdapter), new NestedUserListErrorListener(context, progressBar));

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

        MyApplication.mRequestQue.add(request);
    }


    /**
     * Here the trip id and page go as the query parameters trip_id and page, not in the path.
     */
    public final void loadBeenThereUsers(Context context, String tripId, ProgressBar progressBar, List<UserBean> userBeanList, TextView no_data_text_view, final int page, UserLikesListAdapter likesListAdapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        FriendListRequest request = new FriendListRequest(
                android.support.v4.media.UrlPartsHelper.join("https://www.travelfeed.example/api/user/get-beenthere-list?trip_id=", tripId, "&page=", page),
                new FriendListResponseListener(progressBar, no_data_text_view, userBeanList, likesListAdapter), new FriendListErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Requests one page of a trip's likers, with the trip id in the path and the page as a query
     * parameter. The listener roles and retry policy are the same as in the other loads.
     */
    public final void loadTripLikes(Context context, String tripId, ProgressBar progressBar, List<UserBean> userBeanList, TextView no_data_text_view, final int page, UserLikesListAdapter likesListAdapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        AuthorizedStringRequest request = new AuthorizedStringRequest(android.support.v4.media.UrlPartsHelper.join("https://www.travelfeed.example/api/user/get-trip-likes/", tripId, "?page=", page), new NestedUserListResponseListener(progressBar, no_data_text_view, userBeanList, likesListAdapter), new FriendFeedErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);

    }

    /**
     * Queues the trip rows' fly-high: like_url is the action ("like_trip" or "unlike_trip") for the
     * trip pingId. The error listener is bound to the given adapter, and the retry policy is the
     * usual 30 s with one retry.
     */
    public static void sendPingLikeUnlike(MyFriendsFiveAdapter adapter, int pingId, String like_url) {

        TripLikeRequest5 pingLikeRequest = new TripLikeRequest5(new LikeTripResponseListener(like_url), new FriendsFiveErrorListener2(adapter), pingId, like_url);

        pingLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

        MyApplication.mRequestQue.add(pingLikeRequest);
    }

    /**
     * Queues the trip rows' been-there mark: like_url is the action ("been_there" or
     * "not_been_there") for the trip tripId, with the shared retry policy.
     */
    public static void sendMuseLike(MyFriendsFiveAdapter adapter, int tripId, String like_url) {

        TripBeenThereRequest2 museLikeRequest = new TripBeenThereRequest2(new BeenThereSuccessListener(like_url), new FriendsErrorListener(adapter), tripId, like_url);

        museLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

        MyApplication.mRequestQue.add(museLikeRequest);
    }

    /**
     * Queues a memory's fly-high request. like_url is "like_trip" or "unlike_trip" from the memory
     * rows, memory_id is the parsed memory id, and errors go to a listener that holds the given
     * adapter. The method is static, so each caller passes the adapter; the memory holders pass
     * their enclosing one.
     */
    public static void sendMemoryLike(MyFriendsFiveAdapter adapter, int memory_id, String like_url) {

        MemoryLikeUnlikeRequestV2 request = new MemoryLikeUnlikeRequestV2(new UnlikeTripResponseListener2(like_url), new FriendFeedErrorListener5(adapter), memory_id, like_url);

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

        MyApplication.mRequestQue.add(request);
    }
}
