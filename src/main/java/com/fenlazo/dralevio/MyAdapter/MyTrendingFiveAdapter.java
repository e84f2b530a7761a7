/*
 * Renders one mixed feed of trips, memories, hangouts, muses, messages and hangout memories from a
 * single list of ExploreAllData, with an optional header row that holds a horizontal list of
 * trending memories. getItemViewType turns each entry into an integer code. onCreateViewHolder
 * maps that code to one of the inner holder classes, and onBindViewHolder passes the entry's
 * matching data object to that holder's bind method. Holders wire like and been-there toggles that
 * change the model in place, redraw the row and queue a Volley request on
 * MyApplication.mRequestQue. Lists of likers open in bottom sheets that fetch the next page when
 * their last row comes into view.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.text.SpannableStringBuilder;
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
import android.widget.Toast;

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
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.HashDataActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
import com.fenlazo.dralevio.Adapter.HangoutTagAdapter;
import com.fenlazo.dralevio.Adapter.HangoutTagedUserListAdapter;
import com.fenlazo.dralevio.Adapter.LatestCommentUserAdapter;
import com.fenlazo.dralevio.Adapter.MediaRecyclerAdapter;
import com.fenlazo.dralevio.Adapter.NewTrendingMemoryListAdapter;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.TaggedPeopleAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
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
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Activity.AuthenticatedStringRequest;
import com.fenlazo.dralevio.Activity.BeenThereUsersErrorListener;
import com.fenlazo.dralevio.Activity.BeenThereUsersResponseListener;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Adapter.TagedUserListAdapter;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.LocationAddress;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.network3.TripBeenThereResponseListener;
import app.network3.ContextErrorListener2;
import app.network3.TrendingUsersSuccessListener;
import app.network3.ContextAuthGetRequest;
import app.network3.HangoutLikeRequest2;
import app.network3.HangoutLikeResponseListener;
import app.network3.TrendingFeedErrorListener3;
import app.network3.HangoutMemoryLikeRequest;
import app.network3.FriendFeedErrorListener4;
import app.network3.MemoryLikeRequest2;
import app.network3.TripUnlikeResponseListener;
import app.network3.TripBeenThereRequest;
import app.network3.TrendingErrorListener;
import app.network3.TripLikeRequest2;
import app.network3.TripLikeResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.jetbrains.annotations.NotNull;

/**
 * Each row kind has its own holder, so the adapter is typed on the base ViewHolder and
 * onBindViewHolder picks the right bind call with instanceof checks. When hasHeader is set,
 * adapter position p maps to items index p - 1. Otherwise the two are equal, and every method that
 * indexes items has to keep to this mapping.
 */
