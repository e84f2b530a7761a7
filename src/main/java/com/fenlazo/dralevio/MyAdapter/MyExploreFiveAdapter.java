/*
 * Feeds a RecyclerView with a mixed list of explore posts: trips, messages, memories with image,
 * video or audio media, muses, hangouts and hangout memories. The list can be preceded by a
 * horizontal header strip backed by trendingList. getItemViewType turns each item's object_type,
 * plus the trip type or the first memory document's file type, into a code; onCreateViewHolder
 * inflates the matching holder and onBindViewHolder hands the item's payload object to that
 * holder's bind method. Each holder wires its own clicks to activities or bottom sheets. Like and
 * been-there taps change the model and labels at once, then queue a Volley request on the shared
 * MyApplication.mRequestQue. The adapter-level likers sheets share sheetPage, likesSheet and one
 * paging pattern, while several holders keep their own copies of those fields.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
import com.fenlazo.dralevio.Adapter.GetBlockCountryListAdapter;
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
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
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
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.PostDesTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import counters.FlyHighCounter;
import docs.MemoryDocs;
import profilehelpers.ProfilePicExtraHelper;
import userhelper.TripUserIdHelper;
import tripdata.TripAllDataFormatter;
import imaging.ProfileImageLoader;
import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;
import app.network.requests.MemoryIdBuilder;
import app.network3.ExploreFeedErrorListener;
import app.network3.TripBeenThereRequest3;
import app.network3.TripBeenThereResponseListener;
import app.network3.ExploreHangoutLikeRequest;
import app.network3.ExploreFiveErrorListener;
import app.network3.HangoutLikeRequest4;
import app.network3.LikeStatusListener;
import app.network3.LikeResponseListener;
import app.network3.MemoryFlightCountUtils;
import app.network3.MyExploreErrorListener3;
import app.network3.MemoryLikeRequest6;
import app.network3.LikeTripSuccessListener;
import app.network3.MyExploreErrorListener;
import app.network3.ExploreErrorListener;
import app.network3.PingLikeRequest2;
import app.network3.LikePingListener;
import app.network3.TripBeenThereUtils;
import app.network3.ExploreFriendFeedErrorListener;
import app.network3.TripLikeUnlikeRequest2;
import app.network3.LikeTripResponseListener2;
import tripextras.TripIdExtraHelper;
import helpers.BottomSheetHelper;
import helpers.IntentExtraHelper;
import helper.TripNameHelper;
import intentextras.TripTitleExtraHelper;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.jetbrains.annotations.NotNull;

/**
 * The adapter keeps the caller's items list by reference, so removeAt and the like and been-there
 * handlers change the caller's list or the objects inside it in place. Nothing here copies or
 * filters the list; the positions RecyclerView reports are turned into list indexes only by
 * subtracting the header row when there is one.
 */
public class MyExploreFiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, Glide loads, starting activities and building bottom sheets. Several
     * click handlers cast it to HomeActivity or FragmentActivity to reach a fragment manager, so
     * the adapter has to be created with an activity context for those buttons to work.
     */
    public final Context context;
    public final List<ExploreAllData> items;
    /**
     * Only handed to the MediaRecyclerAdapter built for muse rows; every other image load in this
     * adapter calls Glide.with(context) directly.
     */
    public RequestManager requestManager;
    /**
     * When true, adapter position 0 is the header row and any other position p maps to items.get(p
     * - 1). getItemCount, getItemViewType and onBindViewHolder all apply this same one-row offset,
     * so they must be changed together.
     */
    public boolean hasHeader = false;
    /**
     * Created by RecyclerHeaderViewHolder's constructor over trendingList and null until that
     * holder exists. A later header holder replaces the reference, so notifyHeaderAdapter reaches
     * only the most recently created strip.
     */
    public GetBlockCountryListAdapter headerAdapter;
    /**
     * The same list object is given to the header adapter and returned by getListTrending. A
     * caller can add trending entries to the returned list and then call notifyHeaderAdapter to
     * have the strip show them, with no copy in between.
     */
    public ArrayList<TrendingMemoryPojo> trendingList = new ArrayList<>();
    /**
     * Called by the header strip's scroll listener when the last loaded card comes into view. It
     * may stay null, which that listener checks before calling it.
     */
    public ViewMoreHeaderData headerListener;
    /**
     * Static, so every instance of this adapter shares it. It always holds the player list found
     * by the most recently created or bound muse holder.
     */
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;
    public String[] mColors = {"F6007B", "000000"};
    /**
     * Hold the dialogs most recently opened by the adapter-level sheet methods. Each show method
     * overwrites the matching field with the dialog it has just created.
     */
    public BottomSheetDialog likesSheet, userListSheet;
    /**
     * Handed to the MyUtils analytics helpers by the like and been-there click handlers of several
     * rows.
     */
    public FirebaseAnalytics analytics;
    /**
     * Page counter for the adapter-level paged sheets: trip likers, been-there users and the
     * ping-style likers. All three show methods reset it to 1 and their scroll listeners increment
     * it, so opening one of these sheets restarts the count that another still-open sheet would
     * use.
     */
    public int sheetPage = 1;

    /**
     * Constructor without a header: hasHeader stays false and headerListener stays null, so
     * adapter positions map straight onto indexes of items.
     */
    public MyExploreFiveAdapter(Context context, List<ExploreAllData> items, RequestManager requestManager) {
        this.context = context;
        this.items = items;
        this.requestManager = requestManager;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // Example: 12 items with a header give 13 rows; the same 12 items without a header give 12
        // rows.
        return items.size() + (hasHeader ? 1 : 0);
    }

    /**
     * Header-enabled constructor. viewMoreHeaderData receives the load-more callback from the
     * header strip. Passing hasHeader false stores the listener but no header row is created,
     * since getItemViewType then returns 0 for no position.
     */
    public MyExploreFiveAdapter(Context context, List<ExploreAllData> items, RequestManager requestManager, boolean hasHeader, ViewMoreHeaderData viewMoreHeaderData) {
        this.context = context;
        this.items = items;
        this.requestManager = requestManager;
        this.hasHeader = hasHeader;
        this.headerListener = viewMoreHeaderData;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Returns the live list the header adapter displays, not a copy, so changes made through it
     * are what the strip shows after notifyHeaderAdapter.
     */
    public ArrayList<TrendingMemoryPojo> getListTrending() {
        return trendingList;
    }

    /**
     * Codes: 0 header, 1 trip with a type, 5 trip whose type is unspecified, 6 message, 2, 3 and 4
     * memory whose first document is an image, video or audio file, 7 muse, 8 hangout, 9 hangout
     * memory, and -1 for a missing or unrecognised type, which onCreateViewHolder turns into an
     * empty row.
     */
    @Override
    public int getItemViewType(int position) {
        boolean isPositionHeader = hasHeader && position == 0;
        // Example: with a header, position 3 reads items.get(2); without one, position 3 reads
        // items.get(3).
        int actualPosition = hasHeader ? position - 1 : position;

        if (isPositionHeader) {
            return 0;
        }

        // A null object_type is tested before the switch because switching on a null String throws
        // NullPointerException.
        if (items.get(actualPosition).getObject_type() == null) {
            return -1;
        }

        switch (items.get(actualPosition).getObject_type()) {
            case "trip":
                // The trip type is compared ignoring case, so Unspecified and UNSPECIFIED also
                // select code 5. This line needs both the trip payload and its type to be
                // non-null.
                return items.get(actualPosition).getTripAllData().getType().equalsIgnoreCase("unspecified") ? 5 : 1;
            case "message":
                return 6;
            case "memory": {
                // Only the document fetched with index 0 decides the layout of a memory, so a
                // memory whose documents mix media kinds is laid out by that first file alone.
                MemoryDocBean memoryDocBean = MemoryDocs.getDoc(items.get(actualPosition), 0);

                // The file type codes i, v and a are matched exactly and case-sensitively.
                // Anything else, including an uppercase letter, gives -1 and therefore an empty
                // row.
                switch (memoryDocBean.getFile_type()) {
                    case "i":
                        return 2;
                    case "v":
                        return 3;
                    case "a":
                        return 4;
                    default:
                        return -1;
                }
            }
            case "muse":
                return 7;
            case "hangout":
                return 8;
            case "hangout_memory":
                return 9;
            default:
                return -1;
        }
    }

    /**
     * Implemented by the host screen to load more trending entries when the header strip scrolls
     * to its last loaded card.
     */
    public interface ViewMoreHeaderData {
        void onViewMoreHeaderData();
    }

    /**
     * Refreshes every card of the header list. headerAdapter stays null until a header
     * holder exists, so calling this earlier does nothing, and any exception is only logged.
     */
    public void notifyHeaderAdapter() {
        try {
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself. Each code from
     * getItemViewType maps to exactly one holder class and layout; the codes are tested in a fixed
     * chain, not in numeric order.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new RecyclerHeaderViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_recyclerview,
                            parent,
                            false
                    )
            );
        } else if (viewType == 1) {
            return new AllMemoryHolderTwo(
                    LayoutInflater.from(context).inflate(
                            R.layout.tripcart_threenew,
                            parent,
                            false
                    )
            );
        } else if (viewType == 5) {
            return new NewUnspecifiedViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.unspecified_trip,
                            parent,
                            false
                    )
            );
        } else if (viewType == 2) {
            return new MemoryImagesViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.memory_images_layout,
                            parent,
                            false
                    )
            );
        } else if (viewType == 6) {
            return new MessageViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.hello_world_new_item_layout,
                            parent,
                            false
                    )
            );
        } else if (viewType == 7) {
            return new MuseViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.activity_muse_view,
                            parent,
                            false
                    )
            );
        } else if (viewType == 8) {
            return new HangoutViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.hangout_new_item,
                            parent,
                            false
                    )
            );
        } else if (viewType == 9) {
            return new HangoutMemoryViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.my_exp_image_layout2,
                            parent,
                            false
                    )
            );
        } else if (viewType == 3) {
            return new MemoryVideoViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.memory_video_layout,
                            parent,
                            false
                    )
            );
        } else if (viewType == 4) {
            return new MemoryAudioViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.memory_audio_layout,
                            parent,
                            false
                    )
            );
        }
        // View type codes outside 0 to 9, including the -1 from getItemViewType, get an empty row.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    /**
     * position is used both as the index into items and as the adapter position given to
     * notifyItemRemoved, so the removal animation plays at that same number.
     */
    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A row is bound only when the payload object for its holder kind is non-null; otherwise
     * nothing is set, and a recycled holder keeps showing whatever it last displayed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row has no per-position data to bind; its cards come from trendingList
        // through headerAdapter.
        if (holder instanceof RecyclerHeaderViewHolder) {
            return;
        }

        // Applies the same header offset as getItemViewType, so the item read here is the one
        // whose type chose this holder.
        ExploreAllData item = items.get(hasHeader ? position - 1 : position);

        if (holder instanceof AllMemoryHolderTwo) {
            if (item.getTripAllData() != null) {
                ((AllMemoryHolderTwo) holder).bindTrip(item.getTripAllData());
            }
        } else if (holder instanceof NewUnspecifiedViewHolder) {
            if (item.getTripAllData() != null) {
                ((NewUnspecifiedViewHolder) holder).bindTrip(item.getTripAllData());
            }
        } else if (holder instanceof MessageViewHolder) {
            if (item.getPingAllData() != null) {
                ((MessageViewHolder) holder).bindMessage(item.getPingAllData());
            }
        } else if (holder instanceof MuseViewHolder) {
            if (item.getMuseAllData() != null) {
                ((MuseViewHolder) holder).bindMuse(item.getMuseAllData());
            }
        } else if (holder instanceof HangoutViewHolder) {
            if (item.getHangoutAllData() != null) {
                ((HangoutViewHolder) holder).bindHangout(item.getHangoutAllData());
            }
        } else if (holder instanceof HangoutMemoryViewHolder) {
            if (item.getHangoutMemoryAllData() != null) {
                ((HangoutMemoryViewHolder) holder).bindHangoutMemory(item.getHangoutMemoryAllData());
            }
        } else if (holder instanceof MemoryImagesViewHolder) {
            if (item.getMemoryAllData() != null) {
                ((MemoryImagesViewHolder) holder).bindMemoryImages(item.getMemoryAllData());
            }
        } else if (holder instanceof MemoryVideoViewHolder) {
            if (item.getMemoryAllData() != null) {
                ((MemoryVideoViewHolder) holder).bindMemoryVideo(item.getMemoryAllData());
            }
        } else if (holder instanceof MemoryAudioViewHolder) {
            if (item.getMemoryAllData() != null) {
                ((MemoryAudioViewHolder) holder).bindMemoryAudio(item.getMemoryAllData());
            }
        }
    }


    /**
     * Header row: a horizontal strip of trending cards embedded at the top of the vertical feed,
     * with its own adapter and a load-more trigger.
     */
    public final class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public LinearLayoutManager layoutManager;


        public RecyclerHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recyclerView);

            // Writes the adapter-level headerAdapter field so notifyHeaderAdapter can refresh this
            // strip later; the adapter is built over trendingList itself, so entries added to that
            // list appear on the next notify.
            headerAdapter = new GetBlockCountryListAdapter(trendingList, itemView.getContext());
            layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(headerAdapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                // Load-more trigger for the strip, checked on every scroll callback rather than
                // only when scrolling stops.
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: 10 cards loaded, first visible index 7 and 3 children attached
                    // gives 7 + 3 = 10, equal to the item count, so headerListener fires. It fires
                    // again on each further scroll callback while that sum still equals the count,
                    // so the listener has to cope with repeated calls before new cards arrive.
                    int totalItem = layoutManager.getChildCount();
                    int itemTotal = layoutManager.getItemCount();
                    if ((layoutManager.findFirstVisibleItemPosition() + totalItem) == itemTotal) {
                        if (headerListener != null) {
                            headerListener.onViewMoreHeaderData();
                        }
                    }

                }
            });

            // Lets horizontal drags inside the strip reach it instead of being taken over by the
            // vertical parent list.
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                    // On the first touch of a gesture, asks the parent chain not to intercept the
                    // rest of that gesture, so the outer feed does not steal a sideways swipe.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        RecyclerHeaderViewHolder.this.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false leaves the event to the strip's own scrolling; this listener
                    // only adjusts the parent's interception.
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean b) {
                }
            });
        }
    }

    /**
     * Row for message posts: the text, a location line, fly-high and latest-comment previews, a
     * like toggle, a likers sheet, and links to the comment screen and the author's profile.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView userProfileImage, likeImage;
        public TextView nameText, messageText, locationText, likesText, timeText, addCommentText;
        public RecyclerView flyHighRecycler, latestCommentRecycler;
        public PostDesTextView postDescription;
        public RelativeLayout commentLayout;
        public MaterialButton viewAllButton;
        public CircularImageView commentProfileImage;


        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            messageText = itemView.findViewById(R.id.messageTv);
            locationText = itemView.findViewById(R.id.locationTv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            likesText = itemView.findViewById(R.id.likesTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likeImage = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            addCommentText = itemView.findViewById(R.id.tvAddComment);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            postDescription = itemView.findViewById(R.id.postdescriptionTextview);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * The whole bind sits in one try whose catch swallows errors, so a failure part-way
         * through leaves the remaining views and listeners as the recycled row had them. The inner
         * try blocks keep optional sections, such as the location, previews and description, from
         * ending the bind early.
         */
        public void bindMessage(PingAllData pingAllData) {
            try {
                messageText.setText(pingAllData.getMessage());
                try {
                    // The type counts as absent when it is Java null or the text null; both fall
                    // back to plain location text.
                    if (pingAllData.getType() != null && !pingAllData.getType().equals("null")) {
                        if (pingAllData.getType().equalsIgnoreCase("checkin")) {
                            locationText.setMovementMethod(LinkMovementMethod.getInstance());
                            // For a checkin, the location becomes a spannable built by
                            // MyUtils.GetSpannableString with the prefix is at. LinkMovementMethod
                            // is set so any clickable spans in that text respond to taps.
                            locationText.setText(MyUtils.GetSpannableString(context, "is at ", pingAllData.getLocation()), TextView.BufferType.SPANNABLE);

                        } else {
                            locationText.setText(pingAllData.getLocation());
                        }
                    } else {
                        locationText.setText(pingAllData.getLocation());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    locationText.setText(pingAllData.getLocation());
                }
                // Counts are shown exactly as the model strings hold them, for example Fly High 4
                // and View All 2.
                likesText.setText("Fly High " + pingAllData.getFligh_high_count());
                viewAllButton.setText("View All " + pingAllData.getComment_count());
                if (pingAllData.getTime() != null) {
                    timeText.setText(MyUtils.convertTripDateTime(pingAllData.getTime()));
                }
                // Opens the adapter-level likers sheet with type ping, which loadPingLikes maps to
                // the ping likes endpoint.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBottonSheetPing(context, pingAllData.getId() + "", "ping");
                    }
                });
                try {
                    // The horizontal fly-high avatar strip gets a new adapter on each bind and is
                    // hidden when its list is null or empty. The vertical latest-comments list
                    // below follows the same rule with its own list.
                    if (pingAllData.getUserBeanNewUserList() != null && pingAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, pingAllData.getUserBeanNewUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(manager);
                        flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (pingAllData.getLatestCommentedUserList() != null && pingAllData.getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, pingAllData.getLatestCommentedUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(manager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Question messages invite an answer instead of a comment; any other type, a
                    // missing type or an error falls back to the default prompt.
                    if (pingAllData.getType() != null && !pingAllData.getType().equals("null")) {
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
                    if (pingAllData.getTagsList() != null && pingAllData.getTagsList().size() > 0) {
                        // setPostDescription needs a list even when there are no tags, so the else
                        // branch passes an empty one; the raw cast hands the tag list over as an
                        // ArrayList.
                        setPostDescription(postDescription, getAdapterPosition(), pingAllData, (ArrayList) pingAllData.getTagsList(), context);
                    } else {
                        ArrayList<HangoutTags> list = new ArrayList<>();
                        setPostDescription(postDescription, getAdapterPosition(), pingAllData, list, context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The View All button and the comment bar open the same comment screen with the
                // ping id and its type. Both are passed as text, so a null type arrives as the
                // text null.
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String comment_id = pingAllData.getId();
                        Intent intent = new Intent(context, CommentsActivityMessage.class);
                        intent.putExtra("comment_id", pingAllData.getId() + "");
                        intent.putExtra("type", pingAllData.getType() + "");
                        context.startActivity(intent);
                    }
                });
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String comment_id = pingAllData.getId();
                        Intent intent = new Intent(context, CommentsActivityMessage.class);
                        intent.putExtra("comment_id", pingAllData.getId() + "");
                        intent.putExtra("type", pingAllData.getType() + "");
                        context.startActivity(intent);
                    }
                });

                // like_count here is the viewer's own like flag for this ping: 1 means liked and
                // selects the filled icon. Integer.parseInt throws on non-numeric text, which the
                // surrounding catch absorbs at bind time.
                if (Integer.parseInt(pingAllData.getLike_count()) == 1) {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // The handler changes the model and the label before sending anything, so the row
                // shows the new state before the server answers. It runs after bind has returned,
                // so exceptions thrown here are not caught by bind's try.
                likeImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String action;
                        if (Integer.parseInt(pingAllData.getLike_count()) == 1) {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            pingAllData.setLike_count("0");
                            // Unlike lowers the count by one only when it is above zero. Example:
                            // liked with count 4 becomes unliked with 3 and action unlike_ping;
                            // liked with count 0 stays at 0.
                            if (Integer.parseInt(pingAllData.getFligh_high_count()) > 0) {
                                int flag_value = Integer.parseInt(pingAllData.getFligh_high_count()) - 1;
                                pingAllData.setFligh_high_count(flag_value + "");
                            } else {
                                int flag_value = Integer.parseInt(pingAllData.getFligh_high_count());
                                pingAllData.setFligh_high_count(flag_value + "");
                            }

                            action = "unlike_ping";
                        } else {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                            pingAllData.setLike_count("1");
                            // Like adds one: count 4 becomes 5, the flag becomes 1 and the action
                            // is like_ping.
                            int flag_value = Integer.parseInt(pingAllData.getFligh_high_count()) + 1;
                            pingAllData.setFligh_high_count(flag_value + "");

                            action = "like_ping";
                        }
                        likesText.setText("Fly High " + pingAllData.getFligh_high_count() + "");
                        // The second argument is passed as a payload object. Only the two-argument
                        // onBindViewHolder is overridden, so the payload is ignored and the row is
                        // fully rebound from the updated model.
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        // The ping id must parse as an int. The request carries the action text,
                        // and its error listener is given this adapter.
                        int pingId = Integer.parseInt(pingAllData.getId());
                        String likeAction = "" + action;
                        Request<String> request = new PingLikeRequest2(new LikePingListener(likeAction),
                                new ExploreErrorListener(MyExploreFiveAdapter.this), pingId, likeAction);
                        // 30 second initial timeout with Volley's default retry count and backoff
                        // multiplier; every request built in this file uses this same policy.
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(request);
                    }
                });

                // The author avatar and the comment-bar avatar load only when the user bean is
                // present. The comment bar shows the viewer's own picture, read from the stored
                // profile_img preference, not the author's.
                if (pingAllData.getUserBean() != null) {
                    Glide.with(context)
                            .load("https://www.feedapp.example/" + pingAllData.getUserBean().getProfile_pic())
                            .placeholder(R.drawable.ic_no_profile)
                            .into(userProfileImage);
                    Glide.with(context)
                            .load("https://www.feedapp.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                            .placeholder(R.drawable.ic_no_profile)
                            .into(commentProfileImage);
                }
                // Not null-guarded: a null user bean throws here and the outer catch ends the
                // bind, leaving the name click listener unset for this row.
                if (pingAllData.getUserBean().getName() != null) {
                    nameText.setText(pingAllData.getUserBean().getName());
                }
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        StringBuilder builder = new StringBuilder();
                        // The friend_id extra is the text of the StringBuilder returned by
                        // IntentExtraHelper.putExtra, with the author's id appended to it. That
                        // helper is first given the intent, the user_id key and the result of
                        // reading the id preference into a fresh builder.
                        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder, "")).append(pingAllData.getUserBean().getId()).append("").toString());
                        intent.putExtra("name", pingAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", pingAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {

            }

        }
    }


    /**
     * Row for memories whose first document is an image: a slider over the memory's documents,
     * author, location, hashtag, trip link, like toggle, likers sheet, comments, options and
     * sharing.
     */
    public final class MemoryImagesViewHolder extends RecyclerView.ViewHolder {

        /**
         * These shadow the adapter fields of the same names, so this row's likers sheet pages with
         * its own counter and does not reset the adapter-level sheets.
         */
        public BottomSheetDialog likesSheet;
        public int sheetPage = 1;
        public ImageView likeImage, locationIcon;
        public LinearLayout shareLayout;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, likesText, timeText, tripName, hashTag;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public SliderView sliderView;
        public RecyclerView flyHighRecycler, latestCommentRecycler;

        public MemoryImagesViewHolder(@NonNull View itemView) {
            super(itemView);
            sliderView = itemView.findViewById(R.id.sliderView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            locationIcon = itemView.findViewById(R.id.location_icon);
            tripName = itemView.findViewById(R.id.trip_name);
            hashTag = itemView.findViewById(R.id.hash_tag);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * Requests one page of a memory's likers. The progress bar is shown before queuing; the
         * response listener receives the progress bar, the empty label, the list and its adapter,
         * and the error listener receives the context and the progress bar.
         */
        public void loadMemoryLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyTv, final int sheetPage, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            MemoryImageLikesRequest request = new MemoryImageLikesRequest(
                    "https://www.feedapp.example/api/user/get-memory-likes/" + trip_id + "?page=" + sheetPage,
                    new MemoryImageLikesResponseListener(progressBar, emptyTv, userBeans, adapter),
                    new MemoryImageLikesErrorListener(context, progressBar)
            );
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }


        /**
         * Runs only when the memory and its user bean are present. The outer catch swallows any
         * failure, leaving the views after the failing step unbound.
         */
        public void bindMemoryImages(MemoryAllData memoryImages) {
            try {
                if (memoryImages != null && memoryImages.getUserBean() != null) {
                    try {
                        // The trip link shows only when trip_id is neither Java null nor the text
                        // null, a trip object is attached, and trip_id is not 1; in every other
                        // case, and on an error, the link is hidden.
                        if (memoryImages.getTrip_id() != null && !memoryImages.getTrip_id().equals("null")) {
                            if (memoryImages.getTrip() != null && !memoryImages.getTrip_id().equals("1")) {
                                tripName.setVisibility(View.VISIBLE);
                                tripName.setText(memoryImages.getTrip().getTitle());
                                tripName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(context, TripTimeLineActivity.class);
                                        intent.putExtra("trip_id", "" + memoryImages.getTrip().getId());
                                        context.startActivity(intent);
                                    }
                                });
                            } else {
                                tripName.setVisibility(View.GONE);
                            }
                        } else {
                            tripName.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        tripName.setVisibility(View.GONE);
                    }
                    try {
                        // Fly-high and latest-comment previews come from the memory itself; each
                        // is hidden when its list is null or empty.
                        if (memoryImages.getUserBeanNewUserList() != null && memoryImages.getUserBeanNewUserList().size() > 0) {
                            flyHighRecycler.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, memoryImages.getUserBeanNewUserList());
                            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighRecycler.setLayoutManager(manager);
                            flyHighRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            flyHighRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (memoryImages.getLatestCommentedUserList() != null && memoryImages.getLatestCommentedUserList().size() > 0) {
                            latestCommentRecycler.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, memoryImages.getLatestCommentedUserList());
                            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            latestCommentRecycler.setLayoutManager(manager);
                            latestCommentRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            latestCommentRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Hashtag label. Example: tag Food and country Italy give #Food Of Italy;
                        // tag Things to do in any letter case gives #Things to do In Italy; only a
                        // country gives #Italy; only a tag gives #Food; neither one hides the
                        // label. The text null counts as absent.
                        if (memoryImages.getHastag() != null && !memoryImages.getHastag().equals("null")
                                && memoryImages.getCountryname() != null && !memoryImages.getCountryname().equals("null")) {
                            hashTag.setVisibility(View.VISIBLE);
                            if (memoryImages.getHastag().equalsIgnoreCase("Things to do")) {
                                hashTag.setText("#" + memoryImages.getHastag() + " In " + memoryImages.getCountryname());
                            } else {
                                hashTag.setText("#" + memoryImages.getHastag() + " Of " + memoryImages.getCountryname());
                            }
                        } else if ((memoryImages.getHastag() == null || memoryImages.getHastag().equals("null"))
                                && memoryImages.getCountryname() != null && !memoryImages.getCountryname().equals("null")) {
                            hashTag.setVisibility(View.VISIBLE);
                            hashTag.setText("#" + memoryImages.getCountryname());
                        } else if (memoryImages.getHastag() != null && !memoryImages.getHastag().equals("null")
                                && (memoryImages.getCountryname() == null || memoryImages.getCountryname().equals("null"))) {
                            hashTag.setVisibility(View.VISIBLE);
                            hashTag.setText("#" + memoryImages.getHastag());
                        } else {
                            hashTag.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hashTag.setVisibility(View.GONE);

                    }
                    // Tapping opens HashDataActivity with the country code, country name and tag.
                    // The listener is set even when the label is hidden.
                    hashTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, HashDataActivity.class)
                                    .putExtra("code", "" + memoryImages.getCountry_code())
                                    .putExtra("cname", memoryImages.getCountryname())
                                    .putExtra("hash", memoryImages.getHastag()));
                        }
                    });
                    // Each document's file path is appended to the server base to form the slider
                    // URLs; an empty document list gives an empty slider.
                    ArrayList<String> splashList = new ArrayList<>();
                    if (memoryImages.getMemoryDocBeanList().size() > 0) {
                        for (int i = 0; i < memoryImages.getMemoryDocBeanList().size(); i++) {
                            splashList.add("https://www.feedapp.example/" + memoryImages.getMemoryDocBeanList().get(i).getFile());
                        }
                    }
                    SliderAdapterExample adapter = new SliderAdapterExample(context, splashList);

                    sliderView.setSliderAdapter(adapter);

                    // Slider styling: worm indicator, simple transform, auto-cycling back and
                    // forth, white dot for the current slide and gray for the rest.
                    sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                    sliderView.setIndicatorSelectedColor(Color.WHITE);
                    sliderView.setIndicatorUnselectedColor(Color.GRAY);

                    // Here both the author avatar and the comment-bar avatar show the author's
                    // picture, unlike the message row, which puts the viewer's own picture in the
                    // comment bar.
                    if (memoryImages.getUserBean() != null) {
                        Glide.with(context)
                                .load("https://www.feedapp.example/" + memoryImages.getUserBean().getProfile_pic())
                                .placeholder(R.drawable.ic_no_profile)
                                .into(profileImage);
                        Glide.with(context)
                                .load("https://www.feedapp.example/" + memoryImages.getUserBean().getProfile_pic())
                                .placeholder(R.drawable.ic_no_profile)
                                .into(commentProfileImage);
                    }
                    // A present location also reveals the options button; a missing one, or the
                    // text null, hides the location text, its icon and the options button
                    // together.
                    if (memoryImages.getLocation() != null && !memoryImages.getLocation().equals("null")) {
                        locationText.setVisibility(View.VISIBLE);
                        locationIcon.setVisibility(View.VISIBLE);
                        locationText.setText(memoryImages.getLocation());
                        optionsButton.setVisibility(View.VISIBLE);
                    } else {
                        locationText.setVisibility(View.GONE);
                        locationIcon.setVisibility(View.GONE);
                        optionsButton.setVisibility(View.GONE);
                    }
                    if (memoryImages.getPost_text() != null && !memoryImages.getPost_text().equals("null")) {
                        postText.setVisibility(View.VISIBLE);
                        postText.setText(memoryImages.getPost_text());
                    } else {
                        postText.setVisibility(View.GONE);
                    }
                    // The name is set only when non-null; otherwise the recycled row's previous
                    // name stays on screen.
                    if (memoryImages.getUserBean().getName() != null) {
                        nameText.setText(memoryImages.getUserBean().getName());
                    }
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            StringBuilder builder = new StringBuilder();
                            intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder, "")).append(memoryImages.getUserBean().getId()).append("").toString());
                            intent.putExtra("name", memoryImages.getUserBean().getName());
                            intent.putExtra("profile_pic", memoryImages.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });
                    if (memoryImages.getTime() != null) {
                        timeText.setText(MyUtils.convertTripDateTime(memoryImages.getTime()));
                    }
                    viewAllButton.setText("View All " + memoryImages.getComment_count());
                    likesText.setText("Fligh High " + memoryImages.getFligh_high_count());
                    // is_liked_count is the viewer's like flag for this memory: 1 means liked and
                    // selects the filled icon.
                    if (Integer.parseInt(memoryImages.getIs_liked_count()) == 1) {
                        likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    likeImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            String action;
                            String eventName;
                            // The toggle flips the flag and sets the count through
                            // ValueTextHelper.setFlyHighCount: unlike lowers it by one only when
                            // above zero, like raises it by one. The memory request is sent with
                            // the action like_trip or unlike_trip, and analytics logs like_Memory
                            // or unlike_Memory.
                            if (Integer.parseInt(memoryImages.getIs_liked_count()) == 1) {
                                likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                memoryImages.setIs_liked_count(String.valueOf(0));
                                if (Integer.parseInt(memoryImages.getFligh_high_count()) > 0) {
                                    android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(memoryImages.getFligh_high_count()) - 1, "", memoryImages);
                                } else {
                                    android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(memoryImages.getFligh_high_count()), "", memoryImages);
                                }

                                action = "unlike_trip";
                                eventName = "unlike_Memory";

                            } else {
                                likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                                memoryImages.setIs_liked_count(String.valueOf(1));
                                android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(memoryImages.getFligh_high_count()) + 1, "", memoryImages);

                                action = "like_trip";
                                eventName = "like_Memory";
                            }

                            // Analytics receives the author's name and id as text; a null user
                            // bean leaves both empty.
                            String userName = "", userid = "";
                            try {
                                if (memoryImages.getUserBean() != null) {
                                    userName = memoryImages.getUserBean().getName() + "";
                                    userid = memoryImages.getUserBean().getId() + "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                userid = "";

                            }
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "" + eventName, "Memory_Images_Post", "" + memoryImages.getId(), userName, userid);


                            // MemoryFlightCountUtils.showFlightHighCount is given the updated
                            // model, a builder starting with the label prefix, and likesText, to
                            // redraw the count label after the change.
                            MemoryFlightCountUtils.showFlightHighCount(memoryImages, new StringBuilder("Fligh High "), likesText);
                            notifyItemChanged(getAdapterPosition(), getItemCount());

                            // Queued last, after the local update and analytics; the memory id
                            // must parse as an int for the request to be built.
                            sendMemoryLikeToggle(MyExploreFiveAdapter.this, Integer.parseInt(memoryImages.getId()), action);
                        }
                    });
                    // Opens this holder's likers sheet: sheetPage resets to 1, the first page
                    // loads at once, and MemoryImagesScrollListener receives this holder, the
                    // memory id, the progress bar, the empty label and the same list and adapter
                    // for later pages.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context sheetContext = context;
                            StringBuilder builder = new StringBuilder();
                            String memoryId = MemoryIdBuilder.buildMemoryId(memoryImages, builder, "");
                            sheetPage = 1;
                            View sheetView = LayoutInflater.from(sheetContext).inflate(R.layout.trip_memory_likes_layout, null);
                            // Each tap creates a new dialog and stores it in the holder's own
                            // likesSheet field.
                            likesSheet = new BottomSheetDialog(sheetContext, R.style.BottomSheetDialogThemeTrip);
                            likesSheet.setContentView(sheetView);
                            FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                            BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
                            likesSheet.show();
                            RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                            ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
                            TextView emptyTv = sheetView.findViewById(R.id.noDataTv);
                            ArrayList<UserBean> users = new ArrayList<>();
                            UserLikesListAdapter likesAdapter = new UserLikesListAdapter(users, sheetContext);
                            RecyclerViewHelper.setupRecyclerView(sheetContext, LinearLayoutManager.VERTICAL, true, recyclerView, likesAdapter);
                            loadMemoryLikes(sheetContext, memoryId, progressBar, users, emptyTv, sheetPage, likesAdapter);
                            recyclerView.setOnScrollListener(new MemoryImagesScrollListener(MemoryImagesViewHolder.this, sheetContext, memoryId, progressBar, users, emptyTv, likesAdapter));
                        }
                    });
                    // View All and the comment bar both open CommentsActivityMemory, with
                    // UrlAndExtraHelper writing the memory id into the comment_id extra.
                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            StringBuilder builder = new StringBuilder();
                            android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(memoryImages, builder, "", intent, "comment_id");
                            context.startActivity(intent);
                        }
                    });
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            StringBuilder builder = new StringBuilder();
                            android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(memoryImages, builder, "", intent, "comment_id");
                            context.startActivity(intent);
                        }
                    });
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The plan sheet receives the memory id, the type Memory, the author's
                            // picture, the source label Explore_Trending, the location with its
                            // coordinates, and the author's id, name and picture. The show call
                            // casts context to HomeActivity.
                            MemoryPlanBottomSheetFragment planBottomSheetFragment = new MemoryPlanBottomSheetFragment(
                                    "" + memoryImages.getId(),
                                    "Memory",
                                    memoryImages.getUserBean().getProfile_pic(),
                                    memoryImages.getUserBean().getProfile_pic(),
                                    "Explore_Trending",
                                    memoryImages.getLocation(),
                                    memoryImages.getLat(),
                                    memoryImages.getLng(),
                                    "" + memoryImages.getUserBean().getId(),
                                    memoryImages.getUserBean().getName(),
                                    memoryImages.getUserBean().getProfile_pic());
                            planBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), planBottomSheetFragment.getTag());
                        }
                    });
                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares the first document's file with the post text, so the memory
                            // must hold at least one document when this is tapped.
                            String file = memoryImages.getMemoryDocBeanList().get(0).getFile();
                            MyUtils.sharePostImageItem(context, file, memoryImages.getPost_text());

                        }
                    });
                }
            } catch (Exception e) {

            }
        }


    }

    /**
     * Row for memories whose first document is a video: author, text, location, previews, like
     * toggle, likers sheet, comments, owner-only options and sharing.
     */
    public final class MemoryVideoViewHolder extends RecyclerView.ViewHolder {

        public BottomSheetDialog likesSheet;
        public int sheetPage = 1;
        public ImageView likeImage;
        public ImageView locationIcon;
        public LinearLayout shareLayout;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, likesText, timeText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public RecyclerView flyHighRecycler, latestCommentRecycler;

        public MemoryVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            locationIcon = itemView.findViewById(R.id.location_icon);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        public void bindMemoryVideo(MemoryAllData memoryVideo) {
            if (memoryVideo != null) {
                try {
                    // The options button shows only for the memory's owner: the memory's user_id
                    // and the stored id are both parsed as ints and compared. A non-numeric id
                    // throws, and the catch at the end of this method ends the bind.
                    if (Integer.parseInt(memoryVideo.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        optionsButton.setVisibility(View.GONE);
                    } else {
                        optionsButton.setVisibility(View.VISIBLE);
                    }
                    try {
                        if (memoryVideo.getUserBeanNewUserList() != null && memoryVideo.getUserBeanNewUserList().size() > 0) {
                            flyHighRecycler.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, memoryVideo.getUserBeanNewUserList());
                            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighRecycler.setLayoutManager(manager);
                            flyHighRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            flyHighRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (memoryVideo.getLatestCommentedUserList() != null && memoryVideo.getLatestCommentedUserList().size() > 0) {
                            latestCommentRecycler.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, memoryVideo.getLatestCommentedUserList());
                            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            latestCommentRecycler.setLayoutManager(manager);
                            latestCommentRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            latestCommentRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // MemoryOptionsFragment receives the memory id, the row's current
                            // adapter position and the media code v; the show call casts context
                            // to HomeActivity.
                            MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(memoryVideo.getId() + "", getAdapterPosition(), "v");
                            memoryOptionsFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
                        }
                    });
                    if (memoryVideo.getUserBean() != null) {
                        Glide.with(context)
                                .load("https://www.feedapp.example/" + memoryVideo.getUserBean().getProfile_pic())
                                .placeholder(R.drawable.ic_no_profile)
                                .into(profileImage);
                        Glide.with(context)
                                .load("https://www.feedapp.example/" + memoryVideo.getUserBean().getProfile_pic())
                                .placeholder(R.drawable.ic_no_profile)
                                .into(commentProfileImage);
                    }
                    if (memoryVideo.getLocation() != null && !memoryVideo.getLocation().equals("null")) {
                        locationText.setVisibility(View.VISIBLE);
                        locationIcon.setVisibility(View.VISIBLE);
                        locationText.setText(memoryVideo.getLocation());
                    } else {
                        locationText.setVisibility(View.GONE);
                        locationIcon.setVisibility(View.GONE);
                    }
                    if (memoryVideo.getPost_text() != null && !memoryVideo.getPost_text().equals("null")) {
                        postText.setVisibility(View.VISIBLE);
                        postText.setText(memoryVideo.getPost_text());
                    } else {
                        postText.setVisibility(View.GONE);
                    }
                    if (memoryVideo.getUserBean().getName() != null) {
                        nameText.setText(memoryVideo.getUserBean().getName());
                    }
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This profile click checks the user bean at click time, so a null
                            // bean makes the tap do nothing instead of throwing.
                            if (memoryVideo.getUserBean() != null) {
                                Intent intent = new Intent(context, FriendProfileActivity.class);
                                StringBuilder builder = new StringBuilder();
                                intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder, "")).append(memoryVideo.getUserBean().getId()).append("").toString());
                                intent.putExtra("name", memoryVideo.getUserBean().getName());
                                intent.putExtra("profile_pic", memoryVideo.getUserBean().getProfile_pic());
                                context.startActivity(intent);
                            }
                        }
                    });
                    timeText.setText(MyUtils.convertTripDateTime(memoryVideo.getTime()));
                    viewAllButton.setText("View All " + memoryVideo.getComment_count());
                    likesText.setText("Fligh High " + memoryVideo.getFligh_high_count());
                    // Same paged likers sheet as the image row, using this holder's own sheetPage
                    // and likesSheet, loadMemoryLikes for the first page and
                    // MemoryVideoScrollListener for the pages after it.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context sheetContext = context;
                            StringBuilder builder = new StringBuilder();
                            String memoryId = MemoryIdBuilder.buildMemoryId(memoryVideo, builder, "");
                            sheetPage = 1;
                            View sheetView = LayoutInflater.from(sheetContext).inflate(R.layout.trip_memory_likes_layout, null);
                            likesSheet = new BottomSheetDialog(sheetContext, R.style.BottomSheetDialogThemeTrip);
                            likesSheet.setContentView(sheetView);
                            FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                            BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
                            likesSheet.show();
                            RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
                            ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
                            TextView emptyTv = sheetView.findViewById(R.id.noDataTv);
                            ArrayList<UserBean> users = new ArrayList<>();
                            UserLikesListAdapter likesAdapter = new UserLikesListAdapter(users, sheetContext);
                            RecyclerViewHelper.setupRecyclerView(sheetContext, LinearLayoutManager.VERTICAL, true, recyclerView, likesAdapter);
                            loadMemoryLikes(sheetContext, memoryId, progressBar, users, emptyTv, sheetPage, likesAdapter);
                            recyclerView.setOnScrollListener(new MemoryVideoScrollListener(MemoryVideoViewHolder.this, sheetContext, memoryId, progressBar, users, emptyTv, likesAdapter));
                        }
                    });

                    // is_liked_count 1 selects the filled icon here and on every rebind, which is
                    // how the icon catches up after a tap.
                    if (Integer.parseInt(memoryVideo.getIs_liked_count()) == 1) {
                        likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    likeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String action;
                            String eventName;
                            // Unlike the image and message rows, this toggle leaves likeImage
                            // alone; the icon is redrawn from the flipped flag when
                            // notifyItemChanged rebinds the row. Unlike lowers the count by one
                            // only when above zero, like adds one. Analytics logs
                            // like_Memory_Video or unlike_Memory_Video; the request action is
                            // like_trip or unlike_trip.
                            if (Integer.parseInt(memoryVideo.getIs_liked_count()) == 1) {
                                memoryVideo.setIs_liked_count(String.valueOf(0));
                                if (Integer.parseInt(memoryVideo.getFligh_high_count()) > 0) {
                                    android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(memoryVideo.getFligh_high_count()) - 1, "", memoryVideo);
                                } else {
                                    android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(memoryVideo.getFligh_high_count()), "", memoryVideo);
                                }
                                action = "unlike_trip";
                                eventName = "unlike_Memory_Video";
                            } else {
                                memoryVideo.setIs_liked_count(String.valueOf(1));
                                android.support.v4.media.session.ValueTextHelper.setFlyHighCount(Integer.parseInt(memoryVideo.getFligh_high_count()) + 1, "", memoryVideo);
                                action = "like_trip";
                                eventName = "like_Memory_Video";
                            }
                            String userName = "", userid = "";
                            try {
                                if (memoryVideo.getUserBean() != null) {
                                    userName = memoryVideo.getUserBean().getName() + "";
                                    userid = memoryVideo.getUserBean().getId() + "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                userid = "";

                            }
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "" + eventName, "Memory_Video_Post", "" + memoryVideo.getId(), userName, userid);

                            MemoryFlightCountUtils.showFlightHighCount(memoryVideo, new StringBuilder("Fligh High "), likesText);
                            notifyItemChanged(getAdapterPosition(), getItemCount());

                            sendMemoryLikeToggle(MyExploreFiveAdapter.this, Integer.parseInt(memoryVideo.getId()), action);
                        }
                    });
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            StringBuilder builder = new StringBuilder();
                            android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(memoryVideo, builder, "", intent, "comment_id");
                            context.startActivity(intent);
                        }
                    });
                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            StringBuilder builder = new StringBuilder();
                            android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(memoryVideo, builder, "", intent, "comment_id");
                            context.startActivity(intent);
                        }
                    });
                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shares the first document through the audio and video share helper,
                            // so at least one document must exist.
                            String file = memoryVideo.getMemoryDocBeanList().get(0).getFile();
                            MyUtils.sharePostAudioVideoItem(context, file, memoryVideo.getPost_text());
                        }
                    });
                } catch (Exception e) {

                }
            }
        }

        /**
         * Same contract as the image row's loader: the progress bar is shown, then one page of
         * likers is requested through PageUsersRequest and its response and error listeners.
         */
        public void loadMemoryLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyTv, final int sheetPage, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            PageUsersRequest request = new PageUsersRequest(
                    "https://www.feedapp.example/api/user/get-memory-likes/" + trip_id + "?page=" + sheetPage,
                    new PageUsersResponseListener(progressBar, emptyTv, userBeans, adapter),
                    new PageUsersErrorListener(context, progressBar)
            );
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }
    }


    /**
     * Row for memories whose first document is audio. Most taps are delegated to listener classes
     * constructed with this holder, and some also with the memory; mediaPlayer and muted are
     * public fields those listeners can reach through the holder.
     */
    public final class MemoryAudioViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listener objects that hold this row a direct path to the enclosing adapter.
         */
        public final MyExploreFiveAdapter adapter = MyExploreFiveAdapter.this;
        public android.media.MediaPlayer mediaPlayer;
        public boolean muted;
        public BottomSheetDialog likesSheet;
        public int sheetPage = 1;
        public ImageView likeImage;
        public LinearLayout shareLayout;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, likesText, timeText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton stopAudioButton, muteAudioButton, repeatAudioButton;
        public FloatingActionButton optionsButton;
        public RecyclerView flyHighRecycler, latestCommentRecycler;

        public MemoryAudioViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            TextView startTimeTextView = itemView.findViewById(R.id.start_time_text_view);
            TextView totalTimeTextView = itemView.findViewById(R.id.total_time_text_view);
            FloatingActionButton playAudioButton = itemView.findViewById(R.id.play_audio_button);
            CircularSeekBar audioProgressBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * No try wraps this bind, so a parse error or a null user bean here propagates to
         * RecyclerView instead of being swallowed as in the other rows.
         */
        public void bindMemoryAudio(MemoryAllData memoryAudio) {
            if (memoryAudio != null) {
                // Owner check as in the video row: options are visible only when the memory's
                // user_id equals the stored id, both parsed as ints.
                if (Integer.parseInt(memoryAudio.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                }
                optionsButton.setOnClickListener(new AudioMemoryOptionsClickListener(this));
                try {
                    if (memoryAudio.getUserBeanNewUserList() != null && memoryAudio.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, memoryAudio.getUserBeanNewUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(manager);
                        flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (memoryAudio.getLatestCommentedUserList() != null && memoryAudio.getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, memoryAudio.getLatestCommentedUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(manager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The user bean is used without a null check here and again for the name and
                // profile listener below.
                Glide.with(context)
                        .load("https://www.feedapp.example/" + memoryAudio.getUserBean().getProfile_pic())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(profileImage);
                Glide.with(context)
                        .load("https://www.feedapp.example/" + memoryAudio.getUserBean().getProfile_pic())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(commentProfileImage);
                // Stop, mute and repeat buttons get listeners constructed with this holder, which
                // hold the audio controls' behaviour.
                stopAudioButton.setOnClickListener(new AudioMemoryStopClickListener(this));
                muteAudioButton.setOnClickListener(new MuteAudioClickListener(this));
                repeatAudioButton.setOnClickListener(new RepeatAudioClickListener(this));
                // Location and post text are set as given, with no hiding when they are absent.
                locationText.setText(memoryAudio.getLocation());
                postText.setText(memoryAudio.getPost_text());
                nameText.setText(memoryAudio.getUserBean().getName());
                nameText.setOnClickListener(new AudioMemoryProfileClickListener(this, memoryAudio));
                timeText.setText(MyUtils.convertTripDateTime(memoryAudio.getTime()));
                viewAllButton.setText("View All " + memoryAudio.getComment_count() + "");
                // The count label is drawn through MemoryFlightCountUtils with a prefix builder
                // rather than a direct setText.
                MemoryFlightCountUtils.showFlightHighCount(memoryAudio, new StringBuilder("Fligh High "), likesText);
                likesText.setOnClickListener(new AudioMemoryLikesClickListener(this, memoryAudio));
                // Like flag 1 selects the filled icon; the toggle itself is
                // AudioMemoryLikeToggleListener, constructed with this holder and the memory.
                if (Integer.parseInt(memoryAudio.getIs_liked_count()) == 1) {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                likeImage.setOnClickListener(new AudioMemoryLikeToggleListener(this, memoryAudio));
                commentLayout.setOnClickListener(new AudioMemoryCommentClickListener(this, memoryAudio));
                viewAllButton.setOnClickListener(new AudioMemoryViewAllClickListener(this, memoryAudio));
                shareLayout.setOnClickListener(new AudioMemoryShareClickListener(this));
            }
        }

        /**
         * The audio row's copy of the paged likers request, using MyExploreFiveAdapterUsersRequest
         * and its response and error listeners.
         */
        public void loadMemoryLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyTv, final int sheetPage, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            MyExploreFiveAdapterUsersRequest request = new MyExploreFiveAdapterUsersRequest(
                    "https://www.feedapp.example/api/user/get-memory-likes/" + trip_id + "?page=" + sheetPage,
                    new MyExploreFiveAdapterUsersResponseListener(progressBar, emptyTv, userBeans, adapter),
                    new MyExploreFiveAdapterErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Row for trips that have a type: cover, title, date range, start and end places, tagged
     * people, a trip progress bar, fly-high and been-there controls. Most taps go to listener
     * classes constructed with this holder and the trip.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Lets those listener classes reach the enclosing adapter through the holder.
         */
        public final MyExploreFiveAdapter adapter = MyExploreFiveAdapter.this;
        public TextView titleText, dateTimeText, nameText, categoryText, locationText, endLocationText, moreTaggedText, startDateText, endDateText, beenThereText;
        public CircularImageView userProfileImage, commentProfileImage;
        public ImageView locationIcon, endLocationIcon, coverImage, likeImage, moreUsersButton, beenThereIcon;
        public RelativeLayout commentLayout, moreOptionsButton, mainContainer;
        public AppCompatSeekBar tripProgressBar;
        public MaterialButton viewAllButton;
        public MaterialTextView likesText;
        public FloatingActionButton optionsButton;
        public RecyclerView taggedPeopleRecycler, flyHighRecycler, latestCommentRecycler;
        public TextView memoriesButton;

        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            likeImage = itemView.findViewById(R.id.likeIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            coverImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateTimeText = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);
            startDateText = itemView.findViewById(R.id.date_timetrip);
            locationIcon = itemView.findViewById(R.id.location_icon);
            endLocationText = itemView.findViewById(R.id.locationtv_End);
            endLocationIcon = itemView.findViewById(R.id.location_icon_end);
            endDateText = itemView.findViewById(R.id.dateEnd_timetrip);
            taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            tripProgressBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesButton = itemView.findViewById(R.id.memories);
            moreOptionsButton = itemView.findViewById(R.id.more_five_option_button);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            categoryText = itemView.findViewById(R.id.category);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * One outer try covers the whole bind, with an inner try around the date block; the outer
         * catch swallows failures, leaving later views unbound.
         */
        public void bindTrip(TripAllData tripAllData) {
            try {
                // Starting values: empty end date and a dash for the start date. Three of the four
                // date cases below overwrite both; the last sets both to empty text.
                String end_date = "", start_date = "-";
                viewAllButton.setText("View All " + tripAllData.getComment_count());
                likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                // The likes label opens its sheet through ExploreBottomSheetClickListener and the
                // been-there label through BeenThereClickListener2, each constructed with this
                // holder and the trip.
                likesText.setOnClickListener(new ExploreBottomSheetClickListener(this, tripAllData));
                beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                beenThereText.setOnClickListener(new BeenThereClickListener2(this, tripAllData));
                // been_there_count and is_liked_count are the viewer's flags for this trip,
                // compared as the text 1. A null value throws here and ends the bind.
                if (tripAllData.getBeen_there_count().equals("1")) {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                } else {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                }
                if (tripAllData.getIs_liked_count().equals("1")) {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                try {
                    if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(manager);
                        flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(manager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The category label appears only when a category bean is attached and then shows
                // that bean's name.
                if (tripAllData.getCategoryBean() != null && !tripAllData.getCategoryBean().equals("null")) {
                    categoryText.setVisibility(View.VISIBLE);
                    categoryText.setText(tripAllData.getCategoryBean().getName());
                } else {
                    categoryText.setVisibility(View.GONE);
                }
                // The comment bar shows the viewer's own picture, read from the profile_img
                // preference.
                Glide.with(context)
                        .load("https://www.feedapp.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile)
                        .into(commentProfileImage);
                // Both comment entry points, the like toggle, the been-there icon and the memories
                // button each get their own listener class constructed with this holder and the
                // trip.
                commentLayout.setOnClickListener(new TripFeedCommentClickListener(this, tripAllData));
                viewAllButton.setOnClickListener(new TripFeedCommentClickListener2(this, tripAllData));
                likeImage.setOnClickListener(new TripLikeToggleListener(this, tripAllData));

                beenThereIcon.setOnClickListener(new ExploreBeenThereClickListener(this, tripAllData));
                memoriesButton.setOnClickListener(new TripTimelineClickListener3(this, tripAllData));
                Glide.with(context)
                        .load("https://www.feedapp.example/" + tripAllData.getCover_img())
                        .into(coverImage);
                coverImage.setOnClickListener(new CoverImageClickListener(this, tripAllData));
                titleText.setText(tripAllData.getTitle());
                if (tripAllData.getTime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime("" + tripAllData.getTime()));
                }
                if (tripAllData.getUserBean() != null) {
                    Glide.with(context)
                            .load("https://www.feedapp.example/" + tripAllData.getUserBean().getProfile_pic())
                            .into(userProfileImage);
                    nameText.setText(tripAllData.getUserBean().getName());
                    // The been-there icon is clickable only when the trip's author id differs from
                    // the stored viewer id, compared ignoring case, so an author cannot mark their
                    // own trip.
                    beenThereIcon.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                }
                nameText.setOnClickListener(new TripFriendProfileClickListener3(this, tripAllData));



            try {
                // Date cases, decided by Java null: both times present show both formatted dates;
                // only a start shows a dash for the end; only an end shows a dash for the start.
                // Example: start set and end null gives the start from MyUtils.getDate and - in
                // the end view.
                if (tripAllData.getStart_time() != null && tripAllData.getEnd_time() != null) {
                    start_date = MyUtils.getDate(tripAllData.getStart_time());
                    end_date = MyUtils.getDate(tripAllData.getEnd_time());
                    startDateText.setText(start_date);
                    endDateText.setText(end_date);
                } else if (tripAllData.getStart_time() != null && (tripAllData.getEnd_time() == null || tripAllData.getEnd_time().equals("null"))) {
                    start_date = MyUtils.getDate(tripAllData.getStart_time());
                    end_date = "-";
                    startDateText.setText(start_date);
                    endDateText.setText("-");
                } else if ((tripAllData.getStart_time() == null || tripAllData.getStart_time().equals("null")) && tripAllData.getEnd_time() != null) {
                    end_date = MyUtils.getDate(tripAllData.getEnd_time());
                    startDateText.setText("-");
                    endDateText.setText(end_date);
                } else {
                    // With neither time, both date strings become empty and the two date views
                    // keep whatever text they already had.
                    start_date = "";
                    end_date = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
                SpannableStringBuilder spanTxt = new SpannableStringBuilder(start_date);
                spanTxt.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, spanTxt.length(), 0);
                spanTxt.append(" To ");
                spanTxt.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), spanTxt.length() - 3,
                        spanTxt.length(), 0);
                spanTxt.append(end_date);
                spanTxt.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), spanTxt.length() - end_date.length(),
                        spanTxt.length(), 0);
                // Options open trip details through TripDetailClickListener, constructed with this
                // holder and the trip.
                optionsButton.setOnClickListener(new TripDetailClickListener(this, tripAllData));
                if (tripAllData.getStart_time() != null && tripAllData.getEnd_time() != null) {
                    tripProgressBar.setEnabled(true);
                    // The progress bar is enabled and set only when both times exist;
                    // MyUtils.getAppCompatSeekBarProgress derives the value from the two times as
                    // text, and ConsumeTouchListener5 receives the bar's touch events.
                    tripProgressBar.setProgress(MyUtils.getAppCompatSeekBarProgress("" + tripAllData.getStart_time(), "" + tripAllData.getEnd_time()));

                    tripProgressBar.setOnTouchListener(new ConsumeTouchListener5());

                }
                String start_location = tripAllData.getStart_location();
                try {
                    // The start place is shown with a trailing To so the end place reads after it.
                    // A missing start place, or the text null, hides the text and its icon.
                    if (tripAllData.getStart_location() != null && !tripAllData.getStart_location().equals("null")) {
                        locationText.setText(tripAllData.getStart_location() + " To ");
                        locationIcon.setVisibility(View.VISIBLE);
                        locationText.setVisibility(View.VISIBLE);
                    } else {
                        locationIcon.setVisibility(View.GONE);
                        locationText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Taps on the start and end place labels go to their own location listener
                // classes, set even when those labels are hidden.
                locationText.setOnClickListener(new ExploreLocationClickListener(this, tripAllData));

                String end_location = tripAllData.getEnd_location();
                try {
                    if (tripAllData.getEnd_location() != null && !tripAllData.getEnd_location().equals("null")) {
                        endLocationText.setText(tripAllData.getEnd_location());
                        endLocationIcon.setVisibility(View.VISIBLE);
                        endLocationText.setVisibility(View.VISIBLE);
                    } else {
                        endLocationIcon.setVisibility(View.GONE);
                        endLocationText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                endLocationText.setOnClickListener(new ExploreFiveLocationClickListener(this, tripAllData));

                // Tagged people strip and counter. Example: 7 tagged gives 2+ in the counter (7 -
                // 5); 3 tagged gives 3. The more button is visible whenever the list is non-empty
                // and hidden when it is null or empty.
                if (tripAllData.getTaggedPeoplesModels() != null && tripAllData.getTaggedPeoplesModels().size() > 0) {
                    moreUsersButton.setVisibility(View.VISIBLE);
                    taggedPeopleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    taggedPeopleRecycler.setAdapter(new TaggedPeopleAdapter(context, tripAllData.getTaggedPeoplesModels()));
                    if (tripAllData.getTaggedPeoplesModels().size() >= 5) {
                        int cou = tripAllData.getTaggedPeoplesModels().size() - 5;
                        moreTaggedText.setText(cou + "+");
                    } else {
                        int cou = tripAllData.getTaggedPeoplesModels().size();
                        moreTaggedText.setText(cou + "");
                        moreUsersButton.setVisibility(View.VISIBLE);
                    }

                } else {
                    moreUsersButton.setVisibility(View.GONE);
                }
                // More options goes through TaggedUsersClickListener6, constructed with this
                // holder and the trip.
                moreOptionsButton.setOnClickListener(new TaggedUsersClickListener6(this, tripAllData));
        }  catch (Exception e) {

            }
        }

    }

    /**
     * Row for hangout memories: an image slider, author, post text, like toggle, likers sheet and
     * links to hangout comments. The location and share controls are hidden for this kind of post.
     */
    public final class HangoutMemoryViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText, postText, timeText, likesText, locationText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public ImageView likeImage;
        public SliderView sliderView;
        public LinearLayout shareLayout;
        public RecyclerView flyHighRecycler, latestCommentRecycler;

        public HangoutMemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            sliderView = itemView.findViewById(R.id.sliderView);
            likeImage = itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            locationText = itemView.findViewById(R.id.locationTv);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        public void bindHangoutMemory(HangoutMemoryAllData hangoutMemoryAllData) {
            if (hangoutMemoryAllData != null) {
                locationText.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                // The options button shows only for the owner: the hangout memory's user_id and
                // the stored id are parsed as ints and compared. There is no try here, so a
                // non-numeric id propagates to RecyclerView.
                if (Integer.parseInt(hangoutMemoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                }
                try {
                    // Fly-high and latest-comment previews come from the nested hangout bean, not
                    // from the hangout memory itself.
                    if (hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(manager);
                        flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList() != null && hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(manager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The options sheet receives the hangout memory id, the row's current
                        // adapter position and the code a.
                        HangoutOptionsFragment optionsFragment = new HangoutOptionsFragment(hangoutMemoryAllData.getId() + "", getAdapterPosition(), "a");
                        // Requires the adapter's context to be a FragmentActivity. With any
                        // other context this cast throws ClassCastException.
                        optionsFragment.show(((FragmentActivity) context).getSupportFragmentManager(), optionsFragment.getTag());
                    }
                });
                // One slider URL per hangout memory document; when there are none, the slider is
                // left unconfigured and keeps its previous adapter.
                ArrayList<String> splashList = new ArrayList<>();

                for (int i = 0; i < hangoutMemoryAllData.getHangoutMemoryDocsList().size(); i++) {
                    splashList.add("https://www.feedapp.example/" + hangoutMemoryAllData.getHangoutMemoryDocsList().get(i).getFile());
                }
                if (splashList.size() != 0) {
                    SliderAdapterExample adapter = new SliderAdapterExample(context, splashList);

                    sliderView.setSliderAdapter(adapter);

                    sliderView.setIndicatorAnimation(IndicatorAnimations.WORM); // Set indicator animation
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                    sliderView.setIndicatorSelectedColor(Color.WHITE);
                    sliderView.setIndicatorUnselectedColor(Color.GRAY);
                }
                Glide.with(context)
                        .load("https://www.feedapp.example/" + hangoutMemoryAllData.getUserBean().getProfile_pic())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(profileImage);
                // The viewer's avatar goes through ProfileImageLoader with the preferences, the
                // profile_img key, a builder holding the server base, a Glide manager and the
                // placeholder; the result is cast to RequestBuilder so into can be called on it.
                RequestManager manager = Glide.with(context);
                StringBuilder builder = new StringBuilder("https://www.feedapp.example/");
                ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", builder, manager,
                        R.drawable.ic_no_profile)).into(commentProfileImage);
                postText.setText(hangoutMemoryAllData.getPost_text());
                nameText.setText(hangoutMemoryAllData.getUserBean().getName());
                timeText.setText(MyUtils.convertTripDateTime(hangoutMemoryAllData.getTime()));
                // This row reads the count from likes_count and the viewer's flag from
                // my_like_count, a value above zero meaning liked.
                likesText.setText("Fly High " + hangoutMemoryAllData.getLikes_count());
                // Read once per bind. The click handler branches on this captured value, not on
                // the field it updates, so a second tap sees the new state only after
                // notifyItemChanged has rebound the row and captured the value again.
                final int my_like_count = Integer.parseInt(hangoutMemoryAllData.getMy_like_count());
                if (my_like_count > 0) {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                likeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String action;
                        String eventName;
                        if (my_like_count > 0) {
                            hangoutMemoryAllData.setMy_like_count("0");
                            // Unlike lowers likes_count by one only when it is above zero; like
                            // raises it by one. The request actions are like and unlike, and
                            // analytics logs like_Hangout_Memory or unlike_Hangout_Memory.
                            if (Integer.parseInt(hangoutMemoryAllData.getLikes_count()) > 0) {
                                int flag_value = Integer.parseInt(hangoutMemoryAllData.getLikes_count()) - 1;
                                hangoutMemoryAllData.setLikes_count(flag_value + "");
                            } else {
                                int flag_value = Integer.parseInt(hangoutMemoryAllData.getLikes_count());
                                hangoutMemoryAllData.setLikes_count(flag_value + "");
                            }

                            action = "unlike";
                            eventName = "unlike_Hangout_Memory";

                        } else {

                            hangoutMemoryAllData.setMy_like_count("1");
                            int flag_value = Integer.parseInt(hangoutMemoryAllData.getLikes_count()) + 1;
                            hangoutMemoryAllData.setLikes_count(flag_value + "");
                            action = "like";
                            eventName = "like_Hangout_Memory";
                        }
                        String userName = "", userid = "";
                        try {
                            if (hangoutMemoryAllData.getUserBean() != null) {
                                userName = hangoutMemoryAllData.getUserBean().getName() + "";
                                userid = hangoutMemoryAllData.getUserBean().getId() + "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            userid = "";

                        }
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "" + eventName, "Hangout_Memory_Post", "" + hangoutMemoryAllData.getId(), userName, userid);

                        likesText.setText("Fly High " + hangoutMemoryAllData.getLikes_count());
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        // The adapter position is read after notifyItemChanged and given to
                        // ExploreHangoutLikeRequest together with this adapter, the memory id and
                        // the action.
                        int adapterPosition = getAdapterPosition();
                        int memoryId = Integer.parseInt(hangoutMemoryAllData.getId());
                        String likeAction = "" + action;
                        Request<String> request = new ExploreHangoutLikeRequest(MyExploreFiveAdapter.this, new LikeResponseListener(likeAction),
                                new MyExploreErrorListener(MyExploreFiveAdapter.this), memoryId, likeAction, adapterPosition);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(request);

                    }
                });

                // Opens the adapter-level likers sheet with type hangout_memory.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBottonSheetPing(context, "" + hangoutMemoryAllData.getId(), "hangout_memory");
                    }
                });
                // Both comment entry points open HangoutCommentActivity with hangout_memory_id and
                // the post text as title.
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, HangoutCommentActivity.class);
                        intent.putExtra("hangout_memory_id", hangoutMemoryAllData.getId());
                        intent.putExtra("title", hangoutMemoryAllData.getPost_text());
                        context.startActivity(intent);
                    }
                });
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, HangoutCommentActivity.class);
                        intent.putExtra("hangout_memory_id", hangoutMemoryAllData.getId());
                        intent.putExtra("title", hangoutMemoryAllData.getPost_text());
                        context.startActivity(intent);
                    }
                });
                // Opens the author's profile with the same friend_id construction as the other
                // rows, reading the user bean at click time.
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        StringBuilder builder1 = new StringBuilder();
                        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder1, "")).append(hangoutMemoryAllData.getUserBean().getId()).append("").toString());
                        intent.putExtra("name", hangoutMemoryAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", hangoutMemoryAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Muse row. It keeps its own player list and also writes it to the adapter's static
     * exoPlayerRecyclerView field.
     */
    public class MuseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Handle to the enclosing adapter, reachable by MuseOptionsClickListener through this
         * holder.
         */
        public final MyExploreFiveAdapter adapter = MyExploreFiveAdapter.this;
        public FloatingActionButton optionsButton;
        /**
         * This holder's own player list. The adapter's static field of the same name is pointed at
         * it on creation and again on each bind.
         */
        public ExoPlayerRecyclerView exoPlayerRecyclerView;

        public MuseViewHolder(@NonNull View itemView) {
            super(itemView);
            // Also overwrites the shared static field. bindMuse points it back at this holder's
            // list before configuring it.
            exoPlayerRecyclerView = itemView.findViewById(R.id.exoPlayerRecyclerView);
            MyExploreFiveAdapter.exoPlayerRecyclerView = exoPlayerRecyclerView;
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Wraps the one muse payload in a single-element list: its fields are copied one by one
         * into a new MuseModel, the element type that setMediaObjects and MediaRecyclerAdapter
         * take.
         */
        public void bindMuse(MuseAllData museAllData) {
            try {
                ArrayList<MuseModel> mediaObjects = new ArrayList<>();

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

                mediaObjects.add(museModel);
                MyExploreFiveAdapter.exoPlayerRecyclerView = exoPlayerRecyclerView;
                // The layout manager, item animator, media list and media adapter are replaced on
                // each bind; the snap helper is not, because of the check below.
                exoPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                exoPlayerRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // Snaps the horizontal list to whole pages, attached once per list.
                if (exoPlayerRecyclerView.getOnFlingListener() == null) {
                    new PagerSnapHelper().attachToRecyclerView(exoPlayerRecyclerView);
                }
                exoPlayerRecyclerView.setMediaObjects(mediaObjects);
                // MediaRecyclerAdapter receives the adapter's requestManager and the source label
                // Explore.
                MediaRecyclerAdapter adapter = new MediaRecyclerAdapter(mediaObjects, requestManager, context, "Explore");
                exoPlayerRecyclerView.setAdapter(adapter);
                // The options button goes through MuseOptionsClickListener, constructed with this
                // holder.
                optionsButton.setOnClickListener(new MuseOptionsClickListener(this));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Row for trips whose type is unspecified: cover, title, holiday location, author, previews,
     * been-there and like toggles, options and sharing. Its trip likers sheet is run by this
     * holder's own methods.
     */
    public class NewUnspecifiedViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout commentLayout, mainContent;
        public ImageView likeImage;
        public CircularImageView userProfileImage;
        public TextView likesText, titleText, dateTimeText, nameText, locationText, beenThereText;
        public FloatingActionButton optionsButton;
        public MaterialButton viewAllButton;
        public ImageView coverImage, beenThereIcon;
        public ImageView memoriesButton;
        public RecyclerView flyHighRecycler, latestCommentRecycler;
        public BottomSheetDialog likesSheet;
        public LinearLayout shareLayout;
        /**
         * Page counter for this holder's showBottonSheet, separate from the adapter's sheetPage.
         */
        public int sheetPage = 1;

        public NewUnspecifiedViewHolder(@NonNull View itemView) {
            super(itemView);

            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
            coverImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv1);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationtv1);
            dateTimeText = itemView.findViewById(R.id.date_time);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            TextView timeTextview = itemView.findViewById(R.id.timeTv);

            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            CircularImageView commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            mainContent = itemView.findViewById(R.id.main_content_container);
            memoriesButton = itemView.findViewById(R.id.memories);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);

        }

        /**
         * Everything below runs inside one try whose catch swallows failures, leaving later views
         * unbound.
         */
        public void bindTrip(TripAllData tripAllData) {
            if (tripAllData != null) {
                try {
                    // The memories button opens the trip timeline, with TripIdExtraHelper writing
                    // the trip id into trip_id.
                    memoriesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, TripTimeLineActivity.class);
                            StringBuilder builder = new StringBuilder();
                            TripIdExtraHelper.appendIdAndPutExtra(tripAllData, builder, "", intent, "trip_id");
                            context.startActivity(intent);
                        }
                    });
                    try {
                        if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size() > 0) {
                            flyHighRecycler.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());
                            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighRecycler.setLayoutManager(manager);
                            flyHighRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            flyHighRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size() > 0) {
                            latestCommentRecycler.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());
                            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            latestCommentRecycler.setLayoutManager(manager);
                            latestCommentRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            latestCommentRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (tripAllData.getCover_img() != null) {
                        Glide.with(context)
                                .load("https://www.feedapp.example/" + tripAllData.getCover_img())
                                .into(coverImage);
                    }
                    coverImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A cover tap opens the zoom screen with a one-image list starting at
                            // index 0; without a cover the tap does nothing.
                            if (tripAllData.getCover_img() != null) {
                                ArrayList<String> splashList = new ArrayList<>();
                                splashList.add("https://www.feedapp.example/" + tripAllData.getCover_img());
                                Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                                intent.putStringArrayListExtra("images", splashList);
                                intent.putExtra("pos", 0);
                                context.startActivity(intent);
                            }
                        }
                    });
                    if (tripAllData.getUserBean() != null) {
                        Glide.with(context)
                                .load("https://www.feedapp.example/" + tripAllData.getUserBean().getProfile_pic())
                                .into(userProfileImage);
                        // Same rule as the typed trip row: the been-there icon is clickable only
                        // when the author is not the viewer.
                        beenThereIcon.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                    }
                    if (tripAllData.getTitle() != null) {
                        titleText.setText(tripAllData.getTitle());
                    }
                    if (tripAllData.getUserBean() != null) {
                        nameText.setText(tripAllData.getUserBean().getName());
                    }
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder, ""));
                            TripUserIdHelper.appendUserIdExtra(tripAllData, builder1, "", intent, "friend_id");
                            TripNameHelper.putUserName(tripAllData, intent, "name");
                            ProfilePicExtraHelper.putProfilePic(tripAllData, intent, "profile_pic");
                            context.startActivity(intent);
                        }
                    });
                    // Unspecified trips show the holiday location in place of a start and end
                    // place.
                    if (tripAllData.getHoliday_location() != null) {
                        locationText.setText(tripAllData.getHoliday_location());
                    }
                    if (tripAllData.getTime() != null) {
                        dateTimeText.setText(MyUtils.convertChatDateTime("" + tripAllData.getTime()));
                    }
                    // Tapping the title also opens the author's profile, with the same extras as
                    // the name.
                    titleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder, ""));
                            TripUserIdHelper.appendUserIdExtra(tripAllData, builder1, "", intent, "friend_id");
                            TripNameHelper.putUserName(tripAllData, intent, "name");
                            ProfilePicExtraHelper.putProfilePic(tripAllData, intent, "profile_pic");
                            context.startActivity(intent);
                        }
                    });
                    // Replaces the name listener set above; both build the same profile intent
                    // from the trip's helpers.
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder, ""));
                            TripUserIdHelper.appendUserIdExtra(tripAllData, builder1, "", intent, "friend_id");
                            TripNameHelper.putUserName(tripAllData, intent, "name");
                            ProfilePicExtraHelper.putProfilePic(tripAllData, intent, "profile_pic");
                            context.startActivity(intent);
                        }
                    });
                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The share text is built from the trip bound to the row: the
                            // author's name, end location, start location and formatted start
                            // time.
                            String desString = "Dralevio\n\n" + tripAllData.getUserBean().getName() + " is going to " + tripAllData.getEnd_location() + " form " + tripAllData.getStart_location() + " at " + MyUtils.convertTripDateTime(tripAllData.getStart_time());
                            MyUtils.shareItem(context, tripAllData.getCover_img(), desString);

                        }
                    });
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // TripBottomSheetFragment receives the trip id, adapter position,
                            // title, category text twice, places, times, coordinates, author
                            // details, holiday fields, the source label Explore_Unspecified and
                            // the row's main container; the show call casts context to
                            // HomeActivity.
                            TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment(tripAllData.getId() + "", getAdapterPosition(), tripAllData.getTitle() + "", android.support.v4.media.StringBuilderHelper.appendTripCategory(tripAllData, new StringBuilder(), ""), android.support.v4.media.StringBuilderHelper.appendTripCategory(tripAllData, new StringBuilder(), ""),
                                    tripAllData.getStart_location() + "", tripAllData.getEnd_location(), tripAllData.getUserBean().getProfile_pic(), tripAllData.getCover_img(), "Explore_Unspecified", tripAllData.getStart_time() + "", tripAllData.getEnd_time() + "", tripAllData.getStart_lat(), tripAllData.getStart_lng(), tripAllData.getEnd_lat(), tripAllData.getEnd_lng(), tripAllData.getUserBean().getId() + "", tripAllData.getUserBean().getName(), tripAllData.getUserBean().getProfile_pic(), tripAllData.getHoliday_location(), tripAllData.getHoliday_lat(), tripAllData.getHoliday_long(), mainContent);
                            tripBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
                        }
                    });
                    viewAllButton.setText("View All " + tripAllData.getComment_count());
                    likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This call resolves to the holder's own showBottonSheet, which
                            // shadows the adapter method of the same name, so trip likers page
                            // with the holder's sheetPage and likesSheet.
                            showBottonSheet(context, tripAllData.getId() + "");
                        }
                    });
                    beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                    beenThereText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String trip_id = tripAllData.getId();
                            // The been-there list uses the adapter-level sheet and therefore the
                            // adapter's sheetPage.
                            showBottonSheetBeenThere(context, tripAllData.getId() + "");
                        }
                    });

                    // been_there_count 1 selects the filled been-there icon; is_liked_count 1
                    // selects the filled like icon.
                    if (tripAllData.getBeen_there_count().equals("1")) {
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                    } else {
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                    }
                    if (Integer.parseInt(tripAllData.getIs_liked_count()) == 1) {
                        likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            StringBuilder builder = new StringBuilder();
                            // Both comment entry points open TripFeedCommentActivity, with helper
                            // classes writing the trip title into title and the id into trip_id.
                            StringBuilder builder1 = TripTitleExtraHelper.appendTitleAndPutExtra(tripAllData, builder, "", intent, "title");
                            TripIdExtraHelper.appendIdAndPutExtra(tripAllData, builder1, "", intent, "trip_id");
                            context.startActivity(intent);
                        }
                    });
                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = TripTitleExtraHelper.appendTitleAndPutExtra(tripAllData, builder, "", intent, "title");
                            TripIdExtraHelper.appendIdAndPutExtra(tripAllData, builder1, "", intent, "trip_id");
                            context.startActivity(intent);
                        }
                    });
                    likeImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            String action;
                            // Like toggle as in the other rows, with counts set through
                            // FlyHighCounter.updateCount: unlike lowers by one only when above
                            // zero, like adds one. Analytics logs the action itself as the event
                            // name, with the Trip_Less_Post label and the trip text from
                            // TripAllDataFormatter.
                            if (Integer.parseInt(tripAllData.getIs_liked_count()) == 1) {
                                likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                tripAllData.setIs_liked_count("0");
                                if (Integer.parseInt(tripAllData.getFligh_high_count()) > 0) {
                                    FlyHighCounter.updateCount(Integer.parseInt(tripAllData.getFligh_high_count()) - 1, "", tripAllData);
                                } else {
                                    FlyHighCounter.updateCount(Integer.parseInt(tripAllData.getFligh_high_count()), "", tripAllData);
                                }
                                action = "unlike_trip";
                            } else {
                                likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                tripAllData.setIs_liked_count("1");
                                FlyHighCounter.updateCount(Integer.parseInt(tripAllData.getFligh_high_count()) + 1, "", tripAllData);
                                action = "like_trip";
                            }
                            String userName = "", userid = "";
                            try {
                                if (tripAllData.getUserBean() != null) {
                                    userName = tripAllData.getUserBean().getName() + "";
                                    userid = tripAllData.getUserBean().getId() + "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                userid = "";
                            }
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, action, "Trip_Less_Post", TripAllDataFormatter.format(tripAllData, new StringBuilder("")), userName, userid);
                            likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            // Queued last through sendTripLikeToggle; the trip id must parse as an
                            // int.
                            sendTripLikeToggle(MyExploreFiveAdapter.this, Integer.parseInt(tripAllData.getId()), action);

                        }
                    });
                    beenThereIcon.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            String action;
                            // been_there_count 1 means the viewer marked this trip. A tap clears
                            // it and lowers been_there_user_count by one when above zero, or sets
                            // it and adds one. Example: marked with 3 users becomes unmarked with
                            // 2 and action not_been_there.
                            if (Integer.parseInt(tripAllData.getBeen_there_count()) == 1) {
                                tripAllData.setBeen_there_count("0");
                                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                                if (Integer.parseInt(tripAllData.getBeen_there_user_count()) > 0) {
                                    TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripAllData.getBeen_there_user_count()) - 1, "", tripAllData);
                                } else {
                                    TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripAllData.getBeen_there_user_count()), "", tripAllData);
                                }

                                action = "not_been_there";
                            } else {
                                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                                tripAllData.setBeen_there_count("1");
                                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripAllData.getBeen_there_user_count()) + 1, "", tripAllData);
                                action = "been_there";
                            }
                            String userName = "", userid = "";
                            try {
                                if (tripAllData.getUserBean() != null) {
                                    userName = tripAllData.getUserBean().getName() + "";
                                    userid = tripAllData.getUserBean().getId() + "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                userid = "";
                            }
                            MyUtils.FirebaseAnalyticsActionventBeenThere(analytics, action, "Trip_BeenThere_Post", TripAllDataFormatter.format(tripAllData, new StringBuilder("")), userName, userid);
                            beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            // The been-there change is queued after the model, icon, label and
                            // analytics have been updated.
                            sendBeenThereToggle(MyExploreFiveAdapter.this, Integer.parseInt(tripAllData.getId()), action);
                        }
                    });
                } catch (Exception e) {

                }
            }
        }

        /**
         * Holder-level twin of the adapter's showBottonSheet: same layout and paging, but it uses
         * this holder's likesSheet, sheetPage and loadTripLikes.
         */
        public void showBottonSheet(Context context, String trip_id) {
            sheetPage = 1;
            View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
            likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
            likesSheet.setContentView(view);
            FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
            BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
            likesSheet.show();
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
            TextView emptyTv = view.findViewById(R.id.noDataTv);


            List<UserBean> users;
            users = new ArrayList<>();
            UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);

            RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true, recyclerView, adapter);
            loadTripLikes(context, trip_id, progressBar, users, emptyTv, sheetPage, adapter);

            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                // Remembers the list size at the last page request, starting at -1 so the first
                // bottom hit can request page 2.
                private int lastRequestedSize = -1;

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    // A scroll callback that sees the last row displayed advances the holder's
                    // page and queues the next request, once per list size.
                    if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                        lastRequestedSize = users.size();
                        sheetPage++;
                        loadTripLikes(context, trip_id, progressBar, users, emptyTv, sheetPage, adapter);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }

        /**
         * Builds one page of trip likers through UsersRequest; the progress bar is shown before
         * queuing, and the listeners receive the progress bar, empty label, list and adapter.
         */
        public void loadTripLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyTv, final int sheetPage, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            UsersRequest request5 = new UsersRequest(
                    "https://www.feedapp.example/api/user/get-trip-likes/" + trip_id + "?page=" + sheetPage,
                    new UsersResponseListener(progressBar, emptyTv, userBeans, adapter),
                    new UsersErrorListener(context, progressBar));
            request5.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request5);
        }

    }

    /**
     * Row for hangouts: cover, title, location, date and time, tagged friends, previews, like
     * toggle, likers sheet, comments, options and links to the map and to the hangout's memories.
     */
    public class HangoutViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, locationText, dateTimeText, timeText, nameText, moreTaggedText;
        public ImageView coverImage, userImage, moreUsersButton, likeImage, locationIcon;
        public RecyclerView friendRecycler, flyHighRecycler, latestCommentRecycler;
        public MaterialButton memoryButton, viewAllButton;
        public RelativeLayout moreOptionsContainer, commentLayout;
        public CircularImageView commentProfileImage;
        public TextView likesText;
        public FloatingActionButton optionsButton;
        public ImageView memoriesButton;

        public HangoutViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleTv);
            locationText = itemView.findViewById(R.id.locationTv);
            locationIcon = itemView.findViewById(R.id.location_icon);
            dateTimeText = itemView.findViewById(R.id.datetimeTv);
            timeText = itemView.findViewById(R.id.timeTv);
            nameText = itemView.findViewById(R.id.nameTv);
            userImage = itemView.findViewById(R.id.user_profile_pic);
            friendRecycler = itemView.findViewById(R.id.friendRecyclerView);
            memoryButton = itemView.findViewById(R.id.memoryButton);
            moreOptionsContainer = itemView.findViewById(R.id.more_five_option_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            LinearLayout mainLayout = itemView.findViewById(R.id.main_layout);
            coverImage = itemView.findViewById(R.id.hangout_cover);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likeImage = itemView.findViewById(R.id.likeIv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            memoriesButton = itemView.findViewById(R.id.memories);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        public void bindHangout(HangoutAllData hangoutAllData) {
            try {
                // The nested hangout bean and the user bean are used without null checks; a null
                // throws, and the outer catch ends the bind.
                titleText.setText(hangoutAllData.getHangoutBean().getTitle());
                nameText.setText(hangoutAllData.getUserBean().getName());
                Glide.with(context)
                        .load("https://www.feedapp.example/" + hangoutAllData.getUserBean().getProfile_pic())
                        .into(userImage);

                // The location line and its icon show only when the address is neither Java null
                // nor the text null.
                if (hangoutAllData.getHangoutBean().getLocation_address() != null && !hangoutAllData.getHangoutBean().getLocation_address().equals("null")) {
                    locationText.setText(hangoutAllData.getHangoutBean().getLocation_address());
                    locationText.setVisibility(View.VISIBLE);
                    locationIcon.setVisibility(View.VISIBLE);
                } else {
                    locationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                }
                try {
                    if (hangoutAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutAllData.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, hangoutAllData.getHangoutBean().getUserBeanNewUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(manager);
                        flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (hangoutAllData.getHangoutBean().getLatestCommentedUserList() != null && hangoutAllData.getHangoutBean().getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter adapter = new LatestCommentUserAdapter(context, hangoutAllData.getHangoutBean().getLatestCommentedUserList());
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(manager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The comment bar shows the viewer's own picture from the profile_img preference.
                Glide.with(context)
                        .load("https://www.feedapp.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile)
                        .into(commentProfileImage);
                // Counts and the viewer's like flag come from the nested hangout bean.
                likesText.setText("Fly High " + hangoutAllData.getHangoutBean().getFligh_high_count());
                viewAllButton.setText("View All " + hangoutAllData.getHangoutBean().getComment_count());
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the adapter-level likers sheet with type hangout.
                        showBottonSheetPing(context, hangoutAllData.getHangoutBean().getId() + "", "hangout");
                    }
                });
                // Both comment entry points open CommentsActivityHangout with the hangout id as
                // comment_id.
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hangoutAllData.getHangoutBean().getId();
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", hangoutAllData.getHangoutBean().getId() + "");
                        context.startActivity(intent);
                    }
                });
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hangoutAllData.getHangoutBean().getId();
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", hangoutAllData.getHangoutBean().getId() + "");
                        context.startActivity(intent);
                    }
                });
                if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                likeImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String action;
                        String eventName;
                        // Like flag 1 means liked. Unlike lowers fligh_high_count by one only when
                        // above zero; like adds one. Actions are like and unlike; analytics logs
                        // like_Hangout or unlike_Hangout with the name and id of the nested bean's
                        // user.
                        if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            hangoutAllData.getHangoutBean().setLike_count("0");
                            if (Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) > 0) {
                                int flag_value = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) - 1;
                                hangoutAllData.getHangoutBean().setFligh_high_count(flag_value + "");
                            } else {
                                int flag_value = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count());
                                hangoutAllData.getHangoutBean().setFligh_high_count(flag_value + "");
                            }

                            action = "unlike";
                            eventName = "unlike_Hangout";

                        } else {
                            likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                            hangoutAllData.getHangoutBean().setLike_count("1");
                            int flag_value = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) + 1;
                            hangoutAllData.getHangoutBean().setFligh_high_count(flag_value + "");
                            action = "like";
                            eventName = "like_Hangout";
                        }
                        String userName = "", userid = "";
                        try {
                            if (hangoutAllData.getHangoutBean().getUserBean() != null) {
                                userName = hangoutAllData.getHangoutBean().getUserBean().getName() + "";
                                userid = hangoutAllData.getHangoutBean().getUserBean().getId() + "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            userid = "";

                        }
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "" + eventName, "Hangout_Post", "" + hangoutAllData.getHangoutBean().getId(), userName, userid);
                        likesText.setText("Fly High " + hangoutAllData.getHangoutBean().getFligh_high_count() + "");
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        // HangoutLikeRequest4 is built with the action, the hangout id parsed as
                        // an int, and ExploreFiveErrorListener over this adapter.
                        Request<String> request = new HangoutLikeRequest4(new LikeStatusListener(action),
                                new ExploreFiveErrorListener(MyExploreFiveAdapter.this), Integer.parseInt(hangoutAllData.getHangoutBean().getId()), action);


                        request.setRetryPolicy(
                                new DefaultRetryPolicy(
                                        30000,
                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                                )
                        );
                        MyApplication.mRequestQue.add(request);
                    }
                });
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plan sheet receives the hangout id, the type Hangout with a trailing
                        // space, the author's picture, the source label Explore_Trending, the
                        // address with its coordinates, and the author's id, name and picture; the
                        // show call casts context to HomeActivity.
                        MemoryPlanBottomSheetFragment planBottomSheetFragment = new MemoryPlanBottomSheetFragment(hangoutAllData.getHangoutBean().getId() + "", "Hangout ", hangoutAllData.getUserBean().getProfile_pic(), hangoutAllData.getUserBean().getProfile_pic(), "Explore_Trending", hangoutAllData.getHangoutBean().getLocation_address(), hangoutAllData.getHangoutBean().getLatitude(), hangoutAllData.getHangoutBean().getLongitude(), hangoutAllData.getUserBean().getId() + "", hangoutAllData.getUserBean().getName(), hangoutAllData.getUserBean().getProfile_pic());
                        planBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), planBottomSheetFragment.getTag());
                    }
                });
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        StringBuilder builder = new StringBuilder();
                        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder, "")).append(hangoutAllData.getUserBean().getId()).append("").toString());
                        intent.putExtra("name", hangoutAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", hangoutAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);
                    }
                });
                // The cover loads only when its path is neither null nor empty.
                if (!TextUtils.isEmpty(hangoutAllData.getHangoutBean().getCover_image())) {
                    Glide.with(context)
                            .load("https://www.feedapp.example/" + hangoutAllData.getHangoutBean().getCover_image())
                            .into(coverImage);
                }
                // Date-time and time both go through MyUtils.convertChatDateTime; a null time
                // clears the time label, while a null date-time leaves the old one.
                if (hangoutAllData.getHangoutBean().getDatetime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getDatetime()));
                }
                if (hangoutAllData.getHangoutBean().getTime() != null) {
                    timeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getTime()));
                } else {
                    timeText.setText("");
                }
                // Tag strip built from the user bean of each tag. Example: 6 tags show 1+ in the
                // counter (6 - 5); 4 tags show 4. A null or empty tag list hides both the strip
                // and the more button.
                if (hangoutAllData.getHangoutBean().getTagsList() != null) {
                    ArrayList<UserBean> listTag = new ArrayList<>();

                    if (hangoutAllData.getHangoutBean().getTagsList().size() > 0) {

                        friendRecycler.setVisibility(View.VISIBLE);
                        for (int i = 0; i < hangoutAllData.getHangoutBean().getTagsList().size(); i++) {
                            listTag.add(hangoutAllData.getHangoutBean().getTagsList().get(i).getUserBean());
                        }
                        HangoutTagAdapter adapter = new HangoutTagAdapter(context, listTag);
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        friendRecycler.setLayoutManager(manager);
                        friendRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        moreUsersButton.setVisibility(View.VISIBLE);
                        if (listTag.size() >= 5) {
                            int cou = listTag.size() - 5;
                            moreTaggedText.setText(cou + "+");
                        } else {
                            int cou = listTag.size();
                            moreTaggedText.setText(cou + "");
                        }

                    } else {
                        friendRecycler.setVisibility(View.GONE);
                        moreUsersButton.setVisibility(View.GONE);
                    }

                } else {
                    friendRecycler.setVisibility(View.GONE);
                    moreUsersButton.setVisibility(View.GONE);
                }
                memoriesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The memories button opens the map at the hangout's coordinates only when
                        // latitude is neither Java null nor the text null.
                        if (hangoutAllData.getHangoutBean().getLatitude() != null && !hangoutAllData.getHangoutBean().getLatitude().equals("null")) {
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", "" + hangoutAllData.getHangoutBean().getLocation_address());
                            intent.putExtra("lat", hangoutAllData.getHangoutBean().getLatitude() + "");
                            intent.putExtra("lng", hangoutAllData.getHangoutBean().getLongitude() + "");
                            context.startActivity(intent);
                        }
                    }
                });
                // The title and the memory button both open HangoutMemoryActivity with the hangout
                // id and hangout_type hang.
                titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                moreOptionsContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the tagged users again at click time and opens
                        // showTaggedUsersSheet only when at least one exists; errors are only
                        // logged.
                        try {
                            if (hangoutAllData.getHangoutBean() != null) {
                                if (hangoutAllData.getHangoutBean().getTagsList() != null) {
                                    ArrayList<UserBean> listTag = new ArrayList<>();
                                    for (int i = 0; i < hangoutAllData.getHangoutBean().getTagsList().size(); i++) {
                                        listTag.add(hangoutAllData.getHangoutBean().getTagsList().get(i).getUserBean());
                                    }
                                    if (listTag.size() > 0) {
                                        showTaggedUsersSheet(listTag);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {

            }
        }


    }

    /**
     * Shows the message with its tags in the description view. An empty message leaves the view as
     * it was, and a null message throws to the caller's catch. The view is tagged with the given
     * position, and FriendTagClickListener receives the tag list and context.
     */
    public void setPostDescription(PostDesTextView postDesTextView, final int position, final PingAllData pingData, ArrayList<HangoutTags> list, Context context) {
        if (pingData.getMessage().length() >= 1) {
            postDesTextView.displayFulltext(pingData.getMessage(), list);
            postDesTextView.setTag(position);
            postDesTextView.setCustomEventListener(new FriendTagClickListener(list, context));
        }
    }


    /**
     * Callback interface carrying a single float value.
     */
    public interface OnClickData {

        void getAddData(float value);
    }

    /**
     * Queues a been-there change for a trip. The response listener is given the action and the
     * error listener this adapter; callers in this file update the model and views before calling
     * it.
     */
    public static void sendBeenThereToggle(MyExploreFiveAdapter adapter, int tripId, String action) {
        Request<String> request = new TripBeenThereRequest3(new TripBeenThereResponseListener(action), new ExploreFeedErrorListener(adapter), tripId, action);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Queues a trip like or unlike with the action text; the error listener is given the adapter,
     * and the caller has already changed the model.
     */
    public static void sendTripLikeToggle(MyExploreFiveAdapter adapter, int tripId, String action) {
        Request<String> request = new TripLikeUnlikeRequest2(new LikeTripResponseListener2(action), new ExploreFriendFeedErrorListener(adapter), tripId, action);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Queues a memory like or unlike with the action text; the error listener is given the
     * adapter, and the caller has already changed the model.
     */
    public static void sendMemoryLikeToggle(MyExploreFiveAdapter adapter, int memoryId, String action) {
        Request<String> request = new MemoryLikeRequest6(new LikeTripSuccessListener(action), new MyExploreErrorListener3(adapter), memoryId, action);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Adapter-level trip likers sheet: resets the shared sheetPage, shows the dialog expanded
     * through BottomSheetHelper, then loads page 1 into a fresh list and adapter.
     */
    public void showBottonSheet(Context context, String trip_id) {
        sheetPage = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(view);
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView emptyTv = view.findViewById(R.id.noDataTv);


        List<UserBean> users;
        users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);

        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true, recyclerView, adapter);
        loadTripLikes(context, trip_id, progressBar, users, emptyTv, sheetPage, adapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                // A scroll callback that finds the last row displayed moves to the next page and
                // queues it, once per list size, so it waits for the previous page to arrive.
                if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                    // Example: page 1 brings 10 users; reaching the bottom with size 10, not -1,
                    // records 10, moves to page 2 and requests it. Further scrolls at size 10 do
                    // nothing until page 2 lifts the list to 20, when the next bottom hit asks for
                    // page 3. A page that adds nobody stops further requests.
                    lastRequestedSize = users.size();
                    sheetPage++;
                    loadTripLikes(context, trip_id, progressBar, users, emptyTv, sheetPage, adapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Been-there users sheet: same dialog, list and reset of sheetPage as the likers sheets, but
     * each page is fetched through loadBeenThereList.
     */
    public void showBottonSheetBeenThere(Context context, String trip_id) {
        sheetPage = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(view);
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView emptyTv = view.findViewById(R.id.noDataTv);


        List<UserBean> users;
        users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);

        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true, recyclerView, adapter);
        // Loads the first page at once; the scroll listener below requests later pages with the
        // same once-per-size rule as the likers sheets.
        loadBeenThereList(context, trip_id, progressBar, users, emptyTv, sheetPage, adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                    lastRequestedSize = users.size();
                    sheetPage++;
                    loadBeenThereList(context, trip_id, progressBar, users, emptyTv, sheetPage, adapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Unpaged: the given list is shown whole in a vertical list inside a new userListSheet dialog.
     */
    public final void showTaggedUsersSheet(List<UserBean> taggedUsers) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
        userListSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        userListSheet.setContentView(view);
        FrameLayout bottomSheet = userListSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
        userListSheet.show();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        HangoutTagedUserListAdapter adapter = new HangoutTagedUserListAdapter(taggedUsers, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Ping-style likers sheet for pings, hangouts, hangout memories and muses; type picks the
     * endpoint in loadPingLikes and is passed again for each later page.
     */
    public void showBottonSheetPing(Context context, String trip_id, String type) {
        sheetPage = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(view);
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView emptyTv = view.findViewById(R.id.noDataTv);


        List<UserBean> users;
        users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);

        RecyclerViewHelper.setupRecyclerView(context, LinearLayoutManager.VERTICAL, true, recyclerView, adapter);
        loadPingLikes(context, trip_id, progressBar, users, emptyTv, sheetPage, adapter, type);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                // Same paging rule as the trip likers sheet: one request per list size, driven by
                // the adapter's sheetPage.
                if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                    lastRequestedSize = users.size();
                    sheetPage++;
                    loadPingLikes(context, trip_id, progressBar, users, emptyTv, sheetPage, adapter, type);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /**
     * Here the trip id and page travel as query parameters, unlike the likers endpoints, which put
     * the id in the path.
     */
    public final void loadBeenThereList(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyTv, final int sheetPage, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        ExploreUsersRawRequest request5 = new ExploreUsersRawRequest(
                "https://www.feedapp.example/api/user/get-beenthere-list?trip_id=" + trip_id + "&page=" + sheetPage,
                new ExploreUsersRawResponseListener(progressBar, emptyTv, userBeans, adapter),
                new ExploreUsersRawErrorListener(context, progressBar)
        );
        request5.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request5);
    }

    /**
     * type chooses the base endpoint ignoring case, from ping, muse, hangout and hangout_memory;
     * any other type leaves url empty. The id is then appended as a path segment and the page as a
     * query parameter.
     */
    public final void loadPingLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyTv, final int sheetPage, UserLikesListAdapter adapter, String type) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        String url = "";
        if (type.equalsIgnoreCase("ping")) {
            url = "https://www.feedapp.example/api/user/get-ping-likes";
        } else if (type.equalsIgnoreCase("muse")) {
            url = "https://www.feedapp.example/api/muse/get-muse-likes";
        } else if (type.equalsIgnoreCase("hangout")) {
            url = "https://www.feedapp.example/api/hangout/get-hangout-likes";
        } else if (type.equalsIgnoreCase("hangout_memory")) {
            url = "https://www.feedapp.example/api/hangout/memory/get-hangoutmemory-likes";
        }
        ExploreUsersFilteredRequest request5 = new ExploreUsersFilteredRequest(
                url + "/" + trip_id + "?page=" + sheetPage,
                new ExploreUsersFilteredResponseListener(progressBar, emptyTv, userBeans, adapter),
                new ExploreUsersFilteredErrorListener(context, progressBar)

        );

        request5.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request5);
    }

    /**
     * Adapter-level trip likers request through ExploreUsersRequest; the progress bar is shown
     * before queuing, and the listeners receive the progress bar, empty label, list and adapter.
     */
    public final void loadTripLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyTv, final int sheetPage, UserLikesListAdapter adapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        ExploreUsersRequest request5 = new ExploreUsersRequest(
                "https://www.feedapp.example/api/user/get-trip-likes/" + trip_id + "?page=" + sheetPage,
                new ExploreUsersResponseListener(progressBar, emptyTv, userBeans, adapter),
                new ExploreUsersErrorListener(context, progressBar)
        );
        request5.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request5);
    }

}