public class MyTrendingFiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * This field is static, so it is shared by every adapter and holder. Each MuseViewHolder
     * constructor reassigns it, while MuseViewHolder.bind uses its own holder's list.
     */
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;
    /**
     * Holds the tagged-users sheet that was last opened from a hangout row. Each tap on a
     * hangout's tagged area builds a new dialog and assigns it here, replacing the reference to
     * any earlier one.
     */
    public BottomSheetDialog userListSheet;
    /**
     * A raw list that AllMemoryHolderTwo.bind reads, casting its first element to UserBean for the
     * liked-by row. No code in this class assigns it; loadFirstTripLikes hands the whole adapter
     * to TrendingUsersSuccessListener. While it is null or empty, that read throws and bind's
     * catch shows the default picture and an empty name.
     */
    public ArrayList userBeans;
    // horizontal recycler view
    public NewTrendingMemoryListAdapter trendingMemoryAdapter;
    /**
     * The sheet most recently opened by showBottonSheet, showBottonSheetBeenThere or
     * showBottonSheetPing; each call overwrites it. The memory holders and the unspecified-trip
     * holder keep likesSheet fields of their own, which these adapter-level methods do not touch.
     */
    public BottomSheetDialog likesSheet;
    /**
     * Backing list of the header's horizontal adapter. It is final and handed out by
     * getListTrendingMemory, so callers add to this same list and then notify, for example through
     * notifyHeaderTrendingAdapter, for new cards to appear.
     */
    public final ArrayList<TrendingMemoryPojo> trendingMemories = new ArrayList<>();
    /**
     * Set only by the five-argument constructor. When true, adapter position 0 is the header, and
     * getItemCount, getItemViewType, onBindViewHolder and removeAt all shift by one row to reach
     * items.
     */
    public boolean hasHeader = false;
    /**
     * Exposed through getListTrendingMemoryUser; no other code in this class reads or writes it.
     */
    public final ArrayList<UserBeanNewUser> trendingUsers = new ArrayList<>();
    /**
     * A page counter shared by the three adapter-level sheets. Each show method resets it to 1,
     * and each sheet's scroll listener adds one before asking for the next page. Page numbers
     * therefore follow whichever sheet reset the counter last.
     */
    public int likesPage = 1;
    public final Context context;
    /**
     * Kept by reference and not copied. removeAt removes from this very list, so the caller's list
     * shrinks along with the feed.
     */
    public final List<ExploreAllData> items;
    /**
     * Only muse rows use it, passing it on to MediaRecyclerAdapter. Every other image in this file
     * loads through Glide.with(context) instead.
     */
    public RequestManager requestManager;
    /**
     * Fetched once per adapter and passed to the MyUtils analytics helpers by the like and
     * been-there toggles in the holders.
     */
    public FirebaseAnalytics analytics;
    /**
     * Called by the header's scroll listener whenever the horizontal list is scrolled to its end.
     * The three-argument constructor leaves it null, and in that case nothing is called.
     */
    public ViewMoreHeaderData viewMoreListener;

    /**
     * Builds an adapter without a header row, so adapter positions index items directly and
     * viewMoreListener stays null.
     */
    public MyTrendingFiveAdapter(Context context, List<ExploreAllData> items, RequestManager requestManager) {
        this.context = context;
        this.items = items;
        this.requestManager = requestManager;
        // FirebaseAnalytics.getInstance returns the app-wide analytics instance, which is stored
        // for the holders' toggle handlers.
        this.analytics = FirebaseAnalytics.getInstance(context);

    }

    // sends a trip "been there" / "not_been_there" status
    public static void beenThere(MyTrendingFiveAdapter adapter, int trip_id, String status) {
        // The status string goes both to the request and to TripBeenThereResponseListener. Errors
        // go to TrendingFeedErrorListener3, which receives the adapter. The method returns at
        // once, and only those two listeners deal with the reply.
        Request<String> request = new TripBeenThereRequest(new TripBeenThereResponseListener(status), new TrendingFeedErrorListener3(adapter), trip_id, status);
        // Volley's DefaultRetryPolicy with a 30,000 ms initial timeout, at most one retry and a
        // backoff multiplier of 1.0. Every request built in this class uses the same three values.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        // The shared application queue sends the request asynchronously. The caller has already
        // changed the local model and the row before any reply arrives.
        MyApplication.mRequestQue.add(request);
    }

    // loads the first page of the trip likes for the "liked by" row
    public static void loadFirstTripLikes(MyTrendingFiveAdapter adapter, Context context, String trip_id) {
        // Always asks for page 1. TrendingUsersSuccessListener receives the adapter itself, so it can
        // update adapter-level state such as userBeans.
        MyUtils.checkConnection(context);
        // The trip id is joined into the path, and the page is fixed at 1. Errors go to
        // ContextErrorListener2, built from the given context rather than from the adapter.
        Request<String> request = new ContextAuthGetRequest("https://www.appserver.example/api/user/get-trip-likes/" + trip_id + "?page=" + 1
                , new TrendingUsersSuccessListener(adapter), new ContextErrorListener2(context));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Sends a like or unlike for a trip. The status passed here is the string the holders build,
     * either "like_trip" or "unlike_trip". Errors go to TrendingErrorListener, which receives this
     * adapter.
     */
    public static void tripLike(MyTrendingFiveAdapter adapter, int trip_id, String status) {
        // Returns nothing. The caller has already flipped the icon and the count, and the reply is
        // left to TripLikeResultListener and TrendingErrorListener.
        Request<String> request = new TripLikeRequest2(new TripLikeResultListener(status), new TrendingErrorListener(adapter), trip_id, status);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Sends a like or unlike for a memory, with the memory id going to MemoryLikeRequest2. The
     * audio, video and image memory holders all call it, passing the same 'like_trip' or
     * 'unlike_trip' strings that the trip cards use.
     */
    public static void tripLikeMemory(MyTrendingFiveAdapter adapter, int memory_id, String status) {
        Request<String> request = new MemoryLikeRequest2(new TripUnlikeResponseListener(status), new FriendFeedErrorListener4(adapter), memory_id, status);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Fetches one page of the users who marked a trip as been there. The progress bar is shown
     * before the request is queued. The response listener is handed the bar, the empty-state view,
     * the sheet's user list and its adapter, and the error listener gets the context and the bar.
     */
    public final void loadBeenThereUsers(Context context, String trip_id, ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int page, UserLikesListAdapter adapter54) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // The page comes from the caller: 1 when a sheet opens, then 2, 3 and so on as its scroll
        // listener reaches the end of the list.
        Request request = new AuthenticatedStringRequest("https://www.appserver.example/api/user/get-beenthere-list?trip_id=" + trip_id + "&page=" + page, new BeenThereUsersResponseListener(progressBar, noDataTv, users, adapter54), new BeenThereUsersErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Same flow as loadBeenThereUsers, but against the trip likes endpoint. Unlike
     * loadFirstTripLikes, it fills a sheet's own list one page at a time and leaves adapter state
     * alone.
     */
    public final void loadTripLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int page, UserLikesListAdapter adapter54) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        Request request = new AuthenticatedStringRequest("https://www.appserver.example/api/user/get-trip-likes/" + trip_id + "?page=" + page, new BeenThereUsersResponseListener(progressBar, noDataTv, users, adapter54), new BeenThereUsersErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Fetches one page of likers for a ping, muse, hangout or hangout memory. The type picks the
     * endpoint, and the id and page are appended as a path segment and a query parameter.
     */
    public final void loadPostLikeUsers(Context context, String trip_id, ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int page, UserLikesListAdapter adapter54, String type) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // Matching ignores case, so 'Hangout' and 'hangout' both select the hangout endpoint.
        // Within this class, only 'hangout' and 'hangout_memory' are ever passed in.
        String url = type.equalsIgnoreCase("ping") ? "https://www.appserver.example/api/user/get-ping-likes"
                : type.equalsIgnoreCase("muse") ? "https://www.appserver.example/api/muse/get-muse-likes"
                : type.equalsIgnoreCase("hangout") ? "https://www.appserver.example/api/hangout/get-hangout-likes"
                : type.equalsIgnoreCase("hangout_memory")
                ? "https://www.appserver.example/api/hangout/memory/get-hangoutmemory-likes" : "";
        // Worked example: id 42 and page 2 produce the chosen endpoint followed by '/42?page=2'.
        // The request, response and error classes used here all come from the Adapter package.
        Request request = new com.fenlazo.dralevio.Adapter.LikesListRequest(url + "/" + trip_id + "?page=" + page, new com.fenlazo.dralevio.Adapter.LikesListResponseListener(progressBar, noDataTv, users, adapter54), new com.fenlazo.dralevio.Adapter.LikesListErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Returns one code per row kind: 0 for the header, 1 dated trip, 5 unspecified trip, 2 image
     * memory, 3 video memory, 4 audio memory, 6 message, 7 muse, 8 hangout, 9 hangout memory, and
     * -1 for anything it does not recognise. onCreateViewHolder must use the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        boolean isHeader = hasHeader && position == 0;
        if (isHeader) return 0;
        // From here on, position is an index into items. With a header, adapter position 3 reads
        // items.get(2).
        position = hasHeader ? position - 1 : position;
        // An entry with no object type skips the switch, reaches the final -1 and gets the empty
        // holder.
        if (items.get(position).getObject_type() != null) {
            switch (items.get(position).getObject_type()){
                case "trip":
                    // A trip whose type is 'unspecified', in any letter case, uses the undated
                    // layout (5). Every other trip type uses the dated card (1).
                    if (items.get(position).getTripAllData().getType().equalsIgnoreCase("unspecified")){
                        return 5;
                    }else {
                        return 1;
                    }
                case "memory":
                    // Only the first document decides the layout, so a memory whose first file is
                    // an image gets the image row even if later files are videos. It also means
                    // every memory row that reaches a holder had at least one document when its
                    // type was chosen.
                    MemoryDocBean travelDocsList = items.get(position).getMemoryAllData().getMemoryDocBeanList().get(0);
                    // Single-letter codes: 'a' maps to 4 (AudioMemoryHolder), 'i' to 2
                    // (ImageMemoryHolder) and 'v' to 3 (VideoMemoryHolder). Any other code gives
                    // the empty row.
                    switch (travelDocsList.getFile_type()) {
                        case "a":
                            return 4;
                        case "i":
                            return 2;
                        case "v":
                            return 3;
                        default:
                            return -1;
                    }
                // The remaining types must match exactly, including case: 'hangout' gives 8,
                // 'muses' 7, 'message' 6 (bound from the entry's ping data) and 'hangoutmemory' 9.
                // A value such as 'muse' or 'Hangout' matches no case and falls through to the
                // final -1.
                case "hangout":
                    return 8;
                case "muses":
                    return 7;
                case "message":
                    return 6;
                case "hangoutmemory":
                    return 9;
            }
        }
        return -1;
    }


    /**
     * Refreshes only the first card of the header list. Before any header holder exists the field
     * is null and nothing happens. Any exception thrown by the notify is logged and swallowed.
     */
    public void notifyHeaderTrendingAdapter() {
        try {
            if (trendingMemoryAdapter != null) {
                trendingMemoryAdapter.notifyItemChanged(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header-aware constructor. With hasHeader true, the feed gains a row 0 for trending memories,
     * and viewMoreListener is asked for more data whenever that row is scrolled to its end.
     */
    public MyTrendingFiveAdapter(Context context, List<ExploreAllData> items, RequestManager requestManager, boolean hasHeader, ViewMoreHeaderData viewMoreListener) {
        this.context = context;
        this.items = items;
        this.requestManager = requestManager;
        this.hasHeader = hasHeader;
        this.viewMoreListener = viewMoreListener;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // With a header, the count is one more than the size of items: 10 entries give 11 rows,
        // and an empty list still shows the header on its own.
        return hasHeader ? (items.size() + 1) : items.size();
    }


    /**
     * Returns the live header list itself, so anything the caller adds is what the header adapter
     * shows after a notify.
     */
    public ArrayList<TrendingMemoryPojo> getListTrendingMemory() {
        return trendingMemories;
    }

    /**
     * Returns the live list and not a copy.
     */
    public ArrayList<UserBeanNewUser> getListTrendingMemoryUser() {
        return trendingUsers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The header's nested list was set up in its constructor and is refreshed through
        // notifyHeaderTrendingAdapter, so there is nothing to bind for each position.
        if (holder instanceof TrendingHeaderHolder) {
            return;
        }

        // The same one-row shift as in getItemViewType. Header position 0 returned above, so
        // position 1 reads items.get(0).
        ExploreAllData exploreAllData = items.get(hasHeader ? (position - 1) : position);
        // Each branch binds only when the matching data object is present. When it is null, the
        // holder keeps whatever its recycled row showed before. The empty holder for code -1
        // matches no branch and stays blank.
        if (holder instanceof AllMemoryHolderTwo) {
            if (exploreAllData.getTripAllData() != null) {
                ((AllMemoryHolderTwo) holder).bind(exploreAllData.getTripAllData());
            }
        } else if (holder instanceof NewUnspecifiedViewHolder) {
            // Undated trips read the same trip data as the dated card but go through bindTrip.
            if (exploreAllData.getTripAllData() != null) {
                ((NewUnspecifiedViewHolder) holder).bindTrip(exploreAllData.getTripAllData());
            }
        } else if (holder instanceof MessageViewHolder) {
            // Message rows are filled from the entry's ping data.
            if (exploreAllData.getPingAllData() != null) {
                ((MessageViewHolder) holder).bind(exploreAllData.getPingAllData());
            }
        } else if (holder instanceof MuseViewHolder) {
            if (exploreAllData.getMuseAllData() != null) {
                ((MuseViewHolder) holder).bind(exploreAllData.getMuseAllData());
            }
        } else if (holder instanceof HangoutViewHolder) {
            if (exploreAllData.getHangoutAllData() != null) {
                ((HangoutViewHolder) holder).bind(exploreAllData.getHangoutAllData());
            }
        } else if (holder instanceof HangoutMemoryHolder) {
            // Hangout memories have their own data object and use bindHangoutMemory.
            if (exploreAllData.getHangoutMemoryAllData() != null) {
                ((HangoutMemoryHolder) holder).bindHangoutMemory(exploreAllData.getHangoutMemoryAllData());
            }
        } else if (holder instanceof ImageMemoryHolder) {
            // The image, video and audio holders all read the same memory data. Which of them was
            // created was already decided by the file type of the first document.
            if (exploreAllData.getMemoryAllData() != null) {
                ((ImageMemoryHolder) holder).bindMemory(exploreAllData.getMemoryAllData());
            }
        } else if (holder instanceof VideoMemoryHolder) {
            if (exploreAllData.getMemoryAllData() != null) {
                ((VideoMemoryHolder) holder).bindMemory(exploreAllData.getMemoryAllData());
            }
        } else if (holder instanceof AudioMemoryHolder) {
            if (exploreAllData.getMemoryAllData() != null) {
                ((AudioMemoryHolder) holder).bindMemory(exploreAllData.getMemoryAllData());
            }
        }
    }

    /**
     * Inflates the layout for each view type code from getItemViewType. For -1 or any unlisted
     * code this returns an empty holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The order of the cases does not matter, but each code must match getItemViewType. Every
        // layout is inflated with attachToRoot set to false because RecyclerView attaches the row
        // itself.
        switch (viewType) {
            case 0:
                // Creating a header holder also replaces the adapter-level trendingMemoryAdapter,
                // so notifyHeaderTrendingAdapter only reaches the newest header.
                return new TrendingHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false));
            case 1:
                return new AllMemoryHolderTwo(LayoutInflater.from(context).inflate(R.layout.tripcart_threenew, parent, false));
            case 5:
                return new NewUnspecifiedViewHolder(LayoutInflater.from(context).inflate(R.layout.unspecified_trip, parent, false));
            case 2:
                return new ImageMemoryHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false));
            case 6:
                return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.hello_world_new_item_layout, parent, false));
            case 7:
                return new MuseViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_muse_view, parent, false));
            case 8:
                return new HangoutViewHolder(LayoutInflater.from(context).inflate(R.layout.hangout_new_item, parent, false));
            case 9:
                return new HangoutMemoryHolder(LayoutInflater.from(context).inflate(R.layout.my_exp_image_layout2, parent, false));
            case 3:
                return new VideoMemoryHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false));
            case 4:
                return new AudioMemoryHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));
            default:
                // -1 and any other code get an empty row.
                return new RecyclerView.ViewHolder(new View(context)) {
                };
        }
    }

    /**
     * Here position is the adapter position passed to notifyItemRemoved. It is shifted past the
     * header before it indexes items.
     */
    public void removeAt(int position) {
        // The model changes before the notify, so the count RecyclerView sees already matches.
        // With a header, position 4 removes items.get(3) and animates row 4 away.
        items.remove(hasHeader ? position - 1 : position);
        notifyItemRemoved(position);
    }

    /**
     * Opens a full-height sheet of the users who liked a trip and fills it one page at a time
     * through loadTripLikes. The list, its adapter and the scroll guard are new for each call;
     * only likesPage and likesSheet live on the adapter.
     */
    public void showBottonSheet(Context context, String trip_id) {
        likesPage = 1;
        // A one-slot array lets the anonymous scroll listener capture the bar, which is assigned a
        // few lines below.
        final ProgressBar[] progressBar = new ProgressBar[1];
        TextView noDataTv;

        // Inflated with no parent; the view gets its parent when setContentView places it in the
        // dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(view);

        // design_bottom_sheet is the frame the Material BottomSheetDialog wraps its content in, so
        // it can only be found after setContentView.
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Not hideable and started expanded: the sheet opens at full height and cannot be dragged
        // down out of view.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        likesSheet.show();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        progressBar[0] = view.findViewById(R.id.progressBar);
        noDataTv = view.findViewById(R.id.noDataTv);

        // The same list object goes to the sheet adapter, to every load call and to the scroll
        // check, so each page is appended to one list.
        List<UserBean> users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);

        // Vertical list. setHasFixedSize tells RecyclerView that the view's own size does not
        // depend on how many likers are loaded.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Requests the first page; likesPage was set to 1 above.
        loadTripLikes(context, trip_id, progressBar[0], users, noDataTv, likesPage, adapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1, so the first scroll that reaches the end always asks for more. Trace:
            // page 1 adds 10 users, and reaching the end records 10 and requests page 2. Further
            // scrolls at size 10 do nothing. If page 2 adds 10 more, size 20 allows page 3; if it
            // adds none, no further request is made.
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // An onScrolled callback while the last row is visible advances likesPage and
                // queues another request, once per list size.
                if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                    lastRequestedSize = users.size();
                    likesPage += 1;
                    loadTripLikes(context, trip_id, progressBar[0], users, noDataTv, likesPage, adapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * The same sheet as showBottonSheet, filled with the users who marked the trip as been there
     * through loadBeenThereUsers. It shares likesPage and likesSheet with the other two
     * adapter-level sheets.
     */
    public void showBottonSheetBeenThere(Context context, String trip_id) {
        likesPage = 1;
        final ProgressBar[] progressBar = new ProgressBar[1];
        TextView noDataTv;

        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(view);

        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        likesSheet.show();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        progressBar[0] = view.findViewById(R.id.progressBar);
        noDataTv =  view.findViewById(R.id.noDataTv);

        List<UserBean> users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        loadBeenThereUsers(context, trip_id, progressBar[0], users, noDataTv, likesPage, adapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // The same once-per-size guard as the likes sheet. A request goes out only while
                // the last row is visible and the list has grown since the previous request.
                if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                    lastRequestedSize = users.size();
                    likesPage += 1;
                    loadBeenThereUsers(context, trip_id, progressBar[0], users, noDataTv, likesPage, adapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /**
     * The same sheet again, this time for ping, muse, hangout or hangout-memory likers. The type
     * is passed unchanged to loadPostLikeUsers for every page; hangout rows pass 'hangout' and
     * hangout-memory rows pass 'hangout_memory'.
     */
    public void showBottonSheetPing(Context context, String trip_id, String type) {
        likesPage = 1;
        final ProgressBar[] progressBar = new ProgressBar[1];
        TextView noDataTv;

        View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(view);

        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        likesSheet.show();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        progressBar[0] = view.findViewById(R.id.progressBar);
        noDataTv = view.findViewById(R.id.noDataTv);

        List<UserBean> users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        loadPostLikeUsers(context, trip_id, progressBar[0], users, noDataTv, likesPage, adapter, type);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // The type captured when the sheet opened is reused for every later page.
                if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                    lastRequestedSize = users.size();
                    likesPage += 1;
                    loadPostLikeUsers(context, trip_id, progressBar[0], users, noDataTv, likesPage, adapter, type);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Callback for the header row: onViewMoreHeaderData runs each time the horizontal trending
     * list is scrolled to its last item.
     */
    public interface ViewMoreHeaderData {
        void onViewMoreHeaderData();
    }


    /**
     * The header row at adapter position 0. It hosts a horizontal list over trendingMemories,
     * reports end-of-list scrolls to viewMoreListener, and stops horizontal drags from being taken
     * over by the vertical feed.
     */
    public final class TrendingHeaderHolder extends RecyclerView.ViewHolder {
        public RecyclerView trendingRecycler;
        public LinearLayoutManager layoutManager;

        public TrendingHeaderHolder(@NonNull View itemView) {
            super(itemView);
            trendingRecycler = itemView.findViewById(R.id.recyclerView);
            // Built once per holder over the adapter's shared trendingMemories list and stored on
            // the adapter, so later data changes only need a notify.
            trendingMemoryAdapter = new NewTrendingMemoryListAdapter(trendingMemories, itemView.getContext());
            layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            trendingRecycler.setLayoutManager(layoutManager);
            // The header list's own size does not depend on its contents, so item changes do not
            // trigger a relayout of its bounds.
            trendingRecycler.setHasFixedSize(true);
            trendingRecycler.setAdapter(trendingMemoryAdapter);

            trendingRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Worked check: 3 children on screen, first visible position 7 and 10 items
                    // give 3 + 7 = 10, so the callback fires. It fires on every onScrolled event
                    // that meets this test, so the listener can be called several times for a
                    // single end.
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPositions = layoutManager.findFirstVisibleItemPosition();

                    // reached the end of the header list, ask for more
                    if (visibleItemCount + firstVisibleItemPositions == totalItemCount){
                        if (viewMoreListener != null) {
                            viewMoreListener.onViewMoreHeaderData();
                        }
                    }

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

            trendingRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                    // On ACTION_DOWN the list asks its parent not to intercept the rest of the
                    // gesture, so a sideways swipe inside the vertical feed scrolls the header and
                    // not the feed.
                    if (e.getAction() == MotionEvent.ACTION_DOWN) {
                        trendingRecycler.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    // Returning false leaves the event to the list's normal handling; this
                    // listener never consumes a touch itself.
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

            });


        }



    }


    /**
     * Card for trips that have dates (view type 1). It shows the cover, owner, start and end
     * places, dates, a progress bar, tagged people, fly-high avatars and latest commenters, along
     * with like and been-there toggles and the first liker.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Lets the static listener classes at the end of this file reach the adapter's context
         * through the holder.
         */
        public final MyTrendingFiveAdapter adapter = MyTrendingFiveAdapter.this;

        public RelativeLayout mainContainer;

        public CircularImageView userProfileImage;
        public TextView nameText;
        public ImageView coverImage;
        public TextView categoryText;
        public ImageView locationIcon;
        public TextView startLocationText;
        public TextView endLocationText;
        public TextView dateTimeText;
        public TextView titleText;
        public AppCompatSeekBar progressSeekBar;
        public TextView startDateText;
        public TextView memoriesText;
        public TextView endDateText;
        public RecyclerView taggedPeopleRecycler;
        public ImageView moreUsersButton;
        public TextView moreTaggedText;
        public FloatingActionButton optionsButton;
        public ImageView endLocationIcon;
        public CircularImageView commentProfileImage;
        public ImageView likeIcon;
        public MaterialTextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public RelativeLayout moreOptionsLayout;
        public RecyclerView flyHighRecycler;
        public RecyclerView latestCommentRecycler;
        public CircularImageView likeUserPic;
        public MaterialTextView likeUserName;
        public MaterialTextView likeOtherCount;

        public TextView beenThereText;
        public ImageView beenThereIcon;



        /**
         * Looks up every view once. bind only sets content and listeners, so for recycled rows
         * each per-trip value must be set again there.
         */
        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);

            commentLayout = itemView.findViewById(R.id.commentLayout);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);

            coverImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateTimeText = itemView.findViewById(R.id.date_time);
            startLocationText = itemView.findViewById(R.id.locationtv);
            startDateText = itemView.findViewById(R.id.date_timetrip);
            endLocationText = itemView.findViewById(R.id.locationtv_End);
            endLocationIcon = itemView.findViewById(R.id.location_icon_end);
            endDateText = itemView.findViewById(R.id.dateEnd_timetrip);
            TextView timetext = itemView.findViewById(R.id.ToTime);
            taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            progressSeekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesText = itemView.findViewById(R.id.memories);
            locationIcon = itemView.findViewById(R.id.location_icon);
            moreOptionsLayout = itemView.findViewById(R.id.more_five_option_button);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            categoryText = itemView.findViewById(R.id.category);

            likeUserPic = itemView.findViewById(R.id.likeuser_pic);
            likeUserName = itemView.findViewById(R.id.like_user_name);
            likeOtherCount = itemView.findViewById(R.id.like_other_count);

            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);


            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);



        }

        /**
         * Binds a dated trip. The whole body sits in one try whose catch only logs, so a call that
         * throws ends binding there, and later views keep what the recycled holder showed before.
         */
        public void bind(TripAllData dashBoardAllData) {
            try {

                viewAllButton.setText("View All " + dashBoardAllData.getComment_count());
                likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count());
                beenThereText.setText("Been there " + dashBoardAllData.getBeen_there_user_count());

                likesText.setOnClickListener(new TripBottomSheetClickListener4(this, dashBoardAllData));

                beenThereText.setOnClickListener(new ShowBeenThereSheetClickListener2(this,dashBoardAllData));

                try {
                    // A new horizontal adapter is built on every bind. With no fly-high users the
                    // strip is hidden, so a recycled row does not show another trip's avatars.
                    // Failures are logged, and the rest of bind carries on.
                    if (dashBoardAllData.getUserBeanNewUserList() != null && dashBoardAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, dashBoardAllData.getUserBeanNewUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
                        flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The same pattern, laid out vertically, for the latest commenters.
                    if (dashBoardAllData.getLatestCommentedUserList() != null && dashBoardAllData.getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, dashBoardAllData.getLatestCommentedUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Compared as text: only exactly '1' shows the filled fly-high icon, while '0',
                // '2' or any other string shows the outline.
                if (dashBoardAllData.getIs_liked_count().equals("1")) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // Only exactly '1' shows the filled been-there icon.
                if (dashBoardAllData.getBeen_there_count().equals("1")){
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                }else {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                }

                // Shows the category name when a category object is present. Otherwise the label
                // is hidden, so a recycled row does not keep an old category.
                if (dashBoardAllData.getCategoryBean()!=null && !dashBoardAllData.getCategoryBean().equals("null")) {

                    categoryText.setVisibility(View.VISIBLE);
                    categoryText.setText(dashBoardAllData.getCategoryBean().getName());
                }else {
                    categoryText.setVisibility(View.GONE);
                }



                // The comment-box avatar is the signed-in user's stored picture from shared
                // preferences, not the trip owner's.
                Glide.with(context)
                        .load("https://www.appserver.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                commentLayout.setOnClickListener(new TrendingTripCommentOpenListener(this,dashBoardAllData));

                viewAllButton.setOnClickListener(new TripCommentClickListener6(this,dashBoardAllData));

                if (dashBoardAllData.getIs_liked_count().equals("1")) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // The toggle listeners are built with this holder and the current model, so each
                // tap acts on the object bound now.
                likeIcon.setOnClickListener(new FlyHighClickListener2(this,dashBoardAllData));

                beenThereIcon.setOnClickListener(new BeenThereClickListener9(this,dashBoardAllData));

                memoriesText.setOnClickListener(new TripTimelineClickListener10(this, dashBoardAllData));

                Glide.with(context).load("https://www.appserver.example/"
                                + dashBoardAllData.getCover_img())
                        .into(coverImage);

                coverImage.setOnClickListener(new TrendingFiveImageClickListener(this,dashBoardAllData));

                // With no owner, the picture and name keep the previous row's values.
                if (dashBoardAllData.getUserBean() != null) {
                    Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getUserBean().getProfile_pic()).into(userProfileImage);
                    nameText.setText(dashBoardAllData.getUserBean().getName());
                }

                try {
                    // Owners cannot tap their own been-there icon. This must run after
                    // setOnClickListener above, because setting a click listener makes a view
                    // clickable again. Ids are compared ignoring case. A missing owner throws, is
                    // logged, and leaves the icon clickable.
                    if (dashBoardAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id"))){
                        beenThereIcon.setClickable(false);
                    }
                    else {
                        beenThereIcon.setClickable(true);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                nameText.setOnClickListener(new TrendingFriendProfileClickListener2(this, dashBoardAllData));


                // A start location of 'Lyon' reads 'Lyon To ' in front of the end place. A null
                // value or the text 'null' hides both the start text and its icon.
                if (dashBoardAllData.getStart_location() != null && !dashBoardAllData.getStart_location().equals("null")) {
                    startLocationText.setText("" + dashBoardAllData.getStart_location() + " " + "To ");
                    locationIcon.setVisibility(View.VISIBLE);
                    startLocationText.setVisibility(View.VISIBLE);
                } else {
                    startLocationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                }

                // The end place is shown on its own. The same null-or-'null' rule hides it and its
                // icon.
                if (dashBoardAllData.getEnd_location() != null && !dashBoardAllData.getEnd_location().equals("null")) {
                    endLocationText.setText("" + dashBoardAllData.getEnd_location());
                    endLocationIcon.setVisibility(View.VISIBLE);
                    endLocationText.setVisibility(View.VISIBLE);
                } else {
                    endLocationIcon.setVisibility(View.GONE);
                    endLocationText.setVisibility(View.GONE);
                }

                // The map listeners are attached even when the text is hidden.
                // EndLocationMapClickListener repeats the presence check before it opens the map.
                startLocationText.setOnClickListener(new LocationMapClickListener(this,dashBoardAllData));


                endLocationText.setOnClickListener(new EndLocationMapClickListener(this,dashBoardAllData));




                // A null time leaves the previous row's text in place.
                if (dashBoardAllData.getTime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime("" + dashBoardAllData.getTime()));
                }

                titleText.setText(dashBoardAllData.getTitle());

                String startTime = "-";
                String endTime = "-";
                // With both times present, each date view gets its own date as formatted by
                // MyUtils.getDate.
                if (dashBoardAllData.getStart_time() != null && dashBoardAllData.getEnd_time() != null) {
                    startDateText.setText("" + MyUtils.getDate(dashBoardAllData.getStart_time()) + " " + "To " + MyUtils.getDate(dashBoardAllData.getEnd_time()));
                    startTime = MyUtils.getDate(dashBoardAllData.getStart_time());
                    endTime = MyUtils.getDate(dashBoardAllData.getEnd_time());
                    startDateText.setText(startTime);
                    endDateText.setText(endTime);

                } else {
                    // This branch runs only when one of the times is Java null, which counts as
                    // missing just like the text "null".
                    if (dashBoardAllData.getStart_time() != null && (dashBoardAllData.getEnd_time() == null || dashBoardAllData.getEnd_time().equals("null"))) {
                        // Only the start is known, so the end date shows '-'.
                        startTime = MyUtils.getDate(dashBoardAllData.getStart_time());
                        startDateText.setText(startTime);
                        endDateText.setText("-");
                    }else if ((dashBoardAllData.getStart_time() == null || dashBoardAllData.getStart_time().equals("null")) && dashBoardAllData.getEnd_time()!=null){
                        // Only the end is known, so the start date shows '-'.
                        endTime = MyUtils.getDate(dashBoardAllData.getEnd_time());
                        startDateText.setText("-");
                        endDateText.setText(endTime);
                    } else {
                        startTime = "";
                        endTime = "";
                    }

                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(startTime);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)),0,spannableStringBuilder.length(),0);
                spannableStringBuilder.append(" To ");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)),spannableStringBuilder.length() - 3,spannableStringBuilder.length(),0);
                spannableStringBuilder.append(endTime);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)),spannableStringBuilder.length() - endTime.length(),spannableStringBuilder.length(),0);

                optionsButton.setOnClickListener(new TripOptionsClickListener5(this,dashBoardAllData));

                // The progress bar is updated only when both times are non-null. MyUtils works out
                // its position from the two time strings.
                if (dashBoardAllData.getStart_time() != null && dashBoardAllData.getEnd_time() != null) {
                    progressSeekBar.setEnabled(true);
                    progressSeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress("" + dashBoardAllData.getStart_time(), "" + dashBoardAllData.getEnd_time()));
                 progressSeekBar.setOnTouchListener(new TouchBlockerListener());

                }

                // Worked counts: 7 tagged people show '2+', exactly 5 show '0+', and 3 show '3'.
                // With no tagged people, the button and its layout are hidden.
                if (dashBoardAllData.getTaggedPeoplesModels() != null && dashBoardAllData.getTaggedPeoplesModels().size() > 0) {

                    moreUsersButton.setVisibility(View.VISIBLE);
                    moreOptionsLayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    taggedPeopleRecycler.setLayoutManager(linearLayoutManager);
                    TaggedPeopleAdapter taggedPeopleAdapter = new TaggedPeopleAdapter(context, dashBoardAllData.getTaggedPeoplesModels());
                    taggedPeopleRecycler.setAdapter(taggedPeopleAdapter);
                    try {
                        if (dashBoardAllData.getTaggedPeoplesModels().size() >= 5) {

                            int count = dashBoardAllData.getTaggedPeoplesModels().size() - 5;
                            moreTaggedText.setText("" + count + "+");
                        } else {
                            int count = dashBoardAllData.getTaggedPeoplesModels().size();
                            moreTaggedText.setText("" + count);
                            moreUsersButton.setVisibility(View.VISIBLE);
                            }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    moreUsersButton.setVisibility(View.GONE);
                    moreOptionsLayout.setVisibility(View.GONE);
                }

                // Attached on every bind. MoreTaggedPeopleClickListener opens nothing when the
                // tagged list is null or empty.
                moreOptionsLayout.setOnClickListener(new MoreTaggedPeopleClickListener(this, dashBoardAllData));

                // fills userBeans with the users who liked this trip
                loadFirstTripLikes(MyTrendingFiveAdapter.this, context, "" + dashBoardAllData.getId());
                // Reads the first element as userBeans stands at this moment; the request queued
                // just above is answered later through the queue. A null or empty list goes to the
                // catch, which shows the default picture and an empty name.
                try {
                    Glide.with(context)
                            .load("https://www.appserver.example/" + ((UserBean) userBeans.get(0)).getProfile_pic())
                            .placeholder(R.drawable.ic_no_profile)
                            .into(likeUserPic);
                    likeUserName.setText(((UserBean) userBeans.get(0)).getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    likeUserPic.setImageResource(R.drawable.ic_no_profile);
                    likeUserName.setText("");
                }
                // The first liker is shown by name, so this counts everyone else. A
                // fligh_high_count of 5 gives "4 others", and 0 gives "-1 others". A non-numeric
                // count throws, and the outer catch logs it.
                int count = Integer.parseInt(dashBoardAllData.getFligh_high_count()) - 1;
                likeOtherCount.setText(count + " others");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Card for hangouts (view type 8). It shows the title, owner, location, date and time, tagged
     * friends, fly-high avatars and latest commenters, with a like toggle, comment links, a plan
     * sheet and links to the hangout's memories.
     */
    public class HangoutViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView locationText;
        public ImageView locationIcon;
        public TextView dateTimeText;
        public TextView timeText;

        public TextView nameText;
        public ImageView userProfileImage;
        public RecyclerView friendRecycler;
        public MaterialButton memoryButton;

        public RelativeLayout moreOptionsLayout;
        public TextView moreTaggedText;
        public ImageView moreUsersButton;
        public ImageView hangoutCover;
        public ImageView memoriesIcon;
        public CircularImageView commentProfileImage;
        public ImageView likeIcon;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public RecyclerView flyHighRecycler;
        public RecyclerView latestCommentRecycler;

        public HangoutViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.titleTv);
            locationText = itemView.findViewById(R.id.locationTv);
            locationIcon = itemView.findViewById(R.id.location_icon);
            dateTimeText = itemView.findViewById(R.id.datetimeTv);
            timeText = itemView.findViewById(R.id.timeTv);
            nameText = itemView.findViewById(R.id.nameTv);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            friendRecycler = itemView.findViewById(R.id.friendRecyclerView);
            memoryButton = itemView.findViewById(R.id.memoryButton);
            moreOptionsLayout = itemView.findViewById(R.id.more_five_option_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            LinearLayout mainLayout = itemView.findViewById(R.id.main_layout);
            hangoutCover = itemView.findViewById(R.id.hangout_cover);
            memoriesIcon = itemView.findViewById(R.id.memories);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);


        }

        /**
         * Reads the hangout object and its owner from hangoutAllData. If either is missing, the
         * first lines throw; the empty catch at the end swallows the exception, and the rest of
         * the row keeps its recycled content.
         */
        public final void bind(HangoutAllData hangoutAllData) {
            try{
                titleText.setText(hangoutAllData.getHangoutBean().getTitle());

                nameText.setText(hangoutAllData.getUserBean().getName());
                Glide.with(context).load("https://www.appserver.example/" + hangoutAllData.getUserBean().getProfile_pic()).into(userProfileImage);

                // The location text and its icon appear together only for a real address. Null or
                // the text 'null' hides both.
                if (hangoutAllData.getHangoutBean().getLocation_address() != null && !hangoutAllData.getHangoutBean().getLocation_address().equals("null")) {
                    locationText.setText(hangoutAllData.getHangoutBean().getLocation_address());
                    locationText.setVisibility(View.VISIBLE);
                    locationIcon.setVisibility(View.VISIBLE);

                } else {
                    locationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                }


                try {
                    // Here the fly-high avatars come from the hangout object's list, not from
                    // hangoutAllData itself.
                    if (hangoutAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutAllData.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, hangoutAllData.getHangoutBean().getUserBeanNewUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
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
                        RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, hangoutAllData.getHangoutBean().getLatestCommentedUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The comment-box avatar is the signed-in user's stored picture, as on the trip
                // card.
                Glide.with(context)
                        .load("https://www.appserver.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                // Both labels are rebuilt from the hangout object's counts on every bind. That is
                // what lets the rebind after a like toggle show the new number.
                likesText.setText("Fly High "+hangoutAllData.getHangoutBean().getFligh_high_count());
                viewAllButton.setText("View All "+hangoutAllData.getHangoutBean().getComment_count());


                // Opens the adapter-level likers sheet with type 'hangout', which selects the
                // hangout likes endpoint in loadPostLikeUsers.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    showBottonSheetPing(context,""+hangoutAllData.getHangoutBean().getId(),"hangout");


                    }
                });

                // The button and the comment area both open the hangout's comments, passing the
                // hangout id as 'comment_id'.
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String hangout_id = hangoutAllData.getHangoutBean().getId();
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", "" + hangoutAllData.getHangoutBean().getId());
                        context.startActivity(intent);
                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String hangout_id = hangoutAllData.getHangoutBean().getId();
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", "" + hangoutAllData.getHangoutBean().getId());
                        context.startActivity(intent);
                    }
                });

                // like_count holds the signed-in user's own like state for this hangout: 1 means
                // liked, anything else means not. A non-numeric value throws and ends bind through
                // the outer catch.
                if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // Flips the like locally, then tells the server. Trace: liked with 4 fly-highs
                // becomes like_count '0', count '3', status 'unlike'; not liked with 4 becomes
                // '1', '5', 'like'. A count of 0 is not lowered on unlike. This runs on tap,
                // outside bind's try, so a parse failure here is not caught by it.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String status;
                        String analytics_status;
                        if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1){
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            hangoutAllData.getHangoutBean().setLike_count(""+0);
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            if (Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count())>0) {
                                int count = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count());
                                hangoutAllData.getHangoutBean().setFligh_high_count("" + (count-1));
                            }
                            status = "unlike";
                            analytics_status = "unlike_Hangout";
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            hangoutAllData.getHangoutBean().setLike_count(""+1);
                            int count = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count());
                            hangoutAllData.getHangoutBean().setFligh_high_count(""+(count+1));
                            status = "like";
                            analytics_status = "like_Hangout";

                        }
                        String name = "";
                        String id = "";
                        try {
                            if (hangoutAllData.getHangoutBean().getUserBean() != null) {
                                name = hangoutAllData.getHangoutBean().getUserBean().getName() + "";
                                id = hangoutAllData.getHangoutBean().getUserBean().getId() + "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Analytics event with the status, a 'Hangout_Post' content type, the
                        // hangout id, and the owner's name and id, which are empty strings when
                        // there is no owner.
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, analytics_status
                                , "Hangout_Post",""+hangoutAllData.getHangoutBean().getId()
                                ,name,id);
                        likesText.setText("Fly High "+hangoutAllData.getHangoutBean().getFligh_high_count()+"");
                        // The second argument is a payload. This adapter does not override the
                        // payload form of onBindViewHolder, so RecyclerView rebinds the whole row
                        // from the changed model.
                        notifyItemChanged(getAdapterPosition(),getItemCount());

                        // The id must be numeric. The request takes it as an int together with
                        // 'like' or 'unlike'.
                        int hangout_id = Integer.parseInt(hangoutAllData.getHangoutBean().getId());
                        String my_like_status = "" + status;
                        Request<String> request = new HangoutLikeRequest2(new HangoutLikeResponseListener(my_like_status), new TrendingFeedErrorListener3(MyTrendingFiveAdapter.this), hangout_id, my_like_status);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                        MyApplication.mRequestQue.add(request);
                    }
                });

                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Plan-sheet arguments, in order: hangout id, the 'Hangout ' label, the
                        // owner's picture twice, the 'Explore_Trending' source, address, latitude,
                        // longitude, owner id, owner name and owner picture.
                        MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment(""+hangoutAllData.getHangoutBean().getId()
                                ,"Hangout "
                                ,hangoutAllData.getUserBean().getProfile_pic()
                                ,hangoutAllData.getUserBean().getProfile_pic()
                                ,"Explore_Trending"
                                , hangoutAllData.getHangoutBean().getLocation_address()
                                , hangoutAllData.getHangoutBean().getLatitude()
                                ,hangoutAllData.getHangoutBean().getLongitude()
                                ,hangoutAllData.getUserBean().getId()+""
                                ,hangoutAllData.getUserBean().getName()
                                ,hangoutAllData.getUserBean().getProfile_pic()
                        );

                        // The cast requires the adapter's context to be a HomeActivity. Any other
                        // context throws ClassCastException when the button is tapped.
                        memoryPlanBottomSheetFragment.show(((HomeActivity)context).getSupportFragmentManager(),memoryPlanBottomSheetFragment.getTag());


                    }
                });

                // Opens the owner's profile, with the signed-in user's stored id as 'user_id' and
                // the owner as 'friend_id'.
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                        intent.putExtra("friend_id", hangoutAllData.getUserBean().getId() + "");
                        intent.putExtra("name", hangoutAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", hangoutAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);
                    }
                });

                // With no cover path, the image the recycled holder last loaded is cleared.
                if (hangoutAllData.getHangoutBean().getCover_image() != null) {

                    Glide.with(context).load("https://www.appserver.example/" + hangoutAllData.getHangoutBean().getCover_image()).into(hangoutCover);

                } else {
                    Glide.with(context).clear(hangoutCover);
                }
                // A null datetime leaves the previous text in place. A null time, handled below,
                // clears its view instead.
                if (hangoutAllData.getHangoutBean().getDatetime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getDatetime()));
                }

                if (hangoutAllData.getHangoutBean().getTime() != null) {
                    String timeStamp = MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getTime());


                    timeText.setText(timeStamp);
                } else {
                    timeText.setText("");
                }


                // Tagged users are pulled out of the tag entries into a list of UserBean. Worked
                // counts: 6 tags show '1+', 5 show '0+', and 2 show '2'. A null or empty tag list
                // hides the strip and the more button.
                if (hangoutAllData.getHangoutBean().getTagsList() != null) {
                    friendRecycler.setVisibility(View.VISIBLE);

                    ArrayList<UserBean> tagersList = new ArrayList<>();

                    if (hangoutAllData.getHangoutBean().getTagsList().size() > 0) {


                        friendRecycler.setVisibility(View.VISIBLE);

                        for (int i = 0; i < hangoutAllData.getHangoutBean().getTagsList().size(); i++) {
                            UserBean user = hangoutAllData.getHangoutBean().getTagsList().get(i).getUserBean();
                            tagersList.add(user);
                        }

                        HangoutTagAdapter tagAdapter = new HangoutTagAdapter(context, tagersList);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        friendRecycler.setLayoutManager(layoutManager);
                        friendRecycler.setAdapter(tagAdapter);
                        tagAdapter.notifyDataSetChanged();
                        if (tagersList.size() >= 5) {
                            int count = tagersList.size() - 5;
                            moreTaggedText.setText("" + count + "+");
                        } else {

                            int count = tagersList.size();
                            moreTaggedText.setText("" + count);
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

                memoriesIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the map only when a latitude is present and is not the text
                        // 'null'; otherwise the tap does nothing.
                        if (hangoutAllData.getHangoutBean().getLatitude() != null && !hangoutAllData.getHangoutBean().getLatitude().equals("null")) {
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", "" + hangoutAllData.getHangoutBean().getLocation_address());
                            intent.putExtra("lat", "" + hangoutAllData.getHangoutBean().getLatitude());
                            intent.putExtra("lng", "" + hangoutAllData.getHangoutBean().getLongitude());
                            context.startActivity(intent);

                        }

                    }
                });

                // The title and the memory button open the same screen, passing the hangout id and
                // the hangout_type 'hang'.
                titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HangoutMemoryActivity.class);
                        intent.putExtra("hangout_id",hangoutAllData.getHangoutBean().getId());
                        intent.putExtra("hangout_type","hang");
                        context.startActivity(intent);
                    }
                });

                memoryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, HangoutMemoryActivity.class);
                        intent.putExtra("hangout_id",hangoutAllData.getHangoutBean().getId());
                        intent.putExtra("hangout_type","hang");
                        context.startActivity(intent);

                    }
                });

                // Rebuilds the tagged-user list from the current model when tapped and shows it in
                // a new sheet stored in userListSheet. Nothing opens when there are no tags.
                moreOptionsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (hangoutAllData.getHangoutBean().getTagsList() != null) {

                            ArrayList<UserBean> tagersList = new ArrayList<>();
                            for (int i = 0; i < hangoutAllData.getHangoutBean().getTagsList().size(); i++) {
                                UserBean user = hangoutAllData.getHangoutBean().getTagsList().get(i).getUserBean();
                                tagersList.add(user);
                            }

                            if (tagersList.size()>0) {

                                // Inflated with no parent and placed in a new trip-styled dialog,
                                // expanded and not hideable, like the likers sheets.
                                View viewSet = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                                userListSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                                userListSheet.setContentView(viewSet);

                                FrameLayout bottomSheet = userListSheet.findViewById(R.id.design_bottom_sheet);
                                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                                behavior.setHideable(false);
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                                userListSheet.show();


                                RecyclerView userRecycler = viewSet.findViewById(R.id.recyclerView);

                                HangoutTagedUserListAdapter userListGlobalAdapter = new HangoutTagedUserListAdapter(tagersList, context);
                                userRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                                userRecycler.setAdapter(userListGlobalAdapter);


                            }

                           }

                        }


                    });

            } catch (Exception e){

            }
        }

    }

    /**
     * Holder for muses. It keeps its own player list view and also writes it to the shared static
     * exoPlayerRecyclerView field.
     */
    public class MuseViewHolder extends RecyclerView.ViewHolder {

        public FloatingActionButton optionsButton;
        /**
         * The holder's own player list. bind uses this field, not the static field of the same
         * name.
         */
        public ExoPlayerRecyclerView exoPlayerRecyclerView;

        public MuseViewHolder(@NonNull View itemView) {
            super(itemView);
            // The static write overwrites the field for every adapter instance.
            exoPlayerRecyclerView = itemView.findViewById(R.id.exoPlayerRecyclerView);
            MyTrendingFiveAdapter.exoPlayerRecyclerView = exoPlayerRecyclerView;
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }


        /**
         * Wraps the single muse in a one-element MuseModel list, copying each field the media
         * adapter needs, and gives that list to both the player list and a new
         * MediaRecyclerAdapter.
         */
        public final void bind(MuseAllData museAllData) {

            try {

                ArrayList<MuseModel> museModelArrayList = new ArrayList<>();
                MuseModel model = new MuseModel();
                model.setId(museAllData.getId());
                model.setComments_count(museAllData.getComments_count());
                model.setPhoto(museAllData.getPhoto());
                model.setTime(museAllData.getTime());
                model.setLikes_count(museAllData.getLikes_count());
                model.setTitle(museAllData.getTitle());
                model.setTrip_count(museAllData.getTrip_count());
                model.setCountry_id(museAllData.getCountry_id());
                model.setUser_id(museAllData.getUser_id());
                model.setUserBeans(museAllData.getUserBean());
                model.setType(museAllData.getType());
                model.setUserBeanNewUserList(museAllData.getUserBeanNewUserList());
                museModelArrayList.add(model);
                // The layout manager and animator are replaced on every bind, so a recycled row
                // starts again from a fresh horizontal layout.
                exoPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                exoPlayerRecyclerView.setItemAnimator(new DefaultItemAnimator());
                //SnapHelper
                PagerSnapHelper helper = new PagerSnapHelper();
                // The snap helper makes each swipe settle on a whole page. A list that already has
                // one from an earlier bind keeps it.
                if (exoPlayerRecyclerView.getOnFlingListener() == null) {
                    helper.attachToRecyclerView(exoPlayerRecyclerView);
                }
                // The player list receives the same one-element list as the adapter set on the
                // next lines.
                exoPlayerRecyclerView.setMediaObjects(museModelArrayList);
                // 'Trending' is passed to the media adapter as the screen label.
                MediaRecyclerAdapter adapter = new MediaRecyclerAdapter( museModelArrayList,requestManager,context,"Trending");
                exoPlayerRecyclerView.setAdapter(adapter);

                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LocationAddress locationAddress = new LocationAddress();
                        // The plan sheet needs coordinates. The country id is geocoded if present,
                        // otherwise the country name. When no address is found, no sheet opens.
                        String strAdd = museAllData.getCountry_id()!=null ? museAllData.getCountry_id() : museAllData.getCountry();
                        Address address = locationAddress.getAddressFromLocationName(strAdd,context);

                        Objects.toString(address);
                        if (address != null) {
                            // The coordinates come from the geocoded address and are turned into
                            // strings. The place passed is the country id, even when the country
                            // name was used for the lookup.
                            MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment("" + museAllData.getId()
                                    , "Memory"
                                    , museAllData.getUserBean().getProfile_pic()
                                    , museAllData.getUserBean().getProfile_pic()
                                    , "Explore_Trending"
                                    , museAllData.getCountry_id()
                                    , "" + address.getLatitude()
                                    , "" + address.getLongitude()
                                    , "" + museAllData.getUserBean().getId()
                                    , museAllData.getUserBean().getName()
                                    , museAllData.getUserBean().getProfile_pic()
                            );

                            // The cast requires the context to be a HomeActivity, as with the
                            // other plan sheets.
                            memoryPlanBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());

                        }

                    }
                });

            } catch (Exception e) {
            }


        }



    }

    /**
     * Card for text messages (view type 6). It shows the message text, location, author, time,
     * fly-high avatars and latest commenters, with links to the comments.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public final MyTrendingFiveAdapter adapter = MyTrendingFiveAdapter.this;

        public RecyclerView latestCommentRecycler;
        public ImageView userProfileImage;
        public TextView nameText;
        public TextView timeText;
        public TextView messageText;
        public TextView locationText;
        public RelativeLayout commentLayout;
        public MaterialButton viewAllButton;
        public RecyclerView flyHighRecycler;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            timeText = itemView.findViewById(R.id.timeTv);
            messageText = itemView.findViewById(R.id.messageTv);
            locationText = itemView.findViewById(R.id.locationTv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);




        }

        /**
         * Fills the row from a ping. The empty catch at the end stops binding at the first
         * exception and logs nothing.
         */
        private void bind(PingAllData pingAllData) {

            try {


                messageText.setText(pingAllData.getMessage());
                locationText.setText(pingAllData.getLocation());

                nameText.setOnClickListener(new MessageProfileClickListener(this, pingAllData));

                try {
                    if (pingAllData.getUserBeanNewUserList() != null && pingAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, pingAllData.getUserBeanNewUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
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
                        RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, pingAllData.getLatestCommentedUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (pingAllData.getUserBean() != null) {
                    Glide.with(context).load("https://www.appserver.example/" + pingAllData.getUserBean().getProfile_pic())
                            .placeholder(R.drawable.ic_no_profile).into(userProfileImage);
                }
                if (pingAllData.getUserBean().getName() != null) {
                    nameText.setText(pingAllData.getUserBean().getName());
                }

                if (pingAllData.getTime() != null) {
                    // Messages use convertTripDateTime, while the trip and hangout cards format
                    // their post time with convertChatDateTime.
                    timeText.setText(MyUtils.convertTripDateTime(pingAllData.getTime()));
                }

                viewAllButton.setOnClickListener(new MessageCommentClickListener(this, pingAllData));

                // The comment area uses MessageCommentLayoutClickListener, which passes both the
                // id and the ping type to the comments screen.
                commentLayout.setOnClickListener(new MessageCommentLayoutClickListener(this, pingAllData));


            } catch (Exception e) {
            }

        }

    }

    /**
     * Card for trips without dates (view type 5). It shows the cover, owner and holiday location,
     * with like and been-there toggles, comments, sharing and an options sheet. It keeps its own
     * likesSheet and likesPage for its likers sheet.
     */
    public class NewUnspecifiedViewHolder extends RecyclerView.ViewHolder {
        public BottomSheetDialog likesSheet;
        public int likesPage = 1;
        public ImageView coverImage;
        public CircularImageView userProfileImage;
        public TextView nameText;
        public TextView titleText;
        public TextView locationText;
        public TextView dateTimeText;
        public FloatingActionButton optionsButton;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public LinearLayout shareLayout;
        public RelativeLayout mainContainer;
        public ImageView memoriesIcon;
        public RecyclerView flyHighRecycler;
        public TextView beenThereText;
        public ImageView beenThereIcon;
        public RecyclerView latestCommentRecycler;


        public NewUnspecifiedViewHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv1);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationtv1);
            dateTimeText = itemView.findViewById(R.id.date_time);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            TextView timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            CircularImageView commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
             mainContainer = itemView.findViewById(R.id.main_content_container);
             memoriesIcon = itemView.findViewById(R.id.memories);


             flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);

             beenThereText = itemView.findViewById(R.id.been_thereTv);

             beenThereIcon = itemView.findViewById(R.id.been_thereIv);

            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);

        }

        /**
         * Loads one page of trip likers into this holder's own sheet. It uses the same endpoint
         * and retry policy as the adapter's loadTripLikes, but with TripLikesRequest and its own
         * listeners.
         */
        public final void loadTripLikeUsers(Context context, String trip_id, ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int page, UserLikesListAdapter adapter54) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request stringRequest = new TripLikesRequest("https://www.appserver.example/api/user/get-trip-likes/" + trip_id + "?page=" + page, new TripLikesListener2(progressBar, noDataTv, users, adapter54), new TripLikesErrorListener(context, progressBar));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(stringRequest);

        }

        /**
         * Binds an unspecified trip. One catch, which only logs, wraps the body, so the first
         * exception ends the setup.
         */
        public final void bindTrip(TripAllData dashBoardAllData) {
            try {
                if (dashBoardAllData != null) {

                    
                    // The memories icon opens the trip's timeline, passing the trip id as a
                    // string.
                    memoriesIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TripTimeLineActivity.class);
                            intent.putExtra("trip_id", dashBoardAllData.getId() + "");
                            context.startActivity(intent);
                        }
                    });

                    // A null cover skips the load and leaves the recycled image. The zoom listener
                    // below checks the same value.
                    if (dashBoardAllData.getCover_img() != null) {
                        Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getCover_img()).into(coverImage);
                    }

                    try {
                        if (dashBoardAllData.getUserBeanNewUserList() != null && dashBoardAllData.getUserBeanNewUserList().size() > 0) {
                            flyHighRecycler.setVisibility(View.VISIBLE);
                            RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, dashBoardAllData.getUserBeanNewUserList());
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighRecycler.setLayoutManager(layoutManager);
                            flyHighRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            flyHighRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (dashBoardAllData.getLatestCommentedUserList() != null && dashBoardAllData.getLatestCommentedUserList().size() > 0) {
                            latestCommentRecycler.setVisibility(View.VISIBLE);
                            RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, dashBoardAllData.getLatestCommentedUserList());
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            latestCommentRecycler.setLayoutManager(layoutManager);
                            latestCommentRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            latestCommentRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Opens the zoom screen with a one-image list and a starting index of 0.
                    coverImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (dashBoardAllData.getCover_img() != null) {

                                //cover img
                                ArrayList<String> strings = new ArrayList<>();

                                strings.add("https://www.appserver.example/" + dashBoardAllData.getCover_img());

                                Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                                intent.putStringArrayListExtra("images", strings);
                                intent.putExtra("pos", 0);
                                context.startActivity(intent);

                            }

                        }
                    });


                    if (dashBoardAllData.getUserBean() != null) {
                        Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getUserBean().getProfile_pic()).into(userProfileImage);
                    }

                    beenThereIcon.setClickable(!dashBoardAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));


                    // The title and the name are set only when present, so a missing value leaves
                    // the recycled text.
                    if (dashBoardAllData.getTitle() != null) {
                        titleText.setText(dashBoardAllData.getTitle());
                    }

                    if (dashBoardAllData.getUserBean() != null) {
                        nameText.setText(dashBoardAllData.getUserBean().getName());
                    }

                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", dashBoardAllData.getUserBean().getId() + "");
                            intent.putExtra("name", dashBoardAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", dashBoardAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });

                    // Undated trips show the holiday location instead of start and end places.
                    if (dashBoardAllData.getHoliday_location() != null) {
                        locationText.setText(dashBoardAllData.getHoliday_location());
                    }

                    if (dashBoardAllData.getTime() != null) {
                        dateTimeText.setText(MyUtils.convertChatDateTime("" + dashBoardAllData.getTime()));
                    }

                    titleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", dashBoardAllData.getUserBean().getId() + "");
                            intent.putExtra("name", dashBoardAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", dashBoardAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });

                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", dashBoardAllData.getUserBean().getId() + "");
                            intent.putExtra("name", dashBoardAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", dashBoardAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });

                    // The arguments are read at the moment of the tap, so the sheet gets the
                    // current model and adapter position; mainContainer is handed over as well.
                    // The context must be a HomeActivity for the cast.
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment(
                                    "" + dashBoardAllData.getId()
                                    , getAdapterPosition()
                                    , "" + dashBoardAllData.getTitle()
                                    , dashBoardAllData.getDescription() + ""
                                    , dashBoardAllData.getDescription() + ""
                                    , "" + dashBoardAllData.getStart_location()
                                    ,dashBoardAllData.getEnd_location()
                                    ,dashBoardAllData.getUserBean().getProfile_pic()
                                    ,dashBoardAllData.getCover_img()
                                    ,"Explore_Unspecified"
                                    ,""+dashBoardAllData.getStart_time()
                                    ,""+dashBoardAllData.getEnd_time()
                                    ,dashBoardAllData.getStart_lat()
                                    ,dashBoardAllData.getStart_lng()
                                    ,dashBoardAllData.getEnd_lat()
                                    ,dashBoardAllData.getEnd_lng()
                                    ,""+dashBoardAllData.getUserBean().getId()
                                    ,dashBoardAllData.getUserBean().getName()
                                    ,dashBoardAllData.getUserBean().getProfile_pic()
                                    ,dashBoardAllData.getHoliday_location()
                                    , dashBoardAllData.getHoliday_lat()
                                    , dashBoardAllData.getHoliday_long()
                                    ,mainContainer
                            );
                            tripBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
                        }
                    });

                    // The share text is read from the model bound to this holder.
                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The text is a heading, two newlines, then the owner's name, the end
                            // place, the start place and the start time run through
                            // convertTripDateTime. It is shared together with the cover image
                            // path.
                            String msg = "Dralevio" + "\n" + "\n"
                                    +dashBoardAllData.getUserBean().getName()
                                    + " is going to " +  dashBoardAllData.getEnd_location()
                                    + " form " + dashBoardAllData.getStart_location()+
                                    " at " + MyUtils.convertTripDateTime(dashBoardAllData.getStart_time());


                            MyUtils.shareItem(context,dashBoardAllData.getCover_img(),msg);


                        }
                    });

                    viewAllButton.setText("View All " + dashBoardAllData.getComment_count());
                    likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count());

                    // Inside this holder, showBottonSheet resolves to the holder's own method
                    // declared below, so this sheet uses loadTripLikeUsers and the holder's
                    // likesPage. The been-there text calls the adapter's sheet, because the holder
                    // declares no method of that name.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showBottonSheet(context, "" + dashBoardAllData.getId());

                        }
                    });

                    beenThereText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showBottonSheetBeenThere(context, "" + dashBoardAllData.getId());

                        }
                    });

                    beenThereText.setText("Been there "+dashBoardAllData.getBeen_there_user_count());

                    // The been-there state is compared as text and the like state below as a
                    // parsed int; in both, '1' means set.
                    if (dashBoardAllData.getBeen_there_count().equals("1")){
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                    }else {
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                    }

                    if (Integer.parseInt(dashBoardAllData.getIs_liked_count()) == 1) {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            intent.putExtra("title", "" + dashBoardAllData.getTitle());
                            intent.putExtra("trip_id", "" + dashBoardAllData.getId());
                            context.startActivity(intent);
                        }
                    });

                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            intent.putExtra("title", "" + dashBoardAllData.getTitle());
                            intent.putExtra("trip_id", "" + dashBoardAllData.getId());
                            context.startActivity(intent);
                        }
                    });

                    // Trace: liked with 7 fly-highs becomes is_liked '0', count '6', status
                    // 'unlike_trip'; not liked with 7 becomes '1', '8', 'like_trip'. An
                    // already-zero count stays at 0. The model changes first, so the rebind from
                    // notifyItemChanged shows the new values.
                    likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String status;
                            if (Integer.parseInt(dashBoardAllData.getIs_liked_count()) == 1) {
                                dashBoardAllData.setIs_liked_count("" + 0);
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                if (Integer.parseInt(dashBoardAllData.getFligh_high_count())>0){
                                    dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count())-1) + "");
                                }
                                else {
                                    dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count())) + "");
                                }

                                status = "unlike_trip";

                            } else {
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                dashBoardAllData.setIs_liked_count("" + 1);
                                dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count()) + 1) + "");
                                status = "like_trip";
                            }
                            String name = "";
                            String id = "";
                            try {
                                if (dashBoardAllData.getUserBean() != null) {
                                    name = dashBoardAllData.getUserBean().getName() + "";
                                    id = dashBoardAllData.getUserBean().getId() + "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Logged as 'Trip_Less_Post' with the trip id and the owner's details,
                            // or empty strings when there is no owner.
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, status
                                    , "Trip_Less_Post",dashBoardAllData.getId() + ""
                                    ,name,id);
                            likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count() + "");
                            notifyItemChanged(getAdapterPosition(), getItemCount());

                            // The trip id must be numeric. tripLike sends the status and reports
                            // errors to the adapter's error listener.
                            tripLike(MyTrendingFiveAdapter.this, Integer.parseInt(dashBoardAllData.getId()), "" + status);
                        }
                    });

                    // The same pattern for been there. Set with 3 users becomes count '0', users
                    // '2', status 'not_been_there'; unset with 3 becomes '1', '4', 'been_there'. A
                    // user count of zero is never lowered.
                    beenThereIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String status;
                            if (Integer.parseInt(dashBoardAllData.getBeen_there_count()) == 1) {
                                dashBoardAllData.setBeen_there_count("" + 0);
                                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                                if (Integer.parseInt(dashBoardAllData.getBeen_there_user_count())>0){
                                    dashBoardAllData.setBeen_there_user_count((Integer.parseInt(dashBoardAllData.getBeen_there_user_count())-1) + "");
                                }
                                else {
                                    dashBoardAllData.setBeen_there_user_count((Integer.parseInt(dashBoardAllData.getBeen_there_user_count())) + "");
                                }

                                status = "not_been_there";

                            } else {
                                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                                dashBoardAllData.setBeen_there_count("" + 1);
                                dashBoardAllData.setBeen_there_user_count((Integer.parseInt(dashBoardAllData.getBeen_there_user_count()) + 1) + "");
                                status = "been_there";
                            }
                            String name = "";
                            String id = "";
                            try {
                                if (dashBoardAllData.getUserBean() != null) {
                                    name = dashBoardAllData.getUserBean().getName() + "";
                                    id = dashBoardAllData.getUserBean().getId() + "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MyUtils.FirebaseAnalyticsActionventBeenThere(analytics, status
                                    , "Trip_BeenThere_Post",dashBoardAllData.getId() + ""
                                    ,name,id);
                            beenThereText.setText("Been there " + dashBoardAllData.getBeen_there_user_count() + "");
                            notifyItemChanged(getAdapterPosition(), getItemCount());

                            // beenThere queues the request with the same status string that was
                            // sent to analytics.
                            beenThere(MyTrendingFiveAdapter.this, Integer.parseInt(dashBoardAllData.getId()), status);
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * A holder-level copy of the adapter's likes sheet. The layout and paging are the same,
         * but the page counter is this holder's likesPage and pages load through
         * loadTripLikeUsers.
         */
        public void showBottonSheet( Context context, String trip_id){
            likesPage = 1;
            final ProgressBar[] progressBar = new ProgressBar[1];
            TextView noDataTv;

            View view = LayoutInflater.from( context).inflate(R.layout.trip_memory_likes_layout, null);
            likesSheet = new BottomSheetDialog( context, R.style.BottomSheetDialogThemeTrip);
            likesSheet.setContentView(view);

            FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setHideable(false);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            likesSheet.show();

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            progressBar[0] = view.findViewById(R.id.progressBar);
            noDataTv = view.findViewById(R.id.noDataTv);

            List<UserBean> users = new ArrayList<>();
            UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            loadTripLikeUsers( context, trip_id, progressBar[0], users, noDataTv, likesPage, adapter);

            // A scroll callback with the last row visible advances this holder's likesPage by
            // one, once per list size.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                private int lastRequestedSize = -1;

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                        lastRequestedSize = users.size();
                        likesPage += 1;
                        loadTripLikeUsers( context, trip_id, progressBar[0], users, noDataTv, likesPage, adapter);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }


    }

    /**
     * Card for audio memories (view type 4). It shows the owner, location, text, time and fly-high
     * avatars, with a like toggle, comment links, sharing and playback buttons.
     */
    public final class AudioMemoryHolder extends RecyclerView.ViewHolder {

        public BottomSheetDialog likesSheet;
        public int likesPage = 1;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView locationText;
        public TextView postText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public FloatingActionButton stopButton;
        public FloatingActionButton muteButton;
        public FloatingActionButton repeatButton;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        public RecyclerView flyHighRecycler;

        public AudioMemoryHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout mainLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            FloatingActionButton playButton = itemView.findViewById(R.id.play_audio_button);
            stopButton = itemView.findViewById(R.id.stop_audio_button);
            muteButton = itemView.findViewById(R.id.mute_audio_button);
            repeatButton = itemView.findViewById(R.id.repeat_audio_button);
            CircularSeekBar audioProgressBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            TextView startTime = itemView.findViewById(R.id.start_time_text_view);
            TextView endTime = itemView.findViewById(R.id.total_time_text_view);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);





        }


        /**
         * Fetches one page of a memory's likers. The audio, video and image holders each declare
         * this same method with the same endpoint.
         */
        public final void loadMemoryLikeUsers(Context context, String trip_id, ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int page, UserLikesListAdapter adapter54) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request stringRequest = new AuthenticatedStringRequest("https://www.appserver.example/api/user/get-memory-likes/" + trip_id + "?page=" + page, new BeenThereUsersResponseListener(progressBar, noDataTv, users, adapter54), new BeenThereUsersErrorListener(context, progressBar));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(stringRequest);

        }

        /**
         * Binds an audio memory. No try surrounds this method, so an exception here, for example
         * from a non-numeric user id, leaves both this method and onBindViewHolder.
         */
        public final void bindMemory(MemoryAllData dashBoardAllData) {

            if (dashBoardAllData != null) {
                // The options button shows only on the signed-in user's own memories. Both ids are
                // parsed as ints, so '007' and '7' count as equal.
                if (Integer.parseInt(dashBoardAllData.getUser_id()) != Integer.parseInt(MyApplication.
                        sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                }else {
                    optionsButton.setVisibility(View.VISIBLE);
                }

                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens with the memory id, the position at the time of the tap and the
                        // file-type code 'a', the same code that selected this holder.
                        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment("" + dashBoardAllData.getId(),getAdapterPosition(),"a");
                        memoryOptionsFragment.show(((HomeActivity)context).getSupportFragmentManager(),memoryOptionsFragment.getTag());
                    }
                });


                // Both the author avatar and the comment-box avatar show the memory owner's
                // picture, with the default picture as placeholder.
                Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getUserBean().
                        getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);

                Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getUserBean()
                        .getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                try {
                    if (dashBoardAllData.getUserBeanNewUserList() != null && dashBoardAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, dashBoardAllData.getUserBeanNewUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
                        flyHighRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                stopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "stop playing ", Toast.LENGTH_SHORT).show();
                    }
                });

                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

                repeatButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                locationText.setText(dashBoardAllData.getLocation());
                postText.setText(dashBoardAllData.getPost_text());
                nameText.setText(dashBoardAllData.getUserBean().getName());

                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                        intent.putExtra("friend_id", dashBoardAllData.getUserBean().getId() + "");
                        intent.putExtra("name", dashBoardAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", dashBoardAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);
                    }
                });

                timeText.setText(MyUtils.convertTripDateTime(dashBoardAllData.getTime()));
                viewAllButton.setText("View All " + dashBoardAllData.getComment_count() + "");

                likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count());

                // Opens a likers sheet for this memory. It resets the holder's likesPage to 1,
                // loads page 1, and leaves paging to an AudioLikesScrollListener bound to this
                // holder and the new list.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context sheetContext = context;
                        String memory_id = dashBoardAllData.getId() + "";
                        likesPage = 1;
                        View view = LayoutInflater.from(sheetContext).inflate(R.layout.trip_memory_likes_layout, null);
                        likesSheet = new BottomSheetDialog(sheetContext, R.style.BottomSheetDialogThemeTrip);
                        likesSheet.setContentView(view);

                        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setHideable(false);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        likesSheet.show();

                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        ProgressBar progressBar = view.findViewById(R.id.progressBar);
                        TextView noDataTv = view.findViewById(R.id.noDataTv);

                        // A new list for each opening, shared by the sheet adapter, every load and
                        // the scroll listener.
                        ArrayList<UserBean> users = new ArrayList<>();
                        UserLikesListAdapter adapter = new UserLikesListAdapter(users, sheetContext);

                        recyclerView.setLayoutManager(new LinearLayoutManager(sheetContext, RecyclerView.VERTICAL, false));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(adapter);
                        loadMemoryLikeUsers(sheetContext, memory_id, progressBar, users, noDataTv, likesPage, adapter);

                        // The listener holds the holder itself rather than a copy of its page, so
                        // it reads and advances holder.likesPage.
                        recyclerView.setOnScrollListener(new AudioLikesScrollListener(AudioMemoryHolder.this, sheetContext, memory_id, progressBar, users, noDataTv, adapter));
                    }
                });

                if (Integer.parseInt(dashBoardAllData.getIs_liked_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // Trace: liked with 2 fly-highs becomes '0' and '1' with 'unlike_trip'; not liked
                // becomes '1' and '3' with 'like_trip'. Unlike the video and image toggles, this
                // one logs no analytics event.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String status;
                        if (Integer.parseInt(dashBoardAllData.getIs_liked_count()) == 1) {
                            dashBoardAllData.setIs_liked_count("" + 0);
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            if (Integer.parseInt(dashBoardAllData.getFligh_high_count())>0){
                                dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count())-1) + "");
                            }
                            else {
                                dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count())) + "");
                            }

                            status = "unlike_trip";

                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            dashBoardAllData.setIs_liked_count("" + 1);
                            dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count()) + 1) + "");
                            status = "like_trip";
                        }

                        likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count());
                        notifyItemChanged(getAdapterPosition(), getItemCount());

                        // Memory likes go through tripLikeMemory, with the memory id parsed as an
                        // int.
                        tripLikeMemory(MyTrendingFiveAdapter.this, Integer.parseInt(dashBoardAllData.getId()), "" + status);
                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        intent.putExtra("comment_id",""+dashBoardAllData.getId());
                        context.startActivity(intent);
                    }
                });

                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        intent.putExtra("comment_id",""+dashBoardAllData.getId());
                        context.startActivity(intent);
                    }
                });

                shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Shares the first document's file. A memory reaches this holder only
                        // after getItemViewType found a first document with code 'a'.
                        MyUtils.sharePostAudioVideoItem(context, dashBoardAllData.getMemoryDocBeanList().get(0).getFile(), dashBoardAllData.getPost_text());

                    }
                });
            }
        }



    }

    /**
     * Card for video memories (view type 3). It has the same parts as the audio card plus a
     * location icon and latest commenters. Its bind is wrapped in a try whose empty catch stops at
     * the first exception.
     */
    public final class VideoMemoryHolder extends RecyclerView.ViewHolder {

        public BottomSheetDialog likesSheet;
        public int likesPage = 1;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView locationText;
        public TextView postText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public ImageView locationIcon;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        public RecyclerView flyHighRecycler;
        public RecyclerView latestCommentRecycler;

        public VideoMemoryHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout mainLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            locationIcon = itemView.findViewById(R.id.location_icon);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);

        }


        public final void loadMemoryLikeUsers(Context context, String trip_id, ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int page, UserLikesListAdapter adapter54) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            // The same memory likes request as the audio holder, filling this holder's sheet.
            Request stringRequest = new AuthenticatedStringRequest("https://www.appserver.example/api/user/get-memory-likes/" + trip_id + "?page=" + page, new BeenThereUsersResponseListener(progressBar, noDataTv, users, adapter54), new BeenThereUsersErrorListener(context, progressBar));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(stringRequest);

        }

        public final void bindMemory(MemoryAllData dashBoardAllData) {

            if (dashBoardAllData != null) {
                try {

                    // Owner-only options, compared as parsed ints. A parse failure ends bind
                    // through the empty catch.
                    if (Integer.parseInt(dashBoardAllData.getUser_id()) != Integer.parseInt(MyApplication.
                            sharedPreferences.getKey("id"))) {
                        optionsButton.setVisibility(View.GONE);
                    }else {
                        optionsButton.setVisibility(View.VISIBLE);
                    }


                    try {
                        if (dashBoardAllData.getUserBeanNewUserList() != null && dashBoardAllData.getUserBeanNewUserList().size() > 0) {
                            flyHighRecycler.setVisibility(View.VISIBLE);
                            RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, dashBoardAllData.getUserBeanNewUserList());
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighRecycler.setLayoutManager(layoutManager);
                            flyHighRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            flyHighRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (dashBoardAllData.getLatestCommentedUserList() != null && dashBoardAllData.getLatestCommentedUserList().size() > 0) {
                            latestCommentRecycler.setVisibility(View.VISIBLE);
                            RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, dashBoardAllData.getLatestCommentedUserList());
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            latestCommentRecycler.setLayoutManager(layoutManager);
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
                        public void onClick(View v) {
                        // Opens with file-type code 'v', the code that selected this holder.
                        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment("" + dashBoardAllData.getId(),getAdapterPosition(),"v");
                        memoryOptionsFragment.show(((HomeActivity)context).getSupportFragmentManager(),memoryOptionsFragment.getTag());
                        }
                    });

                    if (dashBoardAllData.getUserBean() != null) {
                        Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getUserBean().
                                getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);

                        Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getUserBean()
                                .getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                    }

                    // The location and its icon appear only for a real value; null or the text
                    // 'null' hides them. The post text below follows the same rule.
                    if (dashBoardAllData.getLocation() != null && !dashBoardAllData.getLocation().equals("null")) {
                        locationText.setVisibility(View.VISIBLE);
                        locationIcon.setVisibility(View.VISIBLE);
                        locationText.setText(dashBoardAllData.getLocation());

                    } else {
                        locationText.setVisibility(View.GONE);
                        locationIcon.setVisibility(View.GONE);
                    }

                    if (dashBoardAllData.getPost_text() != null && !dashBoardAllData.getPost_text().equals("null")) {
                        postText.setVisibility(View.VISIBLE);
                        postText.setText(dashBoardAllData.getPost_text());
                    } else {
                        postText.setVisibility(View.GONE);

                    }


                    if (dashBoardAllData.getUserBean().getName() != null) {
                        nameText.setText(dashBoardAllData.getUserBean().getName());
                    }

                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", dashBoardAllData.getUserBean().getId() + "");
                            intent.putExtra("name", dashBoardAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", dashBoardAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });

                    timeText.setText(MyUtils.convertTripDateTime(dashBoardAllData.getTime()));
                    viewAllButton.setText("View All " + dashBoardAllData.getComment_count());
                    likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count());

                    // The same likers sheet as on the audio card, paged by a
                    // VideoLikesScrollListener on this holder.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context sheetContext = context;
                            String memory_id = dashBoardAllData.getId() + "";
                            likesPage = 1;
                            View view = LayoutInflater.from(sheetContext).inflate(R.layout.trip_memory_likes_layout, null);
                            likesSheet = new BottomSheetDialog(sheetContext, R.style.BottomSheetDialogThemeTrip);
                            likesSheet.setContentView(view);

                            FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                            behavior.setHideable(false);
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                            likesSheet.show();

                            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                            ProgressBar progressBar = view.findViewById(R.id.progressBar);
                            TextView noDataTv = view.findViewById(R.id.noDataTv);

                            ArrayList<UserBean> users = new ArrayList<>();
                            UserLikesListAdapter adapter = new UserLikesListAdapter(users, sheetContext);

                            recyclerView.setLayoutManager(new LinearLayoutManager(sheetContext, RecyclerView.VERTICAL, false));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(adapter);
                            loadMemoryLikeUsers(sheetContext, memory_id, progressBar, users, noDataTv, likesPage, adapter);

                            recyclerView.setOnScrollListener(new VideoLikesScrollListener(VideoMemoryHolder.this, sheetContext, memory_id, progressBar, users, noDataTv, adapter));
                        }
                    });

                    if (Integer.parseInt(dashBoardAllData.getIs_liked_count()) == 1) {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    // Trace: liked with 10 fly-highs becomes '0' and '9', 'unlike_trip', analytics
                    // 'unlike_Memory_Video'; not liked becomes '1' and '11', 'like_trip',
                    // 'like_Memory_Video'. The server status keeps the trip wording, while
                    // analytics names the memory video.
                    likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String status;
                            String analytics_status;
                            if (Integer.parseInt(dashBoardAllData.getIs_liked_count()) == 1) {
                                dashBoardAllData.setIs_liked_count("" + 0);
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                if (Integer.parseInt(dashBoardAllData.getFligh_high_count())>0){
                                    dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count())-1) + "");
                                }
                                else {
                                    dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count())) + "");
                                }

                                status = "unlike_trip";
                                analytics_status ="unlike_Memory_Video";
                            } else {
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                dashBoardAllData.setIs_liked_count("" + 1);
                                dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count()) + 1) + "");

                                analytics_status = "like_Memory_Video";
                                status = "like_trip";
                            }
                            String name = "";
                            String id = "";
                            try {
                                if (dashBoardAllData.getUserBean() != null) {
                                    name = dashBoardAllData.getUserBean().getName() + "";
                                    id = dashBoardAllData.getUserBean().getId() + "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, analytics_status
                                    , "Memory_Video_Post",dashBoardAllData.getId() + ""
                                    ,name,id);
                            likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count());
                            notifyItemChanged(getAdapterPosition(), getItemCount());

                            tripLikeMemory(MyTrendingFiveAdapter.this, Integer.parseInt(dashBoardAllData.getId()), "" + status);
                        }
                    });

                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id",""+dashBoardAllData.getId());
                            context.startActivity(intent);
                        }
                    });

                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id",""+dashBoardAllData.getId());
                            context.startActivity(intent);
                        }
                    });

                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Shares the first document, which getItemViewType required to exist
                            // with code 'v'.
                            MyUtils.sharePostAudioVideoItem(context, dashBoardAllData.getMemoryDocBeanList().get(0).getFile(), dashBoardAllData.getPost_text());

                        }
                    });
                } catch (Exception e) {
                }
            }
        }



    }

    /**
     * Card for image memories (view type 2). It has a slider over every document, hashtag and trip
     * links, owner, location, text, fly-high avatars and latest commenters, with a like toggle,
     * plan sheet, comment links and sharing.
     */
    public final class ImageMemoryHolder extends RecyclerView.ViewHolder {

        public BottomSheetDialog likesSheet;
        public int likesPage = 1;
        public SliderView imageSlider;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView locationText;
        public TextView postText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        public ImageView locationIcon;
        public TextView tripNameText;
        public TextView hashTagText;
        public RecyclerView flyHighRecycler;
        public RecyclerView latestCommentRecycler;

        public ImageMemoryHolder(@NonNull View itemView) {
            super(itemView);

            imageSlider = itemView.findViewById(R.id.sliderView);
            LinearLayout mainLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            locationIcon = itemView.findViewById(R.id.location_icon);
            tripNameText = itemView.findViewById(R.id.trip_name);
            hashTagText = itemView.findViewById(R.id.hash_tag);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);

        }


        public final void loadMemoryLikeUsers(Context context, String trip_id, ProgressBar progressBar, List<UserBean> users, TextView noDataTv, int page, UserLikesListAdapter adapter54) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request stringRequest = new AuthenticatedStringRequest("https://www.appserver.example/api/user/get-memory-likes/" + trip_id + "?page=" + page, new BeenThereUsersResponseListener(progressBar, noDataTv, users, adapter54), new BeenThereUsersErrorListener(context, progressBar));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(stringRequest);

        }

        public final void bindMemory(MemoryAllData dashBoardAllData) {

            try {
            // Binds only when both the memory and its owner are present; otherwise the row keeps
            // its recycled content.
            if (dashBoardAllData != null && dashBoardAllData.getUserBean()!=null){

            try {
                // Traced hashtag labels: 'Things to do' with country 'Spain' gives '#Things to do
                // In Spain'; 'Food' with 'Spain' gives '#Food Of Spain'; no tag gives '#Spain'; no
                // country gives '#Food'; neither hides the label. The text 'null' counts as
                // missing.
                if (dashBoardAllData.getHastag()!=null && !dashBoardAllData.getHastag().equals("null") && dashBoardAllData.getCountryname()!=null && !dashBoardAllData.getCountryname().equals("null")) {

                    hashTagText.setVisibility(View.VISIBLE);
                    if ( dashBoardAllData.getHastag().equalsIgnoreCase("Things to do")) {
                        hashTagText.setText("#"+dashBoardAllData.getHastag()+" In "+dashBoardAllData.getCountryname());
                    }
                    else {
                        hashTagText.setText("#"+dashBoardAllData.getHastag()+" Of "+dashBoardAllData.getCountryname());
                    }
                } else {
                    if ((dashBoardAllData.getHastag()==null || dashBoardAllData.getHastag().equals("null")) && dashBoardAllData.getCountryname()!=null && !dashBoardAllData.getCountryname().equals("null")) {
                        hashTagText.setVisibility(View.VISIBLE);
                        hashTagText.setText("#"+dashBoardAllData.getCountryname());
                    }
                    else {
                        if (dashBoardAllData.getHastag()!=null && !dashBoardAllData.getHastag().equals("null") && (dashBoardAllData.getCountryname()==null || dashBoardAllData.getCountryname().equals("null"))) {
                            hashTagText.setVisibility(View.VISIBLE);
                            hashTagText.setText("#"+dashBoardAllData.getHastag());
                        }
                        else
                        hashTagText.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                hashTagText.setVisibility(View.GONE);
            }

            hashTagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the hashtag screen with the country code as text and the raw country
                    // name and tag. The listener is set even when the label is hidden.
                    context.startActivity(new Intent(context, HashDataActivity.class).putExtra("code",""+dashBoardAllData.getCountry_code()).putExtra("cname",dashBoardAllData.getCountryname()).putExtra("hash",dashBoardAllData.getHastag()));
                }
            });

            try {
                if (dashBoardAllData.getUserBeanNewUserList() != null && dashBoardAllData.getUserBeanNewUserList().size() > 0) {
                    flyHighRecycler.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, dashBoardAllData.getUserBeanNewUserList());
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    flyHighRecycler.setLayoutManager(layoutManager);
                    flyHighRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    flyHighRecycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (dashBoardAllData.getLatestCommentedUserList() != null && dashBoardAllData.getLatestCommentedUserList().size() > 0) {
                    latestCommentRecycler.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, dashBoardAllData.getLatestCommentedUserList());
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    latestCommentRecycler.setLayoutManager(layoutManager);
                    latestCommentRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    latestCommentRecycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // The trip link shows when trip_id is present and is neither the text 'null' nor
                // '1', and a trip object exists. Tapping it opens that trip's timeline.
                if (dashBoardAllData.getTrip_id()!=null && !dashBoardAllData.getTrip_id().equals("null")) {
                    if (dashBoardAllData.getTrip() != null && !dashBoardAllData.getTrip_id().equals("1")) {

                        tripNameText.setVisibility(View.VISIBLE);
                        tripNameText.setText(dashBoardAllData.getTrip().getTitle());

                        tripNameText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, TripTimeLineActivity.class);
                                intent.putExtra("trip_id", "" + dashBoardAllData.getTrip().getId());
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


                // Opens the plan sheet with this memory's place and coordinates.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment("" + dashBoardAllData.getId()
                                , "Memory"
                                , dashBoardAllData.getUserBean().getProfile_pic()
                                , dashBoardAllData.getUserBean().getProfile_pic()
                                , "Explore_Trending"
                                , dashBoardAllData.getLocation()
                                , dashBoardAllData.getLat()
                                , dashBoardAllData.getLng()
                                , "" + dashBoardAllData.getUserBean().getId()
                                , dashBoardAllData.getUserBean().getName()
                                , dashBoardAllData.getUserBean().getProfile_pic()
                        );

                        memoryPlanBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());

                    }
                });




                // Builds one full image address per document, in document order, for the slider.
                List<String> listImage = new ArrayList<>();
                for (int i = 0; i < dashBoardAllData.getMemoryDocBeanList().size(); i++) {
                    listImage.add("https://www.appserver.example/" + dashBoardAllData.getMemoryDocBeanList().get(i).getFile());
                }

                // A new slider adapter is set on every bind, so a recycled row shows this memory's
                // images.
                SliderAdapterExample adapter = new SliderAdapterExample(context, listImage);

                imageSlider.setSliderAdapter(adapter);

                imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                imageSlider.setAutoCycleDirection(2);

                // Indicator colours: white for the current image, gray for the others.
                imageSlider.setIndicatorSelectedColor(Color.WHITE);
                imageSlider.setIndicatorUnselectedColor(Color.GRAY);

                if (dashBoardAllData.getUserBean() != null) {


                    Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getUserBean().
                            getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);

                    Glide.with(context).load("https://www.appserver.example/" + dashBoardAllData.getUserBean()
                            .getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                }

                // The plan-sheet button is shown only together with a location, since the sheet
                // opens with this memory's place and coordinates.
                if (dashBoardAllData.getLocation() != null && !dashBoardAllData.getLocation().equals("null")) {

                    locationText.setVisibility(View.VISIBLE);
                    locationIcon.setVisibility(View.VISIBLE);
                    locationText.setText(dashBoardAllData.getLocation());
                    optionsButton.setVisibility(View.VISIBLE);

                } else {
                    locationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                    optionsButton.setVisibility(View.GONE);
                }

                if (dashBoardAllData.getPost_text() != null && !dashBoardAllData.getPost_text().equals("null")) {

                    postText.setVisibility(View.VISIBLE);
                    postText.setText(dashBoardAllData.getPost_text());

                } else {
                    postText.setVisibility(View.GONE);

                }

                if (dashBoardAllData.getUserBean().getName() != null) {
                    nameText.setText(dashBoardAllData.getUserBean().getName());
                }

                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                        intent.putExtra("friend_id", dashBoardAllData.getUserBean().getId() + "");
                        intent.putExtra("name", dashBoardAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", dashBoardAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);
                    }
                });

                if (dashBoardAllData.getTime() != null) {
                    timeText.setText(MyUtils.convertTripDateTime(dashBoardAllData.getTime()));
                }
                viewAllButton.setText("View All " + dashBoardAllData.getComment_count());
                likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count());

                if (Integer.parseInt(dashBoardAllData.getIs_liked_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // Trace: liked with 1 fly-high becomes '0' and '0', 'unlike_trip', analytics
                // 'unlike_Memory'; not liked with 0 becomes '1' and '1', 'like_trip',
                // 'like_Memory'.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String status;
                        String analytics_status;
                        if (Integer.parseInt(dashBoardAllData.getIs_liked_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            dashBoardAllData.setIs_liked_count("" + 0);
                            if (Integer.parseInt(dashBoardAllData.getFligh_high_count())>0){
                                dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count())-1) + "");
                            }
                            else {
                                dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count())) + "");
                            }

                            status = "unlike_trip";
                            analytics_status ="unlike_Memory";
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            dashBoardAllData.setIs_liked_count("" + 1);
                            dashBoardAllData.setFligh_high_count((Integer.parseInt(dashBoardAllData.getFligh_high_count()) + 1) + "");

                            analytics_status = "like_Memory";
                            status = "like_trip";
                        }
                        String name = "";
                        String id = "";
                        try {
                            if (dashBoardAllData.getUserBean() != null) {
                                name = dashBoardAllData.getUserBean().getName() + "";
                                id = dashBoardAllData.getUserBean().getId() + "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, analytics_status
                                , "Memory_Images_Post", dashBoardAllData.getId() + ""
                                , name, id);
                        likesText.setText("Fly High " + dashBoardAllData.getFligh_high_count());
                        notifyItemChanged(getAdapterPosition(), getItemCount());

                        tripLikeMemory(MyTrendingFiveAdapter.this, Integer.parseInt(dashBoardAllData.getId()), "" + status);
                    }
                });


                // The same likers sheet as on the audio and video cards, paged by an
                // ImageLikesScrollListener on this holder.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context sheetContext = context;
                        String memory_id = dashBoardAllData.getId() + "";
                        likesPage = 1;
                        View view = LayoutInflater.from(sheetContext).inflate(R.layout.trip_memory_likes_layout, null);
                        likesSheet = new BottomSheetDialog(sheetContext, R.style.BottomSheetDialogThemeTrip);
                        likesSheet.setContentView(view);

                        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setHideable(false);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        likesSheet.show();

                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        ProgressBar progressBar = view.findViewById(R.id.progressBar);
                        TextView noDataTv = view.findViewById(R.id.noDataTv);

                        ArrayList<UserBean> users = new ArrayList<>();
                        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(users, sheetContext);

                        recyclerView.setLayoutManager(new LinearLayoutManager(sheetContext, RecyclerView.VERTICAL, false));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(likesAdapter);
                        loadMemoryLikeUsers(sheetContext, memory_id, progressBar, users, noDataTv, likesPage, likesAdapter);

                        recyclerView.setOnScrollListener(new ImageLikesScrollListener(ImageMemoryHolder.this, sheetContext, memory_id, progressBar, users, noDataTv, likesAdapter));
                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        intent.putExtra("comment_id",""+dashBoardAllData.getId());
                        context.startActivity(intent);
                    }
                });

                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        intent.putExtra("comment_id",""+dashBoardAllData.getId());
                        context.startActivity(intent);
                    }
                });

                shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Shares only the first image, together with the post text.
                        MyUtils.sharePostImageItem(context, dashBoardAllData.getMemoryDocBeanList().get(0).getFile(), dashBoardAllData.getPost_text());

                    }
                });

            } }catch (Exception e){

            }


        }


    }

    /**
     * Card for hangout memories (view type 9). It has an image slider, owner, post text and time,
     * fly-high avatars and latest commenters from the parent hangout, a like toggle, comments and
     * a likers sheet.
     */
    public final class HangoutMemoryHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView postText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public SliderView imageSlider;
        public ImageView likeIcon;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public TextView locationText;
        public RecyclerView flyHighRecycler;
        public RecyclerView latestCommentRecycler;

        public HangoutMemoryHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            imageSlider = itemView.findViewById(R.id.sliderView);
            likeIcon = itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            locationText = itemView.findViewById(R.id.locationTv);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);



        }

        public final void bindHangoutMemory(HangoutMemoryAllData hangoutMemoryAllData) {

            if (hangoutMemoryAllData != null) {

                // The location and share areas are hidden for every row of this kind.
                locationText.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);

                // Owner-only options with the ids compared as ints. This bind has no surrounding
                // try, so a non-numeric id throws out of it.
                if (Integer.parseInt(hangoutMemoryAllData.getUser_id()) != Integer.parseInt(MyApplication.
                        sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                }else {
                    optionsButton.setVisibility(View.VISIBLE);
                }

                try {
                    // The fly-high users and latest commenters are taken from the parent hangout
                    // object, not from the memory.
                    if (hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        RecyclerView.Adapter adapter = new FlighHighUserListAdapter(context, hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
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
                        RecyclerView.Adapter adapter = new LatestCommentUserAdapter(context, hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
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
                        HangoutOptionsFragment memoryOptionsFragment = new HangoutOptionsFragment(""+hangoutMemoryAllData.getId(),getAdapterPosition(),"a");
                        // Shown through the hosting activity's fragment manager.
                        memoryOptionsFragment.show(((FragmentActivity)context).getSupportFragmentManager(),memoryOptionsFragment.getTag());
                    }
                });


                // The slider is set up only when there is at least one document.
                List<String> listImage = new ArrayList<>();
                for (int i = 0; i < hangoutMemoryAllData.getHangoutMemoryDocsList().size(); i++) {
                    listImage.add("https://www.appserver.example/" + hangoutMemoryAllData.getHangoutMemoryDocsList().get(i).getFile());
                }
                if (listImage.size() != 0) {
                    SliderAdapterExample adapter = new SliderAdapterExample(context, listImage);
                    imageSlider.setSliderAdapter(adapter);

                    imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                    imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    imageSlider.setAutoCycleDirection(2);

                    imageSlider.setIndicatorSelectedColor(Color.WHITE);
                    imageSlider.setIndicatorUnselectedColor(Color.GRAY);

                }

                // A missing owner, a null picture or the text 'null' all fall back to the default
                // picture, set directly.
                if (hangoutMemoryAllData.getUserBean() != null) {
                    if (hangoutMemoryAllData.getUserBean().getProfile_pic() != null && !hangoutMemoryAllData.getUserBean().getProfile_pic().equals("null")) {
                        Glide.with(context).load("https://www.appserver.example/" + hangoutMemoryAllData.getUserBean().
                                getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
                    } else {
                        profileImage.setImageResource(R.drawable.ic_no_profile);
                    }
                } else {
                    profileImage.setImageResource(R.drawable.ic_no_profile);
                }

                // The comment-box avatar is the signed-in user's stored picture.
                Glide.with(context).load("https://www.appserver.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                postText.setText(hangoutMemoryAllData.getPost_text());

                try {
                    if (hangoutMemoryAllData.getUserBean() != null) {
                        nameText.setText("" + hangoutMemoryAllData.getUserBean().getName());
                    } else {
                        nameText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    nameText.setText("");
                }

                timeText.setText(MyUtils.convertTripDateTime(hangoutMemoryAllData.getTime()));
                // This row keeps its like total in likes_count and the user's own state in
                // my_like_count, where any value above 0 means liked.
                likesText.setText("Fly High " + hangoutMemoryAllData.getLikes_count());

                if (Integer.parseInt(hangoutMemoryAllData.getMy_like_count()) > 0) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // Trace: my_like_count '1' with 5 likes becomes '0' and '4', status 'unlike'; '0'
                // with 5 becomes '1' and '6', 'like'. A zero total stays at 0.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String status;
                        String analytics_status;
                        if (Integer.parseInt(hangoutMemoryAllData.getMy_like_count()) > 0) {
                            hangoutMemoryAllData.setMy_like_count("" + 0);
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            if (Integer.parseInt(hangoutMemoryAllData.getLikes_count()) > 0) {
                                int count = Integer.parseInt(hangoutMemoryAllData.getLikes_count());
                                hangoutMemoryAllData.setLikes_count("" + (count - 1));
                            } else {
                                hangoutMemoryAllData.setLikes_count("" + (Integer.parseInt(hangoutMemoryAllData.getLikes_count())));
                            }

                            status = "unlike";
                            analytics_status = "unlike_Hangout_Memory";
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            hangoutMemoryAllData.setMy_like_count("" + 1);
                            int count = Integer.parseInt(hangoutMemoryAllData.getLikes_count());
                            hangoutMemoryAllData.setLikes_count("" + (count + 1));
                            analytics_status = "like_Hangout_Memory";
                            status = "like";
                        }

                        String name = "";
                        String id = "";
                        try {
                            if (hangoutMemoryAllData.getUserBean() != null) {
                                name = hangoutMemoryAllData.getUserBean().getName() + "";
                                id = hangoutMemoryAllData.getUserBean().getId() + "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, analytics_status
                                , "Hangout_Memory_Post",hangoutMemoryAllData.getId() + ""
                                ,name,id);


                        likesText.setText("Fly High " + hangoutMemoryAllData.getLikes_count());
                        notifyItemChanged(getAdapterPosition(), getItemCount());

                        // The position at the time of the tap goes to HangoutMemoryLikeRequest
                        // together with the adapter, so the request also receives the row it came
                        // from.
                        int position = getAdapterPosition();
                        int hangout_memory_id = Integer.parseInt(hangoutMemoryAllData.getId());
                        String my_like_status = "" + status;
                        Request<String> request = new HangoutMemoryLikeRequest(MyTrendingFiveAdapter.this, new HangoutLikeResponseListener(my_like_status), new TrendingFeedErrorListener3(MyTrendingFiveAdapter.this), hangout_memory_id, my_like_status, position);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                        MyApplication.mRequestQue.add(request);
                    }
                });

                // Both comment entry points open the hangout-memory comments, passing the memory
                // id and using the post text as the title.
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

                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (hangoutMemoryAllData.getUserBean() != null) {

                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", hangoutMemoryAllData.getUserBean().getId() + "");
                            intent.putExtra("name", hangoutMemoryAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", hangoutMemoryAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);

                        }
                    }
                });

                // Likers sheet through the adapter, with type 'hangout_memory' selecting that
                // endpoint.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showBottonSheetPing(context, ""+hangoutMemoryAllData.getId(), "hangout_memory");

                    }
                });


            }

        }


    }

    // Click and scroll listeners of the trip, memory and message cards above.

    /** Shows the trip's end place on the map. */
    public static final class EndLocationMapClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData data;

        public EndLocationMapClickListener(AllMemoryHolderTwo holder, TripAllData data) {
            this.holder = holder;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // Opens the map only for a real end place. The coordinates are joined with '' +, so a
            // null latitude or longitude arrives as the text 'null'.
            if (data.getEnd_location() != null && !data.getEnd_location().equals("null")) {
                Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
                intent.putExtra("name", "" + data.getEnd_location());
                intent.putExtra("lat", "" + data.getEnd_lat());
                intent.putExtra("lng", "" + data.getEnd_lng());
                holder.adapter.context.startActivity(intent);
            }
        }
    }

    /** Lists the people tagged on the trip in a sheet. */
    public static final class MoreTaggedPeopleClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData data;

        public MoreTaggedPeopleClickListener(AllMemoryHolderTwo holder, TripAllData data) {
            this.holder = holder;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // Opens a default-height sheet with the BottomSheetDialogTheme style, unlike the
            // trip-styled, expanded sheets elsewhere. The dialog is not stored anywhere.
            MyTrendingFiveAdapter adapter = holder.adapter;
            List<TaggedPeoplesModel> tagged = data.getTaggedPeoplesModels();
            if (tagged != null && tagged.size() > 0) {
                View view = LayoutInflater.from(adapter.context).inflate(R.layout.user_list_layout, null);
                BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);
                dialog.setContentView(view);
                dialog.show();
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
                // TagedUserListAdapter receives the model's own tagged list.
                recyclerView.setAdapter(new TagedUserListAdapter(tagged, adapter.context));
            }
        }
    }

    /** Opens the message author's profile. */
    public static final class MessageProfileClickListener implements View.OnClickListener {
        public final MessageViewHolder holder;
        public final PingAllData ping;

        public MessageProfileClickListener(MessageViewHolder holder, PingAllData ping) {
            this.holder = holder;
            this.ping = ping;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
            // The extras match the other profile links: the signed-in user as 'user_id', the
            // message author as 'friend_id', plus name and picture.
            intent.putExtra("friend_id", ping.getUserBean().getId() + "");
            intent.putExtra("name", ping.getUserBean().getName());
            intent.putExtra("profile_pic", ping.getUserBean().getProfile_pic());
            holder.adapter.context.startActivity(intent);
        }
    }

    /** Opens the message's comments. */
    public static final class MessageCommentLayoutClickListener implements View.OnClickListener {
        public final MessageViewHolder holder;
        public final PingAllData ping;

        public MessageCommentLayoutClickListener(MessageViewHolder holder, PingAllData ping) {
            this.holder = holder;
            this.ping = ping;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(holder.adapter.context, CommentsActivityMessage.class);
            intent.putExtra("comment_id", "" + ping.getId());
            // Passes the ping id as 'comment_id' and its type as 'type', both turned into strings.
            intent.putExtra("type", "" + ping.getType());
            holder.adapter.context.startActivity(intent);
        }
    }

    /** Loads the next page of the memory's likers when the sheet's list reaches its end. */
    public static final class AudioLikesScrollListener extends RecyclerView.OnScrollListener {
        public final AudioMemoryHolder holder;
        public final Context context;
        public final String memoryId;
        public final ProgressBar progressBar;
        public final List<UserBean> users;
        public final TextView noDataView;
        public final UserLikesListAdapter likesAdapter;
        /**
         * Each opened sheet gets a new listener, so this guard starts at -1 every time and allows
         * one request per distinct list size.
         */
        private int lastRequestedSize = -1;

        public AudioLikesScrollListener(AudioMemoryHolder holder, Context context, String memoryId, ProgressBar progressBar, List<UserBean> users, TextView noDataView, UserLikesListAdapter likesAdapter) {
            this.holder = holder;
            this.context = context;
            this.memoryId = memoryId;
            this.progressBar = progressBar;
            this.users = users;
            this.noDataView = noDataView;
            this.likesAdapter = likesAdapter;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                lastRequestedSize = users.size();
                // The page counter lives on the holder. The likes tap reset it to 1, and each
                // accepted scroll adds one before loading.
                holder.likesPage++;
                holder.loadMemoryLikeUsers(context, memoryId, progressBar, users, noDataView, holder.likesPage, likesAdapter);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /** Loads the next page of the memory's likers when the sheet's list reaches its end. */
    public static final class VideoLikesScrollListener extends RecyclerView.OnScrollListener {
        public final VideoMemoryHolder holder;
        public final Context context;
        public final String memoryId;
        public final ProgressBar progressBar;
        public final List<UserBean> users;
        public final TextView noDataView;
        public final UserLikesListAdapter likesAdapter;
        /**
         * The same per-sheet guard as in the audio listener.
         */
        private int lastRequestedSize = -1;

        public VideoLikesScrollListener(VideoMemoryHolder holder, Context context, String memoryId, ProgressBar progressBar, List<UserBean> users, TextView noDataView, UserLikesListAdapter likesAdapter) {
            this.holder = holder;
            this.context = context;
            this.memoryId = memoryId;
            this.progressBar = progressBar;
            this.users = users;
            this.noDataView = noDataView;
            this.likesAdapter = likesAdapter;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                lastRequestedSize = users.size();
                // Advances the video holder's own page counter, which its likes tap resets to 1.
                holder.likesPage++;
                holder.loadMemoryLikeUsers(context, memoryId, progressBar, users, noDataView, holder.likesPage, likesAdapter);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /** Loads the next page of the memory's likers when the sheet's list reaches its end. */
    public static final class ImageLikesScrollListener extends RecyclerView.OnScrollListener {
        public final ImageMemoryHolder holder;
        public final Context context;
        public final String memoryId;
        public final ProgressBar progressBar;
        public final List<UserBean> users;
        public final TextView noDataView;
        public final UserLikesListAdapter likesAdapter;
        /**
         * The same per-sheet guard, starting at -1 for each opened sheet.
         */
        private int lastRequestedSize = -1;

        public ImageLikesScrollListener(ImageMemoryHolder holder, Context context, String memoryId, ProgressBar progressBar, List<UserBean> users, TextView noDataView, UserLikesListAdapter likesAdapter) {
            this.holder = holder;
            this.context = context;
            this.memoryId = memoryId;
            this.progressBar = progressBar;
            this.users = users;
            this.noDataView = noDataView;
            this.likesAdapter = likesAdapter;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                lastRequestedSize = users.size();
                // Advances the image holder's page counter before asking for that page.
                holder.likesPage++;
                holder.loadMemoryLikeUsers(context, memoryId, progressBar, users, noDataView, holder.likesPage, likesAdapter);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
