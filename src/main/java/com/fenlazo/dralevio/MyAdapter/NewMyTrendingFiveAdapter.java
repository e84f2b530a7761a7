/*
 * Feeds a RecyclerView with a mixed list of explore posts: dated and unspecified trips, picture,
 * video and audio memories, messages, muses, hangouts and hangout memories, optionally behind a
 * horizontal trending-memories header row. getItemViewType reads each ExploreAllData's object
 * type, and for trips and memories one nested field, to pick an integer code. onCreateViewHolder
 * turns that code into a holder class, and onBindViewHolder hands the matching data object to that
 * holder's bind. Binders fill views and attach listeners that open screens or bottom sheets, or
 * flip like and been-there state on the model before queueing a Volley request on
 * MyApplication.mRequestQue. Likes and been-there sheets page through users with a scroll listener
 * that raises a page counter, kept on the adapter for its own sheets and on each holder for the
 * holders' sheets.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import androidx.appcompat.app.AppCompatActivity;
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
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Adapter.TagedUserListAdapter;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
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
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Activity.AuthenticatedStringRequest;
import com.fenlazo.dralevio.Activity.BeenThereUsersErrorListener;
import com.fenlazo.dralevio.Activity.BeenThereUsersResponseListener;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.LocationAddress;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import app.network3.TripBeenThereRequest;
import app.network3.TripBeenThereResponseListener;
import app.network3.NewTrendingFeedErrorListener;
import app.network3.LikeResponseListener2;
import app.network3.HangoutLikeUnlikeRequest;
import app.network3.TrendingFiveErrorListener;
import app.network3.LikeUnlikeSuccessListener;
import app.network3.HangoutLikeRequest5;
import app.network3.TrendingFeedErrorListener2;
import app.network3.MemoryLikeRequest;
import app.network3.TripLikeListener;
import app.network3.TripLikeRequest;
import app.network3.ContextErrorListener;
import app.network3.TrendingUsersListener;
import app.network3.AuthGetRequest;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter rows are shifted by one when hasHeader is set: getItemCount adds the header row, and
 * every lookup into items subtracts one, as itemIndex does. The holders are inner classes, so
 * their binders reach context, analytics, glideManager, pageNumber and the sheet helpers of this
 * adapter directly. The listener classes at the end are static, so they reach the adapter through
 * a holder's adapter field instead.
 */
public class NewMyTrendingFiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, for every Glide load and for starting activities. Several option
     * taps cast it to HomeActivity and the hangout memory options cast it to AppCompatActivity, so
     * those taps need the adapter to have been built with such an activity as its context.
     */
    public final Context context;
    /**
     * Kept by reference as passed in, so this adapter and its caller share one list: removeAt
     * shrinks the caller's list, and anything the caller adds must be followed by a notify call on
     * this adapter before the rows appear.
     */
    public final List<ExploreAllData> items;
    /**
     * Backing list of the header's horizontal adapter. TrendingHeaderViewHolder passes this same
     * list object to NewTrendingMemoryListAdapter, so a caller fills it through
     * getListTrendingMemory and then calls notifyHeaderTrendingAdapter to show the change.
     */
    public final ArrayList<TrendingMemoryPojo> trendingMemories = new ArrayList<>();
    public final ArrayList<UserBeanNewUser> trendingMemoryUsers = new ArrayList<>();
    /**
     * Assigned only inside the header holder's constructor, so it stays null until a header row
     * has been created; notifyHeaderTrendingAdapter checks for that before using it.
     */
    public NewTrendingMemoryListAdapter trendingMemoryAdapter;
    /**
     * Handed to each muse card's MediaRecyclerAdapter; the other binders call Glide.with(context)
     * themselves instead of using this manager.
     */
    public RequestManager glideManager;
    /**
     * Holds the most recently opened adapter-level likes, been-there or post-likes sheet; each
     * open builds a new dialog and replaces this reference.
     */
    public BottomSheetDialog likesSheet;
    /**
     * Raw list read in AllMemoryHolderTwo.bind, where its first element is cast to UserBean to
     * fill the likers row. When it is null or empty, that bind's catch falls back to the
     * placeholder picture and an empty name.
     */
    public ArrayList userBeans;

    /**
     * One counter shared by the three adapter-level sheets. Each open resets it to 1, and the open
     * sheet's scroll listener raises it by one before asking for each further page, so it tracks
     * whichever of those sheets was opened last.
     */
    public int pageNumber = 1;
    /**
     * Holds the sheet listing a hangout's tagged users, set when that sheet is opened from a
     * hangout card.
     */
    public BottomSheetDialog userListSheet;
    /**
     * When true, adapter row 0 is the trending header and item i sits at adapter row i + 1;
     * getItemCount, getItemViewType, onBindViewHolder and itemIndex all apply that shift.
     */
    public boolean hasHeader = false;
    /**
     * When true, getItemViewType reports code 11 for row 0; onCreateViewHolder gives that code a
     * bare view and onBindViewHolder returns without binding it.
     */
    public boolean hasSecondHeader = false;
    /**
     * Created from the context in both constructors and passed to MyUtils when a card logs a like,
     * unlike or been-there event.
     */
    public FirebaseAnalytics analytics;
    /**
     * Called by the header's scroll listener each time its horizontal list is found scrolled to
     * its last item; it may be null, which the listener checks before calling.
     */
    public ViewMoreHeaderData viewMoreHeaderData;
    public ViewMoreHeaderDataNew viewMoreHeaderDataNew;
    public String[] mColors = {"F6007B", "000000"};

    /**
     * Implemented by the host to learn that the trending header list has been scrolled to its end.
     */
    public interface ViewMoreHeaderData{
        void onViewMoreHeaderData();
    }

    public interface ViewMoreHeaderDataNew{
        void onViewMoreHeaderDataNew();
    }

    /**
     * Builds an adapter with both header flags false and no header callbacks, so every adapter row
     * maps straight to the same index in items. FirebaseAnalytics.getInstance needs a usable
     * context here.
     */
    public NewMyTrendingFiveAdapter(Context context, List<ExploreAllData> items, RequestManager glideManager) {
        this.context = context;
        this.items = items;
        this.glideManager = glideManager;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The header flags decide how adapter rows map to items, so they must match what the host puts
     * in the list: with hasHeader true, items holds only the posts and the header row is added on
     * top of them.
     */
    public NewMyTrendingFiveAdapter(Context context, List<ExploreAllData> items,
                                    RequestManager glideManager , boolean hasHeader,boolean hasSecondHeader,ViewMoreHeaderData viewMoreHeaderData,ViewMoreHeaderDataNew viewMoreHeaderDataNew) {
        this.context = context;
        this.items = items;
        this.glideManager = glideManager ;
        this.hasHeader = hasHeader;
        this.hasSecondHeader = hasSecondHeader;
        this.viewMoreHeaderData = viewMoreHeaderData;
        this.viewMoreHeaderDataNew = viewMoreHeaderDataNew;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Queues a like or unlike call for a memory, used by the picture, video and audio cards. The
     * action string goes both into the request and into TripLikeListener, and failures go to
     * TrendingFeedErrorListener2 together with this adapter.
     */
    public static void sendMemoryLikeRequest(NewMyTrendingFiveAdapter adapter, int memoryId, String action) {
        Request<String> request = new MemoryLikeRequest(new TripLikeListener(action), new TrendingFeedErrorListener2(adapter), memoryId, action);
        // Every request in this class uses this same policy: a 30000 ms initial timeout with
        // Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Same shape as sendMemoryLikeRequest, for marking a trip been-there or not;
     * NewUnspecifiedViewHolder passes the action been_there or not_been_there.
     */
    public static void sendBeenThereRequest(NewMyTrendingFiveAdapter adapter, int tripId, String action) {
        Request<String> request = new TripBeenThereRequest(new TripBeenThereResponseListener(action), new TrendingFeedErrorListener2(adapter), tripId, action);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Asks for the first page of a trip's likers, always page 1, and hands the response to
     * TrendingUsersListener with this adapter and any failure to ContextErrorListener.
     * AllMemoryHolderTwo calls it on every bind, so each bind of a trip card queues one such
     * request.
     */
    public static void fetchTripLikers(NewMyTrendingFiveAdapter adapter, Context context, String tripId) {
        // The connection check runs first; the request below is built and queued once it returns.
        MyUtils.checkConnection(context);
        Request<String> request = new AuthGetRequest("https://www.journeyhub.example/api/user/get-trip-likes/" + tripId + "?page=" + 1, new TrendingUsersListener(adapter), new ContextErrorListener(context));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Queues a trip like or unlike; NewUnspecifiedViewHolder passes the action like_trip or
     * unlike_trip.
     */
    public static void likeTripPost(NewMyTrendingFiveAdapter adapter, int tripId, String action) {
        Request<String> request = new TripLikeRequest(new TripLikeListener(action), new TrendingFeedErrorListener2(adapter), tripId, action);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Shows the sheet's progress bar and queues one page of a trip's been-there users. The
     * response listener gets the same progress bar, empty-state text, user list and list adapter,
     * so it can fill the sheet that asked; the error listener gets the context and progress bar.
     */
    public final void loadBeenThereList(Context context, String tripId, ProgressBar progressBar, List<UserBean> userBeans, TextView noDataTextView, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
        MyUtils.checkConnection(context);
        // Made visible before the request is queued, so the bar shows for the whole wait; hiding
        // it again is left to the listeners that receive it.
        progressBar.setVisibility(View.VISIBLE);
        Request request = new AuthenticatedStringRequest("https://www.journeyhub.example/api/user/get-beenthere-list?trip_id=" + tripId + "&page=" + pageNumber, new BeenThereUsersResponseListener(progressBar, noDataTextView, userBeans, userLikesListAdapter), new BeenThereUsersErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Same flow as loadBeenThereList against the trip-likes endpoint: the trip id goes into the
     * path and the page into the query, so trip 42 on page 2 asks for /get-trip-likes/42?page=2.
     */
    public final void loadTripLikesList(Context context, String tripId, ProgressBar progressBar, List<UserBean> userBeans, TextView noDataTextView, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        Request request = new AuthenticatedStringRequest("https://www.journeyhub.example/api/user/get-trip-likes/" + tripId + "?page=" + pageNumber, new BeenThereUsersResponseListener(progressBar, noDataTextView, userBeans, userLikesListAdapter), new BeenThereUsersErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Likes pages for message, muse, hangout and hangout-memory posts. The type picks the endpoint
     * ignoring case, so Hangout and hangout reach the same one, and every page of one sheet uses
     * the type it was opened with.
     */
    public final void loadPostLikes(Context context, String postId, ProgressBar progressBar, List<UserBean> userBeans, TextView noDataTextView, int pageNumber, UserLikesListAdapter userLikesListAdapter, String type) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // The likes endpoint depends on the kind of post
        String likesUrl = type.equalsIgnoreCase("ping") ? "https://www.journeyhub.example/api/user/get-ping-likes"
                : type.equalsIgnoreCase("muse") ? "https://www.journeyhub.example/api/muse/get-muse-likes"
                : type.equalsIgnoreCase("hangout") ? "https://www.journeyhub.example/api/hangout/get-hangout-likes"
                : type.equalsIgnoreCase("hangout_memory")
                ? "https://www.journeyhub.example/api/hangout/memory/get-hangoutmemory-likes" : "";
        // The address is built as base + "/" + post id + "?page=" + page, e.g. hangout 9 on page 3
        // ends in /get-hangout-likes/9?page=3. A type outside the four handled leaves the base
        // empty, so the path starts with the slash and the id.
        Request request = new com.fenlazo.dralevio.Adapter.LikesListRequest(likesUrl + "/" + postId + "?page=" + pageNumber, new com.fenlazo.dralevio.Adapter.LikesListResponseListener(progressBar, noDataTextView, userBeans, userLikesListAdapter), new com.fenlazo.dralevio.Adapter.LikesListErrorListener(context, progressBar));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Codes: 11 second header, 0 header, 1 trip with a set type, 5 unspecified trip, 2 picture, 3
     * video and 4 audio memory, 6 message, 7 muse, 8 hangout, 9 hangout memory, and -1 for
     * anything missing or unknown. With a header, row 3 reads items[2]; a trip whose type is
     * unspecified in any letter case gives 5.
     */
    @Override
    public int getItemViewType(int position) {

        // Tested before hasHeader, so with both flags set row 0 reports 11 rather than 0.
        if (hasSecondHeader && position == 0)
            return 11;

        if (hasHeader && position == 0) {
            return 0;
        }

        // The shift comes after the header test, so from here on position is an index into items.
        if (hasHeader) {
            position--;
        }

        // A post without an object type gets -1, which onCreateViewHolder turns into a bare
        // placeholder view.
        if (items.get(position).getObject_type() == null) {
            return -1;
        }

        // Matched by exact string in the switch below, so a type in different letter case falls to
        // the default and gets -1.
        String type = items.get(position).getObject_type();
        switch (type) {
            case "trip":
                // A trip post must carry its TripAllData and a non-null type, or this call throws
                // before any code is returned.
                if (items.get(position).getTripAllData().getType().equalsIgnoreCase("unspecified")) {
                    return 5;
                } else {
                    return 1;
                }
            case "memory":
                // Only the first document decides the card: i picture, v video, a audio, anything
                // else -1. A memory whose document list is empty throws IndexOutOfBoundsException
                // here.
                MemoryDocBean memoryDocBean = items.get(position).getMemoryAllData().getMemoryDocBeanList().get(0);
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
            // The remaining kinds need no nested field to choose their card.
            case "message":
                return 6;
            case "muses":
                return 7;
            case "hangout":
                return 8;
            case "hangoutmemory":
                return 9;
            default:
                return -1;
        }
    }


    @Override
    public int getItemCount() {
        // Adds one row for the header only when hasHeader is set; with 10 posts and a header, the
        // list has 11 rows.
        return items.size() + (hasHeader ? 1 : 0);
    }

    /**
     * Turns an adapter position into an index into items, skipping the header row.
     */
    public int itemIndex(int adapterPosition) {
        // Example: with a header, adapter row 5 is items[4]; without one it is items[5]. Listeners
        // use it where they need the item behind a holder's current row.
        return hasHeader ? adapterPosition - 1 : adapterPosition;
    }


    /**
     * Returns the adapter's own list, not a copy, so a caller fills it in place and then calls
     * notifyHeaderTrendingAdapter.
     */
    public ArrayList<TrendingMemoryPojo> getListTrendingMemory() {
        return trendingMemories;
    }

    /**
     * Returns the adapter's own list of trending memory users, not a copy.
     */
    public ArrayList<UserBeanNewUser> getListTrendingMemoryUser() {
        return trendingMemoryUsers;
    }

    public void notifyHeaderTrendingAdapterNew() {
    }

    /**
     * Marks only row 0 of the header's inner list as changed, and does nothing when no header
     * holder has been created yet. Anything thrown by the inner adapter is printed and dropped.
     */
    public void notifyHeaderTrendingAdapter() {
        try {
            // Null until TrendingHeaderViewHolder's constructor has run, for example while the
            // list has not laid out its header row.
            if (trendingMemoryAdapter != null) {
                trendingMemoryAdapter.notifyItemChanged(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Header rows carry no item data and are filled through trendingMemories, so binding returns
     * at once for them. Every other holder gets the data object of its own kind, and when that
     * object is null the holder keeps showing whatever it last bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The code-11 row uses a plain anonymous holder, so it is recognised by its view type
        // rather than by class.
        if (holder instanceof TrendingHeaderViewHolder || holder.getItemViewType() == 11)
            return;

        // The same shift as in getItemViewType, so position becomes the items index before the
        // lookup.
        if (hasHeader) {
            position--;
        }
        // Read once here; the branches below use this item, and some fetch the same element again
        // from items with the shifted position.
        ExploreAllData item = items.get(position);


        // Each holder class is separate and none extends another, so exactly one instanceof branch
        // can match, and the order of the branches does not change the outcome.
        if (holder instanceof AllMemoryHolderTwo) {
            if (item.getTripAllData() != null) {
                ((AllMemoryHolderTwo) holder).bind(item.getTripAllData());
            }
        } else if (holder instanceof NewUnspecifiedViewHolder) {
            if (item.getTripAllData() != null) {
                ((NewUnspecifiedViewHolder) holder).bind(item.getTripAllData());
            }
        } else if (holder instanceof MessageViewHolder) {
            // Messages, muses, hangouts and hangout memories are each bound only when the item
            // carries data of that kind.
            if (items.get(position).getPingAllData() != null) {
                ((MessageViewHolder) holder).bind(item.getPingAllData());
            }
        } else if (holder instanceof MuseViewHolder) {
            if (items.get(position).getMuseAllData() != null) {
                ((MuseViewHolder) holder).bind(item.getMuseAllData());
            }
        } else if (holder instanceof HangoutViewHolder) {
            if (items.get(position).getHangoutAllData() != null) {
                ((HangoutViewHolder) holder).bind(item.getHangoutAllData());
            }
        } else if (holder instanceof HangoutMemoryViewHolder) {
            if (items.get(position).getHangoutMemoryAllData() != null) {
                ((HangoutMemoryViewHolder) holder).bind(item.getHangoutMemoryAllData());
            }
        } else if (holder instanceof MemoryImagesViewHolder) {
            if (items.get(position).getMemoryAllData() != null) {
                ((MemoryImagesViewHolder) holder).bind(item.getMemoryAllData());
            }
        } else if (holder instanceof MemoryVideoViewHolder) {
            if (items.get(position).getMemoryAllData() != null) {
                ((MemoryVideoViewHolder) holder).bind(item.getMemoryAllData());
            }
        } else if (holder instanceof MemoryAudioViewHolder) {
            if (items.get(position).getMemoryAllData() != null) {
                ((MemoryAudioViewHolder) holder).bind(item.getMemoryAllData());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These codes must stay in step with getItemViewType. A code produced there but not listed
        // here falls through to the final empty holder.
        if (viewType == 0) {
            // The header holder builds its own inner adapter in its constructor and stores it in
            // trendingMemoryAdapter, so the header row must be created before
            // notifyHeaderTrendingAdapter has any effect.
            return new TrendingHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false));
        } else if (viewType == 1) {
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
        // Reached by -1, by 11 and by any other unlisted code: a bare View with nothing bound to
        // it, which onBindViewHolder leaves alone because it matches none of the holder classes.
        return new RecyclerView.ViewHolder(new View(context)) {};
    }

    /**
     * The item is removed from the list before notifyItemRemoved, so getItemCount already excludes
     * it when RecyclerView checks the change against the count.
     */
    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Opens the trip likers sheet with a new list and list adapter each time, loads page 1, and
     * leaves later pages to the scroll listener. The list, progress bar and empty-state text are
     * local to this call and captured by the listener, so each sheet only ever fills its own list.
     */
    public void showBottonSheet(Context context, String tripId) {
        // Reset before the first load, so page 1 is asked for even when another sheet raised the
        // shared counter earlier.
        pageNumber = 1;
        // Inflated with no parent because the dialog wraps the view in its own sheet container.
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(bottomSheetView);
        // The Material sheet container exists only once setContentView has run, which is why this
        // lookup comes after it.
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Not draggable and opened fully expanded, so the sheet cannot be pulled down by a drag on
        // its content and the list inside it scrolls instead.
        behavior.setDraggable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
        TextView noDataTextView = bottomSheetView.findViewById(R.id.noDataTv);

        // A new, empty list for this sheet; the response listener and the list adapter both work
        // on this same object.
        ArrayList<UserBean> userBeans = new ArrayList<>();

        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that content changes never resize the list view itself, so adding
        // users only relays out its rows.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(userLikesListAdapter);
        // First page, asked for right after the list adapter is attached, so the response has a
        // live adapter to fill.
        loadTripLikesList(context, tripId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
        // lastRequestedSize starts at -1, a size no list can have, so the first time the last row
        // shows a request goes out.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView scrolledView, int dx, int dy) {
                // Runs on every scroll callback while the last row is visible, and moves
                // pageNumber up by one before each request, once per list size.
                if (MyUtils.isLastItemDisplaying(scrolledView) && userBeans.size() != lastRequestedSize) {
                    // Example: page 1 brings 10 users; reaching the end sets lastRequestedSize to
                    // 10 and asks for page 2. Scroll events before page 2 arrives see size 10
                    // again and send nothing, and a page that adds no users ends paging there.
                    lastRequestedSize = userBeans.size();
                    pageNumber++;
                    loadTripLikesList(context, tripId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
                }
                super.onScrolled(scrolledView, dx, dy);
            }
        });
    }

    /**
     * The same sheet as showBottonSheet, filled from loadBeenThereList with the same page-by-page
     * flow, and sharing the adapter's pageNumber and likesSheet fields with the other two sheets.
     */
    public void showBottonSheetBeenThere(Context context, String tripId) {
        // Reset for the same reason as in the likes sheet: page 1 must be the first request
        // whatever another sheet did to the counter.
        pageNumber = 1;
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(bottomSheetView);
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setDraggable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
        TextView noDataTextView = bottomSheetView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> userBeans = new ArrayList<>();

        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(userLikesListAdapter);
        // Page 1 of the been-there users, loaded as soon as the sheet is shown.
        loadBeenThereList(context, tripId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView scrolledView, int dx, int dy) {
                // The same once-per-size guard as the likes sheet: the next page is asked for only
                // after the previous one changed the list size.
                if (MyUtils.isLastItemDisplaying(scrolledView) && userBeans.size() != lastRequestedSize) {
                    lastRequestedSize = userBeans.size();
                    pageNumber++;
                    loadBeenThereList(context, tripId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
                }
                super.onScrolled(scrolledView, dx, dy);
            }
        });
    }

    /**
     * Likes sheet for the post kinds that loadPostLikes serves. Type is passed through unchanged
     * on every page, so all pages of one sheet come from the same endpoint.
     */
    public void showBottonSheetPing(Context context, String postId, String type) {
        pageNumber = 1;
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(bottomSheetView);
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setDraggable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
        TextView noDataTextView = bottomSheetView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> userBeans = new ArrayList<>();

        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(userLikesListAdapter);
        // Page 1 for this post; the type must be one loadPostLikes recognises for the request to
        // reach a likes endpoint.
        loadPostLikes(context, postId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter, type);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView scrolledView, int dx, int dy) {
                // Same guard as the other sheets: one request per list size, starting from -1.
                if (MyUtils.isLastItemDisplaying(scrolledView) && userBeans.size() != lastRequestedSize) {
                    lastRequestedSize = userBeans.size();
                    pageNumber++;
                    loadPostLikes(context, postId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter, type);
                }
                super.onScrolled(scrolledView, dx, dy);
            }
        });
    }

    /**
     * Card for trips with a set type, view code 1: cover, owner, start and end places, date range,
     * progress bar, tagged people, likers and latest comments. Its taps are handled by the static
     * listener classes further down, which read this holder's adapter field and views.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Static listener classes have no enclosing adapter instance, so they reach context, items
         * and the sheet helpers through this field.
         */
        public final NewMyTrendingFiveAdapter adapter = NewMyTrendingFiveAdapter.this;
        public MaterialButton viewAllCommentButton;
        public MaterialTextView likesText;
        public CircularImageView commentProfileImage;
        public ImageView likeIcon, coverImage, startLocationIcon, endLocationIcon;
        public CircularImageView userProfileImage;
        public TextView nameText, titleText, beenThereText, dateTimeText, startLocationText,
                startDateText, endLocationText, endDateText, moreTaggedText, memoriesText;
        public RecyclerView taggedPeopleRecycler, flyHighRecycler, latestCommentRecycler;
        public RelativeLayout commentLayout, moreOptionsLayout, mainContainer;
        public FloatingActionButton optionsButton;
        public AppCompatSeekBar tripProgressSeekBar;
        public TextView categoryText;

        public MaterialTextView likeUserName, likeOtherCount;
        public CircularImageView likeUserImage;
        public ImageView moreUsersButton, beenThereIcon;

        /**
         * View ids come from the tripcart_threenew layout inflated for code 1 in
         * onCreateViewHolder; each is looked up once per holder, not per bind.
         */
        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);

            commentLayout = itemView.findViewById(R.id.commentLayout);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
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
            TextView toText = itemView.findViewById(R.id.ToTime);
            taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            tripProgressSeekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesText = itemView.findViewById(R.id.memories);
            startLocationIcon = itemView.findViewById(R.id.location_icon);
            moreOptionsLayout = itemView.findViewById(R.id.more_five_option_button);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            categoryText = itemView.findViewById(R.id.category);
            likeUserImage = itemView.findViewById(R.id.likeuser_pic);
            likeUserName = itemView.findViewById(R.id.like_user_name);
            likeOtherCount = itemView.findViewById(R.id.like_other_count);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
        }

        /**
         * Any exception that escapes the inner try blocks ends the bind at that point with nothing
         * logged, and views not yet reached keep the values from this holder's previous trip.
         */
        void bind(TripAllData tripAllData) {
            try {
                // Counts are shown as the server's strings, e.g. a comment count of 12 gives View
                // All 12 and a null count gives View All null.
                viewAllCommentButton.setText("View All " + tripAllData.getComment_count());
                likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                // Listeners are created on each bind with this bind's trip, so a recycled holder
                // never acts on the trip it showed before.
                likesText.setOnClickListener(new TripFlyHighClickListener(this, tripAllData));
                beenThereText.setOnClickListener(new TripBeenThereListClickListener(this, tripAllData));

                try {
                    // The fly-high avatar strip gets a new horizontal adapter on every bind and is
                    // hidden when the list is missing or empty. A failure in this block is printed
                    // and the rest of the bind still runs.
                    if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter fligh_high_user_list_adapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
                        flyHighRecycler.setAdapter(fligh_high_user_list_adapter);
                        fligh_high_user_list_adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // Latest commenters use a vertical list, rebuilt on every bind and hidden when
                    // there are none; failures are printed and the bind goes on.
                    if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter latestCommentUserAdapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(latestCommentUserAdapter);
                        latestCommentUserAdapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // is_liked_count is a string flag: only the exact text 1 shows the filled fly-high
                // icon, anything else the empty one, and a null flag throws into the outer catch.
                if (tripAllData.getIs_liked_count().equals("1")) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // been_there_count of exactly 1 means the signed-in user has marked this trip; any
                // other value shows the empty icon.
                if (tripAllData.getBeen_there_count().equals("1")) {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                } else {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                }

                // The category row is hidden when the trip has no category bean and shows the
                // bean's name otherwise.
                if (tripAllData.getCategoryBean() != null && !tripAllData.getCategoryBean().equals("null")) {
                    categoryText.setVisibility(View.VISIBLE);
                    categoryText.setText(tripAllData.getCategoryBean().getName());
                } else {
                    categoryText.setVisibility(View.GONE);
                }

                // The comment row shows the signed-in user's own picture, taken from stored
                // preferences, with the no-profile drawable while it loads.
                Glide.with(context)
                        .load("https://www.journeyhub.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                // The comment row and the view-all button get separate listener types that open
                // the same comments screen.
                commentLayout.setOnClickListener(new TripCommentLayoutClickListener(this, tripAllData));
                viewAllCommentButton.setOnClickListener(new TripViewAllCommentsClickListener(this, tripAllData));

                if (tripAllData.getIs_liked_count().equals("1")) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                likeIcon.setOnClickListener(new TripLikeClickListener(this, tripAllData));
                beenThereIcon.setOnClickListener(new TripBeenThereClickListener(this, tripAllData));
                memoriesText.setOnClickListener(new TripMemoriesClickListener(this, tripAllData));

                Glide.with(context)
                        .load("https://www.journeyhub.example/" + tripAllData.getCover_img())
                        .into(coverImage);
                coverImage.setOnClickListener(new TripCoverClickListener(this, tripAllData));

                if (tripAllData.getUserBean() != null) {
                    Glide.with(context)
                            .load("https://www.journeyhub.example/" + tripAllData.getUserBean().getProfile_pic())
                            .into(userProfileImage);
                    nameText.setText(tripAllData.getUserBean().getName());
                }

                try {
                    // The been-there icon stays clickable only on other people's trips, comparing
                    // the owner id with the stored id as strings ignoring case. A missing owner
                    // throws here, which is printed and leaves the icon's clickable state as it
                    // was.
                    beenThereIcon.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                nameText.setOnClickListener(new TripUserNameClickListener(this, tripAllData));

                // Both a null value and the literal string null mean no start place. When present,
                // the label ends in To so it reads on into the end place, e.g. Paris To, followed
                // by Rome in the end label.
                if (tripAllData.getStart_location() != null && !tripAllData.getStart_location().equals("null")) {
                    startLocationText.setText(tripAllData.getStart_location() + " To ");
                    startLocationIcon.setVisibility(View.VISIBLE);
                    startLocationText.setVisibility(View.VISIBLE);
                } else {
                    startLocationText.setVisibility(View.GONE);
                    startLocationIcon.setVisibility(View.GONE);
                }

                // The end place follows the same null and string-null rule, hiding its icon and
                // label together.
                if (tripAllData.getEnd_location() != null && !tripAllData.getEnd_location().equals("null")) {
                    endLocationText.setText(tripAllData.getEnd_location());
                    endLocationIcon.setVisibility(View.VISIBLE);
                    endLocationText.setVisibility(View.VISIBLE);
                } else {
                    endLocationIcon.setVisibility(View.GONE);
                    endLocationText.setVisibility(View.GONE);
                }

                // Location listeners are attached even when the labels are hidden; each rechecks
                // its place before opening the map.
                startLocationText.setOnClickListener(new TripStartLocationClickListener(this, tripAllData));
                endLocationText.setOnClickListener(new TripEndLocationClickListener(this, tripAllData));

                // The post time is turned into a string before formatting, and the label keeps its
                // old text when there is no time.
                if (tripAllData.getTime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime("" + tripAllData.getTime()));
                }
                titleText.setText(tripAllData.getTitle());

                String startDate = "-";
                String endDate;
                // Four cases: both times present fill start and end labels; start only puts a dash
                // in the end label; end only puts a dash in the start label; neither leaves both
                // labels as they were. This first test checks only for null references, so an end
                // time holding the string null still takes this branch.
                if (tripAllData.getStart_time() != null && tripAllData.getEnd_time() != null) {
                    startDateText.setText(MyUtils.getDate(tripAllData.getStart_time()) + " To " + MyUtils.getDate(tripAllData.getEnd_time()));
                    startDate = MyUtils.getDate(tripAllData.getStart_time());
                    endDate = MyUtils.getDate(tripAllData.getEnd_time());
                    startDateText.setText(startDate);
                    endDateText.setText(endDate);
                } else if (tripAllData.getStart_time() != null && (tripAllData.getEnd_time() == null || tripAllData.getEnd_time().equals("null"))) {
                    startDate = MyUtils.getDate(tripAllData.getStart_time());
                    startDateText.setText(startDate);
                    endDateText.setText("-");
                    endDate = "-";
                } else if ((tripAllData.getStart_time() == null || tripAllData.getStart_time().equals("null")) && tripAllData.getEnd_time() != null) {
                    endDate = MyUtils.getDate(tripAllData.getEnd_time());
                    startDateText.setText("-");
                    endDateText.setText(endDate);
                } else {
                    endDate = "";
                    startDate = "";
                }

                SpannableStringBuilder dateSpan = new SpannableStringBuilder();
                dateSpan.append(startDate);
                dateSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, dateSpan.length(), 0);
                dateSpan.append(" To ");
                dateSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), dateSpan.length() - 3, dateSpan.length(), 0);
                dateSpan.append(endDate);
                dateSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), dateSpan.length() - endDate.length(), dateSpan.length(), 0);

                optionsButton.setOnClickListener(new TripOptionsClickListener(this, tripAllData));

                // The progress bar is enabled and set only when both times exist, from
                // MyUtils.getAppCompatSeekBarProgress on their string forms; otherwise it keeps
                // whatever state it had before.
                if (tripAllData.getStart_time() != null && tripAllData.getEnd_time() != null) {
                    tripProgressSeekBar.setEnabled(true);
                    tripProgressSeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress("" + tripAllData.getStart_time(), "" + tripAllData.getEnd_time()));
                    tripProgressSeekBar.setOnTouchListener(new ConsumeTouchListener2());
                }

                // With tags present, the avatar strip, more button and options layout are shown;
                // with none, the button and layout are hidden.
                if (tripAllData.getTaggedPeoplesModels() != null && tripAllData.getTaggedPeoplesModels().size() > 0) {
                    moreUsersButton.setVisibility(View.VISIBLE);
                    moreOptionsLayout.setVisibility(View.VISIBLE);
                    taggedPeopleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    taggedPeopleRecycler.setAdapter(new TaggedPeopleAdapter(context, tripAllData.getTaggedPeoplesModels()));
                    try {
                        // From five tags up the label reads size minus five with a plus sign, e.g.
                        // 7 tags give 2+ and exactly 5 give 0+; below five it shows the plain
                        // count, e.g. 3.
                        if (tripAllData.getTaggedPeoplesModels().size() >= 5) {
                            int count = tripAllData.getTaggedPeoplesModels().size() - 5;
                            moreTaggedText.setText(count + "+");
                        } else {
                            int count = tripAllData.getTaggedPeoplesModels().size();
                            moreTaggedText.setText("" + count);
                            moreUsersButton.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    moreUsersButton.setVisibility(View.GONE);
                    moreOptionsLayout.setVisibility(View.GONE);
                }

                // Attached even when the layout is hidden; the listener rereads the tag list at
                // tap time and does nothing when it is empty.
                moreOptionsLayout.setOnClickListener(new TripTaggedUsersClickListener(this));

                // Queued on every bind, so each bind of a trip card asks for page 1 of that trip's
                // likers.
                fetchTripLikers(NewMyTrendingFiveAdapter.this, context, "" + tripAllData.getId());

                // The likers row reads the first UserBean in the adapter's userBeans field; a null
                // or empty list lands in the catch, which shows the placeholder picture and clears
                // the name.
                try {
                    Glide.with(context)
                            .load("https://www.journeyhub.example/" + ((UserBean) userBeans.get(0)).getProfile_pic())
                            .placeholder(R.drawable.ic_no_profile).into(likeUserImage);
                    likeUserName.setText(((UserBean) userBeans.get(0)).getName());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    likeUserImage.setImageResource(R.drawable.ic_no_profile);
                    likeUserName.setText("");
                }

                // Shows the fly-high count minus one as others, e.g. 5 gives 4 others and 0 gives
                // -1 others; a non-numeric count throws into the outer catch.
                likeOtherCount.setText(Integer.parseInt(tripAllData.getFligh_high_count()) - 1 + " others");
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Card for hangouts, view code 8: owner, title, place, date and time, tagged friends, likers
     * and latest comments, with its taps handled by anonymous listeners that capture this bind's
     * data.
     */
    public class HangoutViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, locationText, dateTimeText, timeText, nameText, likesText, moreTaggedText;
        public ImageView userProfileImage, locationIcon, memoriesIcon, likeIcon;
        public MaterialButton memoryButton;
        public RecyclerView friendRecycler, flyHighRecycler, latestCommentRecycler;
        public RelativeLayout moreOptionsLayout, commentLayout;
        public ImageView coverImage, moreUsersButton;
        public CircularImageView commentProfileImage;
        public FloatingActionButton optionsButton;
        public MaterialButton viewAllCommentButton;

        /**
         * View ids come from the hangout_new_item layout inflated for code 8.
         */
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
            coverImage = itemView.findViewById(R.id.hangout_cover);
            memoriesIcon = itemView.findViewById(R.id.memories);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * Reads almost everything from getHangoutBean and the owner from getUserBean; if either is
         * null the outer catch ends the bind quietly and later views keep their previous values.
         */
        public final void bind(HangoutAllData hangoutAllData) {
            try {
                // Title and owner name come first, so a missing hangout or owner stops the bind
                // before any image is loaded.
                titleText.setText(hangoutAllData.getHangoutBean().getTitle());
                nameText.setText(hangoutAllData.getUserBean().getName());

                // One Glide manager for this context, reused below for the owner's picture and the
                // signed-in user's comment picture.
                RequestManager glideManager = Glide.with(context);
                StringBuilder sb = new StringBuilder();
                sb.append("https://www.journeyhub.example/");
                sb.append(hangoutAllData.getUserBean().getProfile_pic());

                glideManager
                        .load(sb.toString())
                        .into(userProfileImage);

                // Place row shown only when the address is present and not the string null; icon
                // and label are shown or hidden together.
                if (hangoutAllData.getHangoutBean().getLocation_address() != null && !hangoutAllData.getHangoutBean().getLocation_address().equals("null")) {
                    locationIcon.setVisibility(View.VISIBLE);
                    locationText.setVisibility(View.VISIBLE);
                    locationText.setText(hangoutAllData.getHangoutBean().getLocation_address());
                } else {
                    locationIcon.setVisibility(View.GONE);
                    locationText.setVisibility(View.GONE);
                }

                try {
                    // Fly-high avatars and latest commenters come from the hangout bean and are
                    // rebuilt on each bind, each hidden when its list is empty; a failure in
                    // either block is printed and the bind goes on.
                    if (hangoutAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutAllData.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter fligh_high_user_list_adapter = new FlighHighUserListAdapter(context, hangoutAllData.getHangoutBean().getUserBeanNewUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
                        flyHighRecycler.setAdapter(fligh_high_user_list_adapter);
                        fligh_high_user_list_adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    if (hangoutAllData.getHangoutBean().getLatestCommentedUserList() != null && hangoutAllData.getHangoutBean().getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter fligh_high_user_list_adapter = new LatestCommentUserAdapter(context, hangoutAllData.getHangoutBean().getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(fligh_high_user_list_adapter);
                        fligh_high_user_list_adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // The comment row shows the signed-in user's own picture from stored preferences.
                glideManager
                        .load("https://www.journeyhub.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                likesText.setText("Fly High " + hangoutAllData.getHangoutBean().getFligh_high_count());

                viewAllCommentButton.setText("View All " + hangoutAllData.getHangoutBean().getComment_count());

                // Opens the adapter's post-likes sheet with type hangout, so its pages come from
                // the hangout likes endpoint.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBottonSheetPing(context,hangoutAllData.getHangoutBean().getId()+"","hangout");
                    }
                });

                // The view-all button and the comment row both open CommentsActivityHangout with
                // the hangout id as comment_id.
                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String comment_id = hangoutAllData.getHangoutBean().getId();

                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id",comment_id+"");
                        context.startActivity(intent);
                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String comment_id = hangoutAllData.getHangoutBean().getId();

                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id",comment_id+"");
                        context.startActivity(intent);
                    }
                });

                // For hangouts, like_count holds the signed-in user's flag, 1 for liked, while
                // fligh_high_count is the total shown in the label.
                if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // The model is changed before the list is notified, so the rebind shows the new
                // state. The request carries like or unlike, not the like_trip wording the memory
                // cards use.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String action;
                        String eventType;
                        // Unliking lowers the total only while it is above 0, so 0 stays 0; liking
                        // raises it, e.g. 4 becomes 5.
                        if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            hangoutAllData.getHangoutBean().setLike_count("0");
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            if (Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) > 0) {
                                int likeCount = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) - 1;
                                hangoutAllData.getHangoutBean().setFligh_high_count(likeCount + "");
                            }
                            action = "unlike";
                            eventType = "unlike_Hangout";
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            hangoutAllData.getHangoutBean().setLike_count("1");
                            int likeCount = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) + 1;
                            hangoutAllData.getHangoutBean().setFligh_high_count(likeCount + "");
                            action = "like";

                            eventType = "like_Hangout";
                        }

                        // Owner name and id for the analytics event default to empty strings and
                        // stay empty when the hangout has no owner.
                        String user_name = "";
                        String userid = "";
                        try {
                            if (hangoutAllData.getHangoutBean().getUserBean() != null) {
                                user_name = "" + hangoutAllData.getHangoutBean().getUserBean().getName();
                                userid=""+hangoutAllData.getHangoutBean().getUserBean().getId();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Logs like_Hangout or unlike_Hangout with the post id and its owner's
                        // name and id.
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,eventType,"Hangout_Post", "" + hangoutAllData.getHangoutBean().getId(),user_name,userid);

                        likesText.setText("Fly High " + hangoutAllData.getHangoutBean().getFligh_high_count());
                        // The item count goes as a change payload; this adapter binds the same way
                        // with or without payloads, so the whole card is rebound from the updated
                        // model.
                        notifyItemChanged(getAdapterPosition(), getItemCount());

                        // The hangout id must parse as an int, or the tap throws before any
                        // request is queued.
                        int hangoutId = Integer.parseInt(hangoutAllData.getHangoutBean().getId());
                        String likeAction = "" + action;
                        Request<String> request = new HangoutLikeUnlikeRequest(new LikeResponseListener2(likeAction), new NewTrendingFeedErrorListener(NewMyTrendingFiveAdapter.this), hangoutId, likeAction);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(request);
                    }
                });

                // Opens the plan sheet for this hangout with its place and coordinates; the cast
                // below needs the adapter's context to be HomeActivity.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment(hangoutAllData.getHangoutBean().getId() + "", "Hangout ",
                                hangoutAllData.getUserBean().getProfile_pic(),
                                hangoutAllData.getUserBean().getProfile_pic(), "Explore_Trending",
                                hangoutAllData.getHangoutBean().getLocation_address(), hangoutAllData.getHangoutBean().getLatitude(),
                                hangoutAllData.getHangoutBean().getLongitude(), "" + hangoutAllData.getUserBean().getId(), hangoutAllData.getUserBean().getName(), hangoutAllData.getUserBean().getProfile_pic());

                        // Shown through the activity's fragment manager, with the fragment's own
                        // tag.
                        memoryPlanBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());
                    }
                });

                // Passes the signed-in user's id as user_id and the owner's id, name and picture
                // as the friend to show.
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent profileIntent = new Intent(context, FriendProfileActivity.class);
                        profileIntent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                        profileIntent.putExtra("friend_id", hangoutAllData.getUserBean().getId() + "");
                        profileIntent.putExtra("name", hangoutAllData.getUserBean().getName());
                        profileIntent.putExtra("profile_pic", hangoutAllData.getUserBean().getProfile_pic());
                        context.startActivity(profileIntent);
                    }
                });

                // The cover is loaded only when the cover path is non-empty; otherwise the image
                // view keeps what it showed before.
                if (!TextUtils.isEmpty(hangoutAllData.getHangoutBean().getCover_image())) {
                    RequestManager glideManager2 = Glide.with(context);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("https://www.journeyhub.example/");
                    sb2.append(hangoutAllData.getHangoutBean().getCover_image());
                    glideManager2
                            .load(sb2.toString())
                            .into(coverImage);
                }

                // The date label keeps its old text when there is no datetime, while the time
                // label below is cleared when there is no time.
                if (hangoutAllData.getHangoutBean().getDatetime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getDatetime()));
                }

                // Both values go through MyUtils.convertChatDateTime.
                if (hangoutAllData.getHangoutBean().getTime() != null) {
                    timeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getTime()));
                } else {
                    timeText.setText("");
                }

                // Each tag's UserBean is collected into a new list for HangoutTagAdapter. A null
                // or empty tag list hides both the strip and the more button.
                if (hangoutAllData.getHangoutBean().getTagsList() != null) {
                    ArrayList<UserBean> userBeans = new ArrayList<>();
                    if (hangoutAllData.getHangoutBean().getTagsList().size() > 0) {
                        friendRecycler.setVisibility(View.VISIBLE);
                        for (int i = 0; i < hangoutAllData.getHangoutBean().getTagsList().size(); i++) {
                            userBeans.add(hangoutAllData.getHangoutBean().getTagsList().get(i).getUserBean());
                        }
                        HangoutTagAdapter tagAdapter = new HangoutTagAdapter(context, userBeans);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        friendRecycler.setLayoutManager(layoutManager);
                        friendRecycler.setAdapter(tagAdapter);
                        tagAdapter.notifyDataSetChanged();
                        moreUsersButton.setVisibility(View.VISIBLE);
                        // Same count rule as the trip card: 6 tags give 1+, exactly 5 give 0+, 4
                        // give 4.
                        if (userBeans.size() >= 5) {
                            int count = userBeans.size() - 5;
                            moreTaggedText.setText(count + "+");
                        } else {
                            int count = userBeans.size();
                            moreTaggedText.setText(count + "");
                        }

                    } else {
                        friendRecycler.setVisibility(View.GONE);
                        moreUsersButton.setVisibility(View.GONE);
                    }
                } else {
                    friendRecycler.setVisibility(View.GONE);
                    moreUsersButton.setVisibility(View.GONE);
                }
                // Opens the map only when latitude is present and not the string null; the place
                // name goes as name and both coordinates as strings.
                memoriesIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hangoutAllData.getHangoutBean().getLatitude() != null && !hangoutAllData.getHangoutBean().getLatitude().equals("null")) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("");
                            sb.append(hangoutAllData.getHangoutBean().getLocation_address());
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", sb.toString());
                            intent.putExtra("lat", hangoutAllData.getHangoutBean().getLatitude() + "");
                            intent.putExtra("lng", hangoutAllData.getHangoutBean().getLongitude() + "");
                            context.startActivity(intent);
                        }
                    }
                });

                // The title and the memory button both open HangoutMemoryActivity for this hangout
                // with hangout_type hang.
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

                // Rebuilds the tagged user list at tap time, so it reflects the bound hangout's
                // tags as they are when tapped.
                moreOptionsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hangoutAllData.getHangoutBean().getTagsList() != null) {
                            ArrayList<UserBean> userBeans = new ArrayList<>();
                            for (int i = 0; i < hangoutAllData.getHangoutBean().getTagsList().size(); i++) {
                                userBeans.add(hangoutAllData.getHangoutBean().getTagsList().get(i).getUserBean());
                            }
                            // The sheet opens only with at least one tagged user; it is expanded,
                            // not draggable, and kept in userListSheet.
                            if (userBeans.size() > 0) {
                                View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                                userListSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                                userListSheet.setContentView(bottomSheetView);
                                FrameLayout bottomSheet = userListSheet.findViewById(R.id.design_bottom_sheet);
                                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                                behavior.setDraggable(false);
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                userListSheet.show();
                                RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
                                HangoutTagedUserListAdapter hangoutTagedUserListAdapter = new HangoutTagedUserListAdapter(userBeans, context);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(hangoutTagedUserListAdapter);
                            }
                        }
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Card for photos posted inside a hangout, view code 9, shown as a slider. The place and share
     * rows are always hidden here, and the options button shows only on the signed-in user's own
     * posts.
     */
    public final class HangoutMemoryViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView userProfileImage, commentProfileImage;
        public TextView nameText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public TextView locationText;
        public SliderView sliderView;
        public ImageView likeIcon;
        public RecyclerView flyHighRecycler, latestCommentRecycler;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;

        public HangoutMemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            userProfileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            sliderView = itemView.findViewById(R.id.sliderView);
            likeIcon = itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            locationText = itemView.findViewById(R.id.locationTv);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * There is no outer try here: a non-numeric user id or a null document list throws out of
         * onBindViewHolder. A null argument binds nothing and leaves the card as it was.
         */
        public final void bind(HangoutMemoryAllData hangoutMemoryAllData) {
            if (hangoutMemoryAllData != null) {
                locationText.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                // Ids are compared as ints, so 07 and 7 count as the same user.
                if (Integer.parseInt(hangoutMemoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                }

                try {
                    // The fly-high and latest-comment lists come from the parent hangout bean, not
                    // from this memory; a null bean is caught and printed in each block.
                    if (hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter fligh_high_user_list_adapter = new FlighHighUserListAdapter(context, hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
                        flyHighRecycler.setAdapter(fligh_high_user_list_adapter);
                        fligh_high_user_list_adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList() != null && hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter fligh_high_user_list_adapter = new LatestCommentUserAdapter(context, hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(fligh_high_user_list_adapter);
                        fligh_high_user_list_adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Options sheet for this memory, created at tap time with the holder's current
                // adapter position.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HangoutOptionsFragment hangoutOptionsFragment = new HangoutOptionsFragment(hangoutMemoryAllData.getId() + "", getAdapterPosition(), "a");
                        // The sheet receives the memory id, the position at tap time and the type
                        // code "a".
                        hangoutOptionsFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), hangoutOptionsFragment.getTag());
                    }
                });

                // Each document's file path is prefixed with the server's base address to make the
                // slider's image list.
                ArrayList<String> imageList = new ArrayList<>();

                for (int i = 0; i < hangoutMemoryAllData.getHangoutMemoryDocsList().size(); i++) {
                    imageList.add("https://www.journeyhub.example/" + hangoutMemoryAllData.getHangoutMemoryDocsList().get(i).getFile());
                }

                // With no documents the slider is left alone and keeps its previous adapter.
                if (imageList.size() != 0) {
                    SliderAdapterExample adapter = new SliderAdapterExample(context, imageList);
                    sliderView.setSliderAdapter(adapter);

                    sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    sliderView.setAutoCycleDirection(2);
                    sliderView.setIndicatorSelectedColor(Color.WHITE);
                    sliderView.setIndicatorUnselectedColor(Color.GRAY);
                }

                // A missing owner, or a picture that is null or the string null, shows the
                // no-profile drawable instead of a load.
                if (hangoutMemoryAllData.getUserBean() != null) {
                    if (hangoutMemoryAllData.getUserBean().getProfile_pic() != null && !hangoutMemoryAllData.getUserBean().getProfile_pic().equals("null")) {
                        RequestManager glideManager2 = Glide.with(context);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("https://www.journeyhub.example/");
                        sb2.append(hangoutMemoryAllData.getUserBean().getProfile_pic());
                        glideManager2
                                .load(sb2.toString())
                                .placeholder(R.drawable.ic_no_profile).into(userProfileImage);
                    } else {
                        userProfileImage.setImageResource(R.drawable.ic_no_profile);
                    }
                } else {
                    userProfileImage.setImageResource(R.drawable.ic_no_profile);
                }

                // The comment row shows the signed-in user's own picture from stored preferences.
                RequestManager glideManager3 = Glide.with(context);

                glideManager3
                        .load("https://www.journeyhub.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                postText.setText(hangoutMemoryAllData.getPost_text());

                try {
                    if (hangoutMemoryAllData.getUserBean() != null) {
                        nameText.setText(hangoutMemoryAllData.getUserBean().getName() + "");
                    } else {
                        nameText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    nameText.setText("");
                }


                // Formatted with convertTripDateTime, while the hangout card uses
                // convertChatDateTime.
                timeText.setText(MyUtils.convertTripDateTime(hangoutMemoryAllData.getTime()));
                likesText.setText("Fly High " + hangoutMemoryAllData.getLikes_count());

                // my_like_count above 0 means liked; the tap handler below sets it to exactly 0 or
                // 1.
                if (Integer.parseInt(hangoutMemoryAllData.getMy_like_count()) > 0) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // The model is updated and the card notified before the request is queued, so the
                // change shows without waiting for the server.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String action;
                        String eventType;
                        // Unliking lowers likes_count by one but never below 0; liking raises it,
                        // e.g. 2 becomes 3.
                        if (Integer.parseInt(hangoutMemoryAllData.getMy_like_count()) > 0) {
                            hangoutMemoryAllData.setMy_like_count("0");
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            if (Integer.parseInt(hangoutMemoryAllData.getLikes_count()) > 0) {
                                int likes = Integer.parseInt(hangoutMemoryAllData.getLikes_count()) - 1;
                                hangoutMemoryAllData.setLikes_count(likes + "");
                            } else {
                                int likes = Integer.parseInt(hangoutMemoryAllData.getLikes_count());
                                hangoutMemoryAllData.setLikes_count(likes + "");
                            }
                            action = "unlike";
                            eventType = "unlike_Hangout_Memory";
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            hangoutMemoryAllData.setMy_like_count("1");
                            int likes = Integer.parseInt(hangoutMemoryAllData.getLikes_count()) + 1;
                            hangoutMemoryAllData.setLikes_count(likes + "");
                            action = "like";
                            eventType = "like_Hangout_Memory";
                        }

                        // Owner name and id for the event stay empty when the memory has no owner.
                        String user_name = "";
                        String userid = "";
                        try {
                            if (hangoutMemoryAllData.getUserBean() != null) {
                                user_name = "" + hangoutMemoryAllData.getUserBean().getName();
                                userid=""+hangoutMemoryAllData.getUserBean().getId();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,eventType,"Hangout_Memory_Post", "" + hangoutMemoryAllData.getId(),user_name,userid);
                        likesText.setText("Fly High " + hangoutMemoryAllData.getLikes_count());

                        // Same full rebind as the hangout card: the count goes as a payload and
                        // the bind reads the updated model.
                        notifyItemChanged(getAdapterPosition(), getItemCount());

                        // Index into items taken at tap time, e.g. adapter row 4 under a header is
                        // item 3.
                        int adapterPosition = itemIndex(getAdapterPosition());
                        int memoryId = Integer.parseInt(hangoutMemoryAllData.getId());
                        String likeAction = "" + action;
                        // This request also receives the adapter and that items index, together
                        // with the memory id and action.
                        Request<String> request = new HangoutLikeRequest5(NewMyTrendingFiveAdapter.this, new LikeUnlikeSuccessListener(likeAction), new TrendingFiveErrorListener(NewMyTrendingFiveAdapter.this), memoryId, likeAction, adapterPosition);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(request);
                    }
                });

                // The view-all button and the comment row both open HangoutCommentActivity with
                // the memory id and the post text as title.
                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HangoutCommentActivity.class);
                        intent.putExtra("hangout_memory_id", hangoutMemoryAllData.getId());
                        intent.putExtra("title", hangoutMemoryAllData.getPost_text());
                        context.startActivity(intent);
                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HangoutCommentActivity.class);
                        intent.putExtra("hangout_memory_id", hangoutMemoryAllData.getId());
                        intent.putExtra("title", hangoutMemoryAllData.getPost_text());
                        context.startActivity(intent);
                    }
                });

                // Opens the owner's profile only when the memory has an owner; otherwise the tap
                // does nothing.
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hangoutMemoryAllData.getUserBean() != null) {
                            Intent profileIntent = new Intent(context, FriendProfileActivity.class);
                            profileIntent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            profileIntent.putExtra("friend_id", hangoutMemoryAllData.getUserBean().getId() + "");
                            profileIntent.putExtra("name", hangoutMemoryAllData.getUserBean().getName());
                            profileIntent.putExtra("profile_pic", hangoutMemoryAllData.getUserBean().getProfile_pic());
                            context.startActivity(profileIntent);
                        }
                    }
                });

                // Uses the adapter's post-likes sheet with type hangout_memory.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBottonSheetPing(context,hangoutMemoryAllData.getId()+"","hangout_memory");
                    }
                });
            }
        }
    }

    /**
     * Picture memory card, view code 2. It owns a page counter and a likes sheet field separate
     * from the adapter's, used by its likers sheet and LikesListScrollListener.
     */
    public final class MemoryImagesViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView userProfileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public SliderView sliderView;
        public ImageView likeIcon, locationIcon;
        public RecyclerView flyHighRecycler, latestCommentRecycler;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public TextView tripNameText, hashTagText;
        public BottomSheetDialog likesSheet;
        /**
         * Reset to 1 each time this holder's likers sheet opens and raised by
         * LikesListScrollListener before each further page.
         */
        public int pageNumber = 1;

        public MemoryImagesViewHolder(@NonNull View itemView) {
            super(itemView);
            sliderView = itemView.findViewById(R.id.sliderView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            userProfileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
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

        /**
         * Binds only when the memory and its owner are present; a missing owner leaves the whole
         * card as it was. Any exception outside the inner tries ends the bind quietly.
         */
        public final void bind(MemoryAllData memoryAllData) {
            try {
                if (memoryAllData != null) {
                    // Everything below, listeners included, is set only when an owner exists.
                    if (memoryAllData.getUserBean() != null) {

                        try {

                            // Tag and country both present: Things to do (any letter case) reads
                            // #Things to do In France, any other tag reads like #Food Of Japan.
                            // Country only gives #Japan, tag only gives #Food, neither hides the
                            // label.
                            if (memoryAllData.getHastag()!=null && !memoryAllData.getHastag().equals("null") &&
                                    memoryAllData.getCountryname()!=null && !memoryAllData.getCountryname().equals("null")){
                                hashTagText.setVisibility(View.VISIBLE);

                                if (memoryAllData.getHastag().equalsIgnoreCase("Things to do")){
                                    hashTagText.setText("#"+memoryAllData.getHastag()+" In "+memoryAllData.getCountryname());
                                }else {
                                    hashTagText.setText("#"+memoryAllData.getHastag()+" Of "+memoryAllData.getCountryname());
                                }


                            }else if ((memoryAllData.getHastag()==null || memoryAllData.getHastag().equals("null")) &&
                                    memoryAllData.getCountryname()!=null && !memoryAllData.getCountryname().equals("null")){
                                hashTagText.setVisibility(View.VISIBLE);
                                hashTagText.setText("#"+memoryAllData.getCountryname());
                            }else if (memoryAllData.getHastag()!=null && !memoryAllData.getHastag().equals("null") && 
                                    (memoryAllData.getCountryname()==null || memoryAllData.getCountryname().equals("null"))){
                                hashTagText.setVisibility(View.VISIBLE);
                                hashTagText.setText("#"+memoryAllData.getHastag());
                            }else {
                                hashTagText.setVisibility(View.GONE);
                            }

                        }catch (Exception exl){
                            exl.printStackTrace();
                            hashTagText.setVisibility(View.GONE);
                        }

                        // Opens HashDataActivity with the country code, country name and tag; the
                        // code is joined to an empty string, so a null code arrives as the text
                        // null.
                        hashTagText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, HashDataActivity.class)
                                        .putExtra("code",memoryAllData.getCountry_code()+"")
                                        .putExtra("cname",memoryAllData.getCountryname())
                                        .putExtra("hash",memoryAllData.getHastag()));
                            }
                        });
                        try {

                            // Fly-high avatars and latest commenters are rebuilt per bind and
                            // hidden when empty; failures are printed and the bind goes on.
                            if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size() > 0) {
                                flyHighRecycler.setVisibility(View.VISIBLE);
                                FlighHighUserListAdapter fligh_high_user_list_adapter = new FlighHighUserListAdapter(context, memoryAllData.getUserBeanNewUserList());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                flyHighRecycler.setLayoutManager(layoutManager);
                                flyHighRecycler.setAdapter(fligh_high_user_list_adapter);
                                fligh_high_user_list_adapter.notifyDataSetChanged();
                            } else {
                                flyHighRecycler.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {

                            if (memoryAllData.getLatestCommentedUserList() != null && memoryAllData.getLatestCommentedUserList().size() > 0) {
                                latestCommentRecycler.setVisibility(View.VISIBLE);
                                LatestCommentUserAdapter fligh_high_user_list_adapter = new LatestCommentUserAdapter(context, memoryAllData.getLatestCommentedUserList());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                latestCommentRecycler.setLayoutManager(layoutManager);
                                latestCommentRecycler.setAdapter(fligh_high_user_list_adapter);
                                fligh_high_user_list_adapter.notifyDataSetChanged();
                            } else {
                                latestCommentRecycler.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // The trip name shows only when trip_id is set, is not the string
                            // null, is not 1, and the trip object is present; tapping it opens
                            // that trip's timeline. Any exception hides it.
                            if (memoryAllData.getTrip_id() != null && !memoryAllData.getTrip_id().equals("null")) {
                                if (memoryAllData.getTrip() != null && !memoryAllData.getTrip_id().equals("1")) {
                                    tripNameText.setVisibility(View.VISIBLE);
                                    tripNameText.setText(memoryAllData.getTrip().getTitle());
                                    tripNameText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, TripTimeLineActivity.class);
                                            intent.putExtra("trip_id", "" + memoryAllData.getTrip().getId());
                                            context.startActivity(intent);
                                        }
                                    });
                                } else {
                                    tripNameText.setVisibility(View.GONE);
                                }
                            } else {
                                tripNameText.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            tripNameText.setVisibility(View.GONE);
                        }


                        // Opens the plan sheet with the memory's place and coordinates; the cast
                        // needs the adapter's context to be HomeActivity.
                        optionsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment(memoryAllData.getId() + "", "Memory", memoryAllData.getUserBean().getProfile_pic(),
                                        memoryAllData.getUserBean().getProfile_pic(), "Explore_Trending", memoryAllData.getLocation(), memoryAllData.getLat(),
                                        memoryAllData.getLng(), "" + memoryAllData.getUserBean().getId(), memoryAllData.getUserBean().getName(),memoryAllData.getUserBean().getProfile_pic());

                                memoryPlanBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());
                            }
                        });

                        // Each document path gets the server's base address; unlike the hangout
                        // memory card, the slider adapter is set even when the list is empty.
                        ArrayList<String> imageList = new ArrayList<>();

                        for (int i = 0; i < memoryAllData.getMemoryDocBeanList().size(); i++) {
                            imageList.add("https://www.journeyhub.example/" + memoryAllData.getMemoryDocBeanList().get(i).getFile());
                        }


                        SliderAdapterExample adapter = new SliderAdapterExample(context, imageList);
                        sliderView.setSliderAdapter(adapter);

                        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                        sliderView.setAutoCycleDirection(2);
                        sliderView.setIndicatorSelectedColor(Color.WHITE);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);

                        // The owner's picture goes into the header image, with the no-profile
                        // drawable while loading.
                        RequestManager glideManager2 = Glide.with(context);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("https://www.journeyhub.example/");
                        sb2.append( memoryAllData.getUserBean().getProfile_pic());
                        glideManager2
                                .load(sb2.toString())
                                .placeholder(R.drawable.ic_no_profile).into(userProfileImage);

                        // Here the comment row shows the memory owner's picture, where the trip
                        // and hangout cards show the signed-in user's.
                        RequestManager glideManager3 = Glide.with(context);
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("https://www.journeyhub.example/");
                        sb3.append(memoryAllData.getUserBean().getProfile_pic());
                        glideManager3
                                .load(sb3.toString())
                                .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                        // With a place, the place label, its icon and the options button show;
                        // otherwise all three are hidden, so a memory without a place has no
                        // options button.
                        if (memoryAllData.getLocation() != null && !memoryAllData.getLocation().equals("null")) {
                            locationText.setVisibility(View.VISIBLE);
                            locationIcon.setVisibility(View.VISIBLE);
                            locationText.setText(memoryAllData.getLocation());
                            optionsButton.setVisibility(View.VISIBLE);
                        } else {
                            locationText.setVisibility(View.GONE);
                            locationIcon.setVisibility(View.GONE);
                            optionsButton.setVisibility(View.GONE);
                        }

                        // Post text hidden when null or the string null.
                        if (memoryAllData.getPost_text() != null && !memoryAllData.getPost_text().equals("null")) {
                            postText.setVisibility(View.VISIBLE);
                            postText.setText(memoryAllData.getPost_text());
                        } else {
                            postText.setVisibility(View.GONE);
                        }
                        // The name label keeps its old text when the owner has no name.
                        if (memoryAllData.getUserBean().getName() != null) {
                            nameText.setText(memoryAllData.getUserBean().getName());
                        }
                        nameText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent profileIntent = new Intent(context, FriendProfileActivity.class);
                                profileIntent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                                profileIntent.putExtra("friend_id", memoryAllData.getUserBean().getId() + "");
                                profileIntent.putExtra("name", memoryAllData.getUserBean().getName());
                                profileIntent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                                context.startActivity(profileIntent);
                            }
                        });
                        if (memoryAllData.getTime() != null) {
                            timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));
                        }
                        viewAllCommentButton.setText("View All " + memoryAllData.getComment_count());
                        likesText.setText("Fly High " + memoryAllData.getFligh_high_count());
                        // Liked only when is_liked_count parses to exactly 1; a non-numeric flag
                        // throws into the outer catch.
                        if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        }
                        // The model is changed before the card is notified and the request queued
                        // through sendMemoryLikeRequest, with the memory id parsed as an int.
                        likeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String action;
                                String eventType;
                                // Example: liked with 5 fly-highs becomes 0 and 4 and sends
                                // unlike_trip; not liked with 5 becomes 1 and 6 and sends
                                // like_trip. At 0 the count stays 0 when unliking.
                                if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                    memoryAllData.setIs_liked_count("0");
                                    if (Integer.parseInt(memoryAllData.getFligh_high_count()) > 0) {
                                        memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) - 1) + "");
                                    } else {
                                        memoryAllData.setFligh_high_count(Integer.parseInt(memoryAllData.getFligh_high_count()) + "");
                                    }
                                    action = "unlike_trip";
                                    eventType = "unlike_Memory";
                                } else {
                                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                    memoryAllData.setIs_liked_count("1");
                                    memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) + 1) + "");
                                    action = "like_trip";
                                    eventType = "like_Memory";
                                }

                                String user_name = "";
                                String userid = "";
                                try {
                                    if (memoryAllData.getUserBean() != null) {
                                        user_name = "" + memoryAllData.getUserBean().getName();
                                        userid=""+memoryAllData.getUserBean().getId();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Logs like_Memory or unlike_Memory with the memory id and owner
                                // details.
                                MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,eventType,"Memory_Images_Post", "" + memoryAllData.getId(),user_name,userid);

                                likesText.setText("Fly High " + memoryAllData.getFligh_high_count());

                                // Full rebind of this row from the updated model, the count going
                                // as a payload.
                                notifyItemChanged(getAdapterPosition(), getItemCount());

                                sendMemoryLikeRequest(NewMyTrendingFiveAdapter.this, Integer.parseInt(memoryAllData.getId()), "" + action);
                            }
                        });

                        // Builds a new list and list adapter on each open, then loads page 1 and
                        // attaches LikesListScrollListener for later pages.
                        likesText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String memoryId = memoryAllData.getId() + "";
                                // Holder's own counter, reset so page 1 is the first request of
                                // this sheet.
                                pageNumber = 1;
                                View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                                likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                                likesSheet.setContentView(bottomSheetView);
                                FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                                behavior.setDraggable(false);
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                likesSheet.show();
                                RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
                                ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
                                TextView noDataTextView = bottomSheetView.findViewById(R.id.noDataTv);

                                ArrayList<UserBean> userBeans = new ArrayList<>();

                                UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setAdapter(userLikesListAdapter);
                                loadMemoryLikes(context, memoryId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
                                // The scroll listener gets this holder so it can raise its
                                // pageNumber and call its loadMemoryLikes.
                                recyclerView.setOnScrollListener(new LikesListScrollListener(MemoryImagesViewHolder.this, context, memoryId, progressBar, userBeans, noDataTextView, userLikesListAdapter));
                            }
                        });

                        // The comment row and the view-all button both open CommentsActivityMemory
                        // with the memory id.
                        commentLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommentsActivityMemory.class);
                                intent.putExtra("comment_id", memoryAllData.getId() + "");
                                context.startActivity(intent);
                            }
                        });

                        viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommentsActivityMemory.class);
                                intent.putExtra("comment_id", memoryAllData.getId() + "");
                                context.startActivity(intent);
                            }
                        });

                        // Shares the first document's file with the post text; an empty document
                        // list makes the tap throw.
                        shareLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyUtils.sharePostImageItem(context, memoryAllData.getMemoryDocBeanList().get(0).getFile(), memoryAllData.getPost_text());
                            }
                        });

                    }
                }
            } catch (Exception ex) {
            }
        }

        /**
         * One page of a memory's likers: the memory id goes in the path and the page in the query,
         * and the results go to the same listener types the trip sheets use. The video and audio
         * holders carry the same method.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeans, TextView noDataTextView, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request userListRequest = new AuthenticatedStringRequest("https://www.journeyhub.example/api/user/get-memory-likes/" + memoryId + "?page=" + pageNumber, new BeenThereUsersResponseListener(progressBar, noDataTextView, userBeans, userLikesListAdapter), new BeenThereUsersErrorListener(context, progressBar));
            userListRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(userListRequest);
        }
    }

    /**
     * Video memory card, view code 3, with post details, counts and a likers sheet. Its options
     * button shows only on the signed-in user's own memories and passes type v to
     * MemoryOptionsFragment.
     */
    public final class MemoryVideoViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView userProfileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon, locationIcon;
        public RecyclerView flyHighRecycler, latestCommentRecycler;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public BottomSheetDialog likesSheet;
        /**
         * Page counter for this holder's likers sheet, raised by VideoLikesListScrollListener.
         */
        public int pageNumber = 1;

        public MemoryVideoViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            userProfileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);

            locationIcon = itemView.findViewById(R.id.location_icon);

            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * A non-numeric user id throws into the outer catch and stops the bind before anything
         * else is set.
         */
        public final void bind(MemoryAllData memoryAllData) {
            if (memoryAllData != null) {
                try {

                    // Ids compared as ints, so leading zeros do not matter.
                    if (Integer.parseInt(memoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        optionsButton.setVisibility(View.GONE);
                    } else {
                        optionsButton.setVisibility(View.VISIBLE);
                    }


                    try {

                        if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size() > 0) {
                            flyHighRecycler.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter fligh_high_user_list_adapter = new FlighHighUserListAdapter(context, memoryAllData.getUserBeanNewUserList());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighRecycler.setLayoutManager(layoutManager);
                            flyHighRecycler.setAdapter(fligh_high_user_list_adapter);
                            fligh_high_user_list_adapter.notifyDataSetChanged();
                        } else {
                            flyHighRecycler.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {

                        if (memoryAllData.getLatestCommentedUserList() != null && memoryAllData.getLatestCommentedUserList().size() > 0) {
                            latestCommentRecycler.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter fligh_high_user_list_adapter = new LatestCommentUserAdapter(context, memoryAllData.getLatestCommentedUserList());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            latestCommentRecycler.setLayoutManager(layoutManager);
                            latestCommentRecycler.setAdapter(fligh_high_user_list_adapter);
                            fligh_high_user_list_adapter.notifyDataSetChanged();
                        } else {
                            latestCommentRecycler.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // The position is read at tap time, so the sheet gets the row's current
                    // adapter position.
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(memoryAllData.getId() + "", getAdapterPosition(), "v");
                            memoryOptionsFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
                        }
                    });
                    // Both the header picture and the comment-row picture show the owner; with no
                    // owner both keep their previous images.
                    if (memoryAllData.getUserBean() != null) {
                        RequestManager glideManager2 = Glide.with(context);

                        glideManager2
                                .load("https://www.journeyhub.example/" + memoryAllData.getUserBean().getProfile_pic())
                                .placeholder(R.drawable.ic_no_profile).into(userProfileImage);

                        RequestManager glideManager3 = Glide.with(context);

                        glideManager3
                                .load("https://www.journeyhub.example/" + memoryAllData.getUserBean().getProfile_pic())
                                .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                    }


                    // Place label and icon follow the null and string-null rule; the options
                    // button is not tied to the place here.
                    if (memoryAllData.getLocation() != null && !memoryAllData.getLocation().equals("null")) {
                        locationText.setVisibility(View.VISIBLE);
                        locationIcon.setVisibility(View.VISIBLE);
                        locationText.setText(memoryAllData.getLocation());
                    } else {
                        locationText.setVisibility(View.GONE);
                        locationIcon.setVisibility(View.GONE);
                    }

                    if (memoryAllData.getPost_text() != null && !memoryAllData.getPost_text().equals("null")) {
                        postText.setVisibility(View.VISIBLE);
                        postText.setText(memoryAllData.getPost_text());
                    } else {
                        postText.setVisibility(View.GONE);
                    }
                    if (memoryAllData.getUserBean().getName() != null) {
                        nameText.setText(memoryAllData.getUserBean().getName());
                    }

                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent profileIntent = new Intent(context, FriendProfileActivity.class);
                            profileIntent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            profileIntent.putExtra("friend_id", memoryAllData.getUserBean().getId() + "");
                            profileIntent.putExtra("name", memoryAllData.getUserBean().getName());
                            profileIntent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                            context.startActivity(profileIntent);
                        }
                    });

                    timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));

                    viewAllCommentButton.setText("View All " + memoryAllData.getComment_count());

                    likesText.setText("Fly High " + memoryAllData.getFligh_high_count());

                    // Same sheet flow as the picture card, with VideoLikesListScrollListener for
                    // later pages.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String memoryId = memoryAllData.getId() + "";
                            pageNumber = 1;
                            View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                            likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                            likesSheet.setContentView(bottomSheetView);
                            FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                            behavior.setDraggable(false);
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            likesSheet.show();
                            RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
                            ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
                            TextView noDataTextView = bottomSheetView.findViewById(R.id.noDataTv);

                            ArrayList<UserBean> userBeans = new ArrayList<>();

                            UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(userLikesListAdapter);
                            loadMemoryLikes(context, memoryId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
                            recyclerView.setOnScrollListener(new VideoLikesListScrollListener(MemoryVideoViewHolder.this, context, memoryId, progressBar, userBeans, noDataTextView, userLikesListAdapter));
                        }
                    });
                    // Liked only when is_liked_count parses to exactly 1.
                    if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    // Same toggle and counts as the picture card, logged as like_Memory_Video or
                    // unlike_Memory_Video.
                    likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String action;
                            String eventType;
                            if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                                memoryAllData.setIs_liked_count("0");
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                if (Integer.parseInt(memoryAllData.getFligh_high_count()) > 0) {
                                    memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) - 1) + "");
                                } else {
                                    memoryAllData.setFligh_high_count(Integer.parseInt(memoryAllData.getFligh_high_count()) + "");
                                }
                                action = ("unlike_trip");
                                eventType = "unlike_Memory_Video";
                            } else {
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                memoryAllData.setIs_liked_count("1");
                                memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) + 1) + "");
                                action = ("like_trip");
                                eventType = "like_Memory_Video";
                            }

                            String user_name = "";
                            String userid = "";
                            try {
                                if (memoryAllData.getUserBean() != null) {
                                    user_name = "" + memoryAllData.getUserBean().getName();
                                    userid=""+memoryAllData.getUserBean().getId();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,eventType,"Memory_Video_Post", "" + memoryAllData.getId(),user_name,userid);
                            likesText.setText("Fly High " + memoryAllData.getFligh_high_count());
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            // Queued after the rebind request, with the action like_trip or
                            // unlike_trip.
                            sendMemoryLikeRequest(NewMyTrendingFiveAdapter.this, Integer.parseInt(memoryAllData.getId()), "" + action);
                        }
                    });
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id", memoryAllData.getId() + "");
                            context.startActivity(intent);
                        }
                    });

                    viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id", memoryAllData.getId() + "");
                            context.startActivity(intent);
                        }
                    });

                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares the first document's file with the post text through the
                            // audio and video share helper; an empty document list makes the tap
                            // throw.
                            MyUtils.sharePostAudioVideoItem(context, memoryAllData.getMemoryDocBeanList().get(0).getFile(), memoryAllData.getPost_text());
                        }
                    });
                } catch (Exception ex) {
                }
            }
        }

        /**
         * Same request as the picture holder's loadMemoryLikes.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeans, TextView noDataTextView, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request userListRequest = new AuthenticatedStringRequest("https://www.journeyhub.example/api/user/get-memory-likes/" + memoryId + "?page=" + pageNumber, new BeenThereUsersResponseListener(progressBar, noDataTextView, userBeans, userLikesListAdapter), new BeenThereUsersErrorListener(context, progressBar));
            userListRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(userListRequest);
        }
    }

    /**
     * Audio memory card, view code 4, with player buttons, a likers sheet and a like toggle; its
     * options button passes type a to MemoryOptionsFragment.
     */
    public final class MemoryAudioViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView userProfileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public RecyclerView flyHighRecycler;
        public FloatingActionButton stopAudioButton, muteAudioButton, repeatAudioButton, optionsButton;
        public LinearLayout shareLayout;
        public BottomSheetDialog likesSheet;
        /**
         * Page counter for this holder's likers sheet, reset to 1 on each open.
         */
        public int pageNumber = 1;

        public MemoryAudioViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);

            userProfileImage = itemView.findViewById(R.id.profileIv);

            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);


            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);

            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            FloatingActionButton playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);

            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);

            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);

            CircularSeekBar progressBar = itemView.findViewById(R.id.audio_progress_seek_bar);

            TextView startTimeTextView = itemView.findViewById(R.id.start_time_text_view);
            TextView endTimeTextView = itemView.findViewById(R.id.total_time_text_view);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
        }

        /**
         * No outer try: a non-numeric user id or a memory with no owner throws out of
         * onBindViewHolder.
         */
        public final void bind(MemoryAllData memoryAllData) {
            if (memoryAllData != null) {
                // The options button shows only when the memory's user id equals the stored id as
                // integers.
                if (Integer.parseInt(memoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                }

                // The position is read at tap time; the cast needs the adapter's context to be
                // HomeActivity.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(memoryAllData.getId() + "", getAdapterPosition(), "a");
                        memoryOptionsFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
                    }
                });

                // Both pictures show the owner and need getUserBean to be non-null.
                Glide.with(context)
                        .load("https://www.journeyhub.example/" + memoryAllData.getUserBean().getProfile_pic())
                        .placeholder(R.drawable.ic_no_profile).into(userProfileImage);

                Glide.with(context)

                        .load("https://www.journeyhub.example/" + memoryAllData.getUserBean().getProfile_pic())
                        .placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                try {

                    if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter fligh_high_user_list_adapter = new FlighHighUserListAdapter(context, memoryAllData.getUserBeanNewUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
                        flyHighRecycler.setAdapter(fligh_high_user_list_adapter);
                        fligh_high_user_list_adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The stop button shows a short toast when tapped.
                stopAudioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "stop playing ", Toast.LENGTH_SHORT).show();

                    }
                });

                muteAudioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                repeatAudioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // setText with null shows an empty label, so a missing place or post text leaves
                // the field blank.
                locationText.setText(memoryAllData.getLocation());
                postText.setText(memoryAllData.getPost_text());
                nameText.setText(memoryAllData.getUserBean().getName());

                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent profileIntent = new Intent(context, FriendProfileActivity.class);
                        profileIntent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                        profileIntent.putExtra("friend_id", memoryAllData.getUserBean().getId() + "");
                        profileIntent.putExtra("name", memoryAllData.getUserBean().getName());
                        profileIntent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                        context.startActivity(profileIntent);
                    }
                });

                timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));

                viewAllCommentButton.setText("View All " + memoryAllData.getComment_count() + "");

                likesText.setText("Fly High " + memoryAllData.getFligh_high_count());

                // Same sheet flow as the other memory cards, with LikesListScrollListener2
                // attached for later pages.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String memoryId = memoryAllData.getId() + "";

                        pageNumber = 1;
                        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                        likesSheet.setContentView(bottomSheetView);
                        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setDraggable(false);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        likesSheet.show();
                        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
                        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
                        TextView noDataTextView = bottomSheetView.findViewById(R.id.noDataTv);

                        ArrayList<UserBean> userBeans = new ArrayList<>();

                        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(userLikesListAdapter);
                        loadMemoryLikes(context, memoryId, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
                        // That listener gets this holder, its counter and its loader.
                        recyclerView.setOnScrollListener(new LikesListScrollListener2(MemoryAudioViewHolder.this, context, memoryId, progressBar, userBeans, noDataTextView, userLikesListAdapter));
                    }
                });

                if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // Same like toggle as the other memory cards, but it logs no analytics event.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String action;
                        // Example: liked with 3 becomes 0 and 2 and sends unlike_trip; not liked
                        // with 3 becomes 1 and 4 and sends like_trip.
                        if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                            memoryAllData.setIs_liked_count("0");
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                            if (Integer.parseInt(memoryAllData.getFligh_high_count()) > 0) {
                                memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) - 1) + "");
                            } else {
                                memoryAllData.setFligh_high_count(Integer.parseInt(memoryAllData.getFligh_high_count()) + "");
                            }
                            action = ("unlike_trip");
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            memoryAllData.setIs_liked_count("1");
                            memoryAllData.setFligh_high_count((Integer.parseInt(memoryAllData.getFligh_high_count()) + 1) + "");

                            action = ("like_trip");
                        }
                        likesText.setText("Fly High " + memoryAllData.getFligh_high_count());
                        // Full rebind from the updated model, with the count as a payload.
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        sendMemoryLikeRequest(NewMyTrendingFiveAdapter.this, Integer.parseInt(memoryAllData.getId()), "" + action);
                    }
                });
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        intent.putExtra("comment_id", memoryAllData.getId() + "");
                        context.startActivity(intent);
                    }
                });

                viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommentsActivityMemory.class);
                        intent.putExtra("comment_id", memoryAllData.getId() + "");
                        context.startActivity(intent);
                    }
                });

                // Shares the first document's file with the post text; an empty document list
                // makes the tap throw.
                shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyUtils.sharePostAudioVideoItem(context, memoryAllData.getMemoryDocBeanList().get(0).getFile(), memoryAllData.getPost_text());
                    }
                });
            }
        }

        /**
         * Same request as the picture holder's loadMemoryLikes.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar progressBar, List<UserBean> userBeans, TextView noDataTextView, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request userListRequest = new AuthenticatedStringRequest("https://www.journeyhub.example/api/user/get-memory-likes/" + memoryId + "?page=" + pageNumber, new BeenThereUsersResponseListener(progressBar, noDataTextView, userBeans, userLikesListAdapter), new BeenThereUsersErrorListener(context, progressBar));
            userListRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(userListRequest);
        }
    }

    /**
     * Muse card, used for view type 7. The media is shown through the holder's own player list.
     */
    public class MuseViewHolder extends RecyclerView.ViewHolder {
        public FloatingActionButton optionsButton;
        public ExoPlayerRecyclerView exoPlayerRecyclerView;

        public MuseViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each muse holder keeps its own player list.
            exoPlayerRecyclerView = itemView.findViewById(R.id.exoPlayerRecyclerView);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Copies the muse's fields into a single MuseModel and shows it through a horizontal
         * player list; any exception ends the bind quietly.
         */
        public final void bind(MuseAllData museAllData) {

            try {
                ArrayList<MuseModel> museModelArrayList = new ArrayList<>();

                // A new model on every bind, so the player list never holds another muse's data.
                MuseModel model = new MuseModel();
                model.setId(museAllData.getId());
                model.setComments_count(museAllData.getComments_count());
                model.setPhoto(museAllData.getPhoto());
                model.setTime(museAllData.getTime());
                model.setLikes_count(museAllData.getLikes_count());
                model.setTitle(museAllData.getTitle());
                model.setTrip_count(museAllData.getTrip_count());

                // A country of null or the string null becomes an empty country_id in the model.
                if (museAllData.getCountry() != null && !museAllData.getCountry().equals("null")) {
                    model.setCountry_id(museAllData.getCountry());
                } else {
                    model.setCountry_id("");
                }
                model.setUser_id(museAllData.getUser_id());
                model.setUserBeans(museAllData.getUserBean());
                model.setType(museAllData.getType());
                model.setUserBeanNewUserList(museAllData.getUserBeanNewUserList());

                museModelArrayList.add(model);

                // The layout manager and animator are set again on each bind of a recycled holder.
                exoPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                exoPlayerRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // PagerSnapHelper makes the horizontal list settle on one page per fling. A list
                // that already has one from an earlier bind keeps it.
                if (exoPlayerRecyclerView.getOnFlingListener() == null) {
                    // attachToRecyclerView throws IllegalStateException when the list already has
                    // a fling listener, which the check above avoids on rebinds.
                    new PagerSnapHelper().attachToRecyclerView(exoPlayerRecyclerView);
                }
                exoPlayerRecyclerView.setMediaObjects(museModelArrayList);

                // The player list and this adapter get the same one-item list, with the Trending
                // label.
                MediaRecyclerAdapter adapter = new MediaRecyclerAdapter(museModelArrayList, glideManager, context, "Trending");
                exoPlayerRecyclerView.setAdapter(adapter);

                // Looks the place up by country_id, falling back to country when country_id is
                // null; when no Address comes back the tap does nothing.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LocationAddress locationAddress1 = new LocationAddress();
                        Address address1 = null;
                        // The lookup runs inside the tap, so each tap resolves the place again.
                        if (museAllData.getCountry_id() != null) {
                            address1 = locationAddress1.getAddressFromLocationName(museAllData.getCountry_id(), context);
                        } else {
                            address1 = locationAddress1.getAddressFromLocationName(museAllData.getCountry(), context);
                        }
                        Objects.toString(address1);
                        // Coordinates go on as strings built from the found Address; the cast
                        // needs the adapter's context to be HomeActivity.
                        if (address1 != null) {
                            MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment(museAllData.getId() + "", "Memory", museAllData.getUserBean().getProfile_pic(),
                                    museAllData.getUserBean().getProfile_pic(), "Explore_Trending", museAllData.getCountry_id(), address1.getLatitude() + "", address1.getLongitude() + "", "" + museAllData.getUserBean().getId(), museAllData.getUserBean().getName(),museAllData.getUserBean().getProfile_pic());

                            memoryPlanBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryPlanBottomSheetFragment.getTag());
                        }
                    }
                });

            } catch (Exception ex) {
            }

        }
    }


    /**
     * Message card, view code 6: text, place, author, time, likers and latest comments. Name and
     * comment taps go through the static Ping listener classes.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same outer-adapter reference the trip card keeps for the static listeners.
         */
        public final NewMyTrendingFiveAdapter adapter = NewMyTrendingFiveAdapter.this;
        public ImageView userProfileImage;
        public TextView nameText, timeText, messageText, locationText;
        public RecyclerView latestCommentRecycler;
        public RelativeLayout commentLayout;
        public MaterialButton viewAllCommentButton;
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
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            flyHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
        }

        /**
         * The outer catch ends the bind quietly on any exception not caught by the inner blocks.
         */
        void bind(PingAllData pingAllData) {
            try {
                messageText.setText(pingAllData.getMessage());
                locationText.setText(pingAllData.getLocation());
                // The listener gets the holder and this bind's message, so a recycled holder never
                // opens the previous author.
                nameText.setOnClickListener(new PingUserNameClickListener(this, pingAllData));

                try {
                    if (pingAllData.getUserBeanNewUserList() != null && pingAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighRecycler.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter fligh_high_user_list_adapter = new FlighHighUserListAdapter(context, pingAllData.getUserBeanNewUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighRecycler.setLayoutManager(layoutManager);
                        flyHighRecycler.setAdapter(fligh_high_user_list_adapter);
                        fligh_high_user_list_adapter.notifyDataSetChanged();
                    } else {
                        flyHighRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (pingAllData.getLatestCommentedUserList() != null && pingAllData.getLatestCommentedUserList().size() > 0) {
                        latestCommentRecycler.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter fligh_high_user_list_adapter = new LatestCommentUserAdapter(context, pingAllData.getLatestCommentedUserList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        latestCommentRecycler.setLayoutManager(layoutManager);
                        latestCommentRecycler.setAdapter(fligh_high_user_list_adapter);
                        fligh_high_user_list_adapter.notifyDataSetChanged();
                    } else {
                        latestCommentRecycler.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // The author's picture and name are set only when an author is present; otherwise
                // both keep their previous values.
                if (pingAllData.getUserBean() != null) {
                    RequestManager glideManager3 = Glide.with(context);
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("https://www.journeyhub.example/");
                    sb3.append(pingAllData.getUserBean().getProfile_pic());
                    glideManager3
                            .load(sb3.toString())
                            .placeholder(R.drawable.ic_no_profile).into(userProfileImage);
                }
                if (pingAllData.getUserBean() != null && pingAllData.getUserBean().getName() != null) {
                    nameText.setText(pingAllData.getUserBean().getName());
                }
                // Formatted with convertTripDateTime; a null time leaves the old label text.
                if (pingAllData.getTime() != null) {
                    timeText.setText(MyUtils.convertTripDateTime(pingAllData.getTime()));
                }
                // Both comment entries open the same screen through listener types that share one
                // onClick.
                viewAllCommentButton.setOnClickListener(new PingViewAllCommentsClickListener(this, pingAllData));

                commentLayout.setOnClickListener(new PingCommentLayoutClickListener(this, pingAllData));
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Card for trips whose type is unspecified, view code 5, showing one holiday place instead of
     * a route. Its own pageNumber and likesSheet back its showBottonSheet, which hides the
     * adapter's method of the same name inside this class.
     */
    public class NewUnspecifiedViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage, memoriesIcon, likeIcon;
        public CircularImageView userProfileImage;
        public TextView nameText, titleText, locationText, dateTimeText, likesText, beenThereText;
        public MaterialButton viewAllCommentButton;

        public RecyclerView flyHighRecycler, latestCommentRecycler;
        public RelativeLayout commentLayout, mainContainer;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public ImageView beenThereIcon;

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
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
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

        public BottomSheetDialog likesSheet;
        /**
         * Counter for this holder's likers sheet, separate from the adapter's.
         */
        public int pageNumber = 1;

        /**
         * A null trip binds nothing; otherwise any exception ends the bind quietly through the
         * outer catch.
         */
        public final void bind(TripAllData tripAllData) {
            if (tripAllData != null) {
                try {
                    // Opens this trip's timeline of memories.
                    memoriesIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TripTimeLineActivity.class);
                            intent.putExtra("trip_id", tripAllData.getId() + "");
                            context.startActivity(intent);
                        }
                    });

                    // The cover loads only when a path is present, and the cover tap below
                    // rechecks the same condition.
                    if (tripAllData.getCover_img() != null) {
                        RequestManager glideManager3 = Glide.with(context);
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("https://www.journeyhub.example/");
                        sb3.append(tripAllData.getCover_img());
                        glideManager3
                                .load(sb3.toString())
                                .into(coverImage);
                    }

                    try {
                        if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size() > 0) {
                            flyHighRecycler.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter fligh_high_user_list_adapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighRecycler.setLayoutManager(layoutManager);
                            flyHighRecycler.setAdapter(fligh_high_user_list_adapter);
                            fligh_high_user_list_adapter.notifyDataSetChanged();
                        } else {
                            flyHighRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {

                        if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size() > 0) {
                            latestCommentRecycler.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter fligh_high_user_list_adapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            latestCommentRecycler.setLayoutManager(layoutManager);
                            latestCommentRecycler.setAdapter(fligh_high_user_list_adapter);
                            fligh_high_user_list_adapter.notifyDataSetChanged();
                        } else {
                            latestCommentRecycler.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Opens the zoom screen with a one-image list and position 0, only when the
                    // trip has a cover.
                    coverImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imageUrls = new ArrayList<>();
                            if (tripAllData.getCover_img() != null) {
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append("https://www.journeyhub.example/");
                                sb4.append(tripAllData.getCover_img());
                                imageUrls.add(sb4.toString());

                                Intent intent = new Intent(context, ZoomMemoryPostImageActivity.class);
                                intent.putStringArrayListExtra("images", imageUrls);
                                intent.putExtra("pos", 0);
                                context.startActivity(intent);
                            }
                        }
                    });

                    if (tripAllData.getUserBean() != null) {
                        RequestManager glideManager3 = Glide.with(context);
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("https://www.journeyhub.example/");
                        sb3.append(tripAllData.getUserBean().getProfile_pic());
                        glideManager3
                                .load(sb3.toString())
                                .into(userProfileImage);

                    }

                    // Outside any inner try, so a trip with no owner or owner id ends the bind
                    // here.
                    beenThereIcon.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));

                    // Title and holiday place keep their old text when missing.
                    if (tripAllData.getTitle() != null) {
                        titleText.setText(tripAllData.getTitle());
                    }
                    if (tripAllData.getUserBean() != null) {
                        nameText.setText(tripAllData.getUserBean().getName());
                    }
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent profileIntent = new Intent(context, FriendProfileActivity.class);
                            profileIntent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            profileIntent.putExtra("friend_id", tripAllData.getUserBean().getId() + "");
                            profileIntent.putExtra("name", tripAllData.getUserBean().getName());
                            profileIntent.putExtra("profile_pic", tripAllData.getUserBean().getProfile_pic());
                            context.startActivity(profileIntent);
                        }
                    });

                    // The holiday place is shown as given, without the string null check the route
                    // card applies.
                    if (tripAllData.getHoliday_location() != null) {
                        locationText.setText(tripAllData.getHoliday_location());
                    }
                    if (tripAllData.getTime() != null) {
                        dateTimeText.setText(MyUtils.convertChatDateTime("" + tripAllData.getTime()));
                    }
                    // Tapping the title also opens the owner's profile, as the name does.
                    titleText.setOnClickListener(new View.OnClickListener() {
                        @Override

                        public void onClick(View v) {
                            Intent profileIntent = new Intent(context, FriendProfileActivity.class);
                            profileIntent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            profileIntent.putExtra("friend_id", tripAllData.getUserBean().getId() + "");
                            profileIntent.putExtra("name", tripAllData.getUserBean().getName());
                            profileIntent.putExtra("profile_pic", tripAllData.getUserBean().getProfile_pic());
                            context.startActivity(profileIntent);
                        }
                    });

                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent profileIntent = new Intent(context, FriendProfileActivity.class);
                            profileIntent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            profileIntent.putExtra("friend_id", tripAllData.getUserBean().getId() + "");
                            profileIntent.putExtra("name", tripAllData.getUserBean().getName());
                            profileIntent.putExtra("profile_pic", tripAllData.getUserBean().getProfile_pic());
                            context.startActivity(profileIntent);
                        }
                    });

                    // Options sheet built at tap time with the current position, the holiday place
                    // and coordinates, and the source label Explore_Unspecified.
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            TripBottomSheetFragment fragment = new TripBottomSheetFragment(tripAllData.getId() + "",
                                    getAdapterPosition(), tripAllData.getTitle() + "",
                                    tripAllData.getId() + "",
                                    tripAllData.getId() + "",
                                    tripAllData.getStart_location() + "", tripAllData.getEnd_location(),
                                    tripAllData.getUserBean().getProfile_pic(), tripAllData.getCover_img(), "Explore_Unspecified", tripAllData.getStart_time() + "",
                                    tripAllData.getEnd_time() + "", tripAllData.getStart_lat(), tripAllData.getStart_lng(),
                                    tripAllData.getEnd_lat(), tripAllData.getEnd_lng(),
                                    tripAllData.getUserBean().getId() + "",
                                    tripAllData.getUserBean().getName(), tripAllData.getUserBean().getProfile_pic(),
                                    tripAllData.getHoliday_location(), tripAllData.getHoliday_lat(), tripAllData.getHoliday_long(),
                                    mainContainer);
                            fragment.show(((HomeActivity) context).getSupportFragmentManager(), fragment.getTag());
                        }
                    });

                    // Builds a share line from the owner's name, end place, start place and
                    // formatted start time, shared together with the cover path.
                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String shareDetail = "JourneyHub\n\n" + tripAllData.getUserBean().getName() + " is going to " +
                                    "" + tripAllData.getEnd_location() + " form " +
                                    "" + tripAllData.getStart_location() + " at " +
                                    MyUtils.convertTripDateTime(tripAllData.getStart_time());
                            MyUtils.shareItem(context, tripAllData.getCover_img(), shareDetail);
                        }
                    });
                    // Counts shown as the server's strings.
                    viewAllCommentButton.setText("View All " + tripAllData.getComment_count());
                    likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                    // Calls this holder's showBottonSheet, not the adapter's, so paging uses this
                    // holder's pageNumber.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showBottonSheet(context, "" + tripAllData.getId());
                        }
                    });

                    // Calls the adapter's been-there sheet, since this holder declares no method
                    // of that name.
                    beenThereText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tripid = tripAllData.getId();
                            showBottonSheetBeenThere(context, "" + tripAllData.getId());
                        }
                    });

                    beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());

                    // Exactly 1 shows the filled been-there icon.
                    if (tripAllData.getBeen_there_count().equals("1")) {
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                    } else {
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                    }

                    // Liked only when the flag parses to exactly 1; a non-numeric flag ends the
                    // bind.
                    if (Integer.parseInt(tripAllData.getIs_liked_count()) == 1) {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            intent.putExtra("title", tripAllData.getTitle() + "");
                            intent.putExtra("trip_id", tripAllData.getId() + "");
                            context.startActivity(intent);
                        }
                    });

                    viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            intent.putExtra("title", tripAllData.getTitle() + "");
                            intent.putExtra("trip_id", tripAllData.getId() + "");
                            context.startActivity(intent);
                        }
                    });

                    // The model is changed before the rebind and the request, as in the other
                    // cards.
                    likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String action;
                            // Example: liked with 8 becomes 0 and 7 and sends unlike_trip; not
                            // liked with 8 becomes 1 and 9 and sends like_trip.
                            if (Integer.parseInt(tripAllData.getIs_liked_count()) == 1) {
                                tripAllData.setIs_liked_count("0");
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                if (Integer.parseInt(tripAllData.getFligh_high_count()) > 0) {
                                    tripAllData.setFligh_high_count((Integer.parseInt(tripAllData.getFligh_high_count()) - 1) + "");
                                } else {
                                    tripAllData.setFligh_high_count(Integer.parseInt(tripAllData.getFligh_high_count()) + "");
                                }
                                action = ("unlike_trip");
                            } else {
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                tripAllData.setIs_liked_count("1");
                                tripAllData.setFligh_high_count((Integer.parseInt(tripAllData.getFligh_high_count()) + 1) + "");
                                action = ("like_trip");
                            }
                            String user_name = "";
                            String userid = "";
                            try {
                                if (tripAllData.getUserBean() != null) {
                                    user_name = "" + tripAllData.getUserBean().getName();
                                    userid=""+tripAllData.getUserBean().getId();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // The action string itself is logged as the event name, like_trip or
                            // unlike_trip.
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,action,"Trip_Less_Post", "" + tripAllData.getId(),user_name,userid);
                            likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                            // Full rebind from the updated model, the count going as a payload.
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            likeTripPost(NewMyTrendingFiveAdapter.this, Integer.parseInt(tripAllData.getId()), "" + action);
                        }
                    });
                    // The icon is only clickable on other people's trips, as set above.
                    beenThereIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String action;
                            // Example: marked with 3 users becomes 0 and 2 and sends
                            // not_been_there; unmarked with 3 becomes 1 and 4 and sends
                            // been_there. Unmarking at 0 keeps 0.
                            if (Integer.parseInt(tripAllData.getBeen_there_count()) == 1) {
                                tripAllData.setBeen_there_count("0");
                                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                                if (Integer.parseInt(tripAllData.getBeen_there_user_count()) > 0) {
                                    tripAllData.setBeen_there_user_count((Integer.parseInt(tripAllData.getBeen_there_user_count()) - 1) + "");
                                } else {
                                    tripAllData.setBeen_there_user_count(Integer.parseInt(tripAllData.getBeen_there_user_count()) + "");
                                }
                                action = ("not_been_there");
                            } else {
                                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                                tripAllData.setBeen_there_count("1");
                                tripAllData.setBeen_there_user_count((Integer.parseInt(tripAllData.getBeen_there_user_count()) + 1) + "");

                                action = ("been_there");
                            }

                            String user_name = "";
                            String userid = "";

                            try {
                                if (tripAllData.getUserBean() != null) {
                                    user_name = "" + tripAllData.getUserBean().getName();
                                    userid=""+tripAllData.getUserBean().getId();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Logged through the been-there event helper with the action as event
                            // name.
                            MyUtils.FirebaseAnalyticsActionventBeenThere(analytics,action,"Trip_BeenThere_Post", "" + tripAllData.getId(),user_name,userid);

                            beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            // The trip id must parse as an int or the tap throws before queueing.
                            sendBeenThereRequest(NewMyTrendingFiveAdapter.this, Integer.parseInt(tripAllData.getId()), action);
                        }
                    });

                } catch (Exception ex) {
                }
            }
        }

        /**
         * Same sheet flow as the adapter's likes sheet, but counting pages in this holder's
         * pageNumber.
         */
        public void showBottonSheet(Context context, String trip_id) {
            pageNumber = 1;
            View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
            likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
            likesSheet.setContentView(bottomSheetView);
            FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setDraggable(false);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            likesSheet.show();
            RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
            ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
            TextView noDataTextView = bottomSheetView.findViewById(R.id.noDataTv);

            ArrayList<UserBean> userBeans = new ArrayList<>();

            UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(userLikesListAdapter);
            // Page 1 of the trip's likers through this holder's loader.
            loadTripLikes(context, trip_id, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                private int lastRequestedSize = -1;
                @Override
                public void onScrolled(@NotNull RecyclerView scrolledView, int dx, int dy) {
                    // One request per list size, starting from -1 so the first end-of-list event
                    // loads page 2.
                    if (MyUtils.isLastItemDisplaying(scrolledView) && userBeans.size() != lastRequestedSize) {
                        lastRequestedSize = userBeans.size();
                        pageNumber++;
                        loadTripLikes(context, trip_id, progressBar, userBeans, noDataTextView, pageNumber, userLikesListAdapter);
                    }
                    super.onScrolled(scrolledView, dx, dy);
                }
            });
        }

        /**
         * Same request as the adapter's loadTripLikesList.
         */
        public final void loadTripLikes(Context context, String trip_id, ProgressBar progressBar, List<UserBean> userBeans, TextView noDataTextView, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request tripListRequest = new AuthenticatedStringRequest("https://www.journeyhub.example/api/user/get-trip-likes/" + trip_id + "?page=" + pageNumber, new BeenThereUsersResponseListener(progressBar, noDataTextView, userBeans, userLikesListAdapter), new BeenThereUsersErrorListener(context, progressBar));
            tripListRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(tripListRequest);
        }
    }

    /**
     * Header row, view code 0: a horizontal list of trending memories whose adapter is created
     * here and published to the outer adapter.
     */
    public final class TrendingHeaderViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public LinearLayoutManager layoutManager;

        public TrendingHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // Stored on the outer adapter so notifyHeaderTrendingAdapter can reach it; a second
            // header holder would replace the reference.
            trendingMemoryAdapter = new NewTrendingMemoryListAdapter(trendingMemories, itemView.getContext());
            layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(trendingMemoryAdapter);

            // The state-change override only calls through; the end test lives in onScrolled.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int childCount, itemCount;

                    // Example: 10 memories, first visible at 7, 3 on screen: 7 + 3 = 10, so the
                    // callback fires.
                    childCount = layoutManager.getChildCount();
                    itemCount = layoutManager.getItemCount();
                    // Tested on every scroll callback, so it can fire several times while the end
                    // stays in view.
                    if ((layoutManager.findFirstVisibleItemPosition() + childCount == itemCount)) {
                        if (viewMoreHeaderData != null){
                            viewMoreHeaderData.onViewMoreHeaderData();
                        }
                    }
                }
            });
            // Keeps horizontal swipes in the header from being taken by the outer vertical list.
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                    // On a new touch, every ancestor is asked to stop intercepting for the current
                    // gesture.
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                        TrendingHeaderViewHolder.this.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false lets the inner list handle the touch itself.
                    return false;
                }
                @Override
                public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {}
                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept){}
            });
        }
    }

    // Click and scroll listeners of the trip, memory and message cards above (view types 1, 2, 3, 6).

    /** Opens the trip's fly-high (likes) sheet. */
    public static final class TripFlyHighClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripFlyHighClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // Goes through holder.adapter because a static class has no enclosing adapter
            // instance.
            holder.adapter.showBottonSheet(holder.adapter.context, "" + trip.getId());
        }
    }

    /** Opens the trip's been-there sheet. */
    public static final class TripBeenThereListClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripBeenThereListClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // Opens the adapter-level been-there sheet for this trip.
            holder.adapter.showBottonSheetBeenThere(holder.adapter.context, "" + trip.getId());
        }
    }

    /** Opens the trip's comments, from the comment row. */
    public static class TripCommentLayoutClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripCommentLayoutClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // Passes title and trip id as strings; a null title arrives as the text null.
            Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
            intent.putExtra("title", trip.getTitle() + "");
            intent.putExtra("trip_id", trip.getId() + "");
            holder.adapter.context.startActivity(intent);
        }
    }

    /** Opens the trip's comments, from the view-all button. */
    public static final class TripViewAllCommentsClickListener extends TripCommentLayoutClickListener {
        /**
         * Adds nothing to the comment-row listener's behavior.
         */
        public TripViewAllCommentsClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            super(holder, trip);
        }
    }

    /** Opens the trip's timeline of memories. */
    public static final class TripMemoriesClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripMemoriesClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // The trip id goes as a string extra.
            Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
            intent.putExtra("trip_id", trip.getId() + "");
            holder.adapter.context.startActivity(intent);
        }
    }

    /** Shows the cover picture zoomed, when the trip has one. */
    public static final class TripCoverClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripCoverClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // A trip without a cover path makes the tap do nothing.
            if (trip.getCover_img() != null) {
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add("https://www.journeyhub.example/" + trip.getCover_img());
                Intent intent = new Intent(holder.adapter.context, ZoomMemoryPostImageActivity.class);
                intent.putStringArrayListExtra("images", imageUrls);
                intent.putExtra("pos", 0);
                holder.adapter.context.startActivity(intent);
            }
        }
    }

    /** Opens the trip owner's profile. */
    public static final class TripUserNameClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripUserNameClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // Needs the trip's owner; a null owner makes the tap throw.
            Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
            intent.putExtra("friend_id", trip.getUserBean().getId() + "");
            intent.putExtra("name", trip.getUserBean().getName());
            intent.putExtra("profile_pic", trip.getUserBean().getProfile_pic());
            holder.adapter.context.startActivity(intent);
        }
    }

    /** Shows the trip's start place on the map. */
    public static final class TripStartLocationClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripStartLocationClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // Skipped when the start place is missing or the string null; coordinates go as
            // strings, so a null one arrives as the text null.
            if (trip.getStart_location() != null && !trip.getStart_location().equals("null")) {
                Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
                intent.putExtra("name", "" + trip.getStart_location());
                intent.putExtra("lat", "" + trip.getStart_lat());
                intent.putExtra("lng", "" + trip.getStart_lng());
                holder.adapter.context.startActivity(intent);
            }
        }
    }

    /** Shows the trip's end place on the map. */
    public static final class TripEndLocationClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripEndLocationClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // Same rule for the end place and its coordinates.
            if (trip.getEnd_location() != null && !trip.getEnd_location().equals("null")) {
                Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
                intent.putExtra("name", "" + trip.getEnd_location());
                intent.putExtra("lat", "" + trip.getEnd_lat());
                intent.putExtra("lng", "" + trip.getEnd_lng());
                holder.adapter.context.startActivity(intent);
            }
        }
    }

    /** Opens the trip's options sheet for this card. */
    public static final class TripOptionsClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;
        public final TripAllData trip;

        public TripOptionsClickListener(AllMemoryHolderTwo holder, TripAllData trip) {
            this.holder = holder;
            this.trip = trip;
        }

        @Override
        public void onClick(View v) {
            // Same arguments as the unspecified card's sheet except the source label Explore, with
            // the holder's position read at tap time.
            TripBottomSheetFragment fragment = new TripBottomSheetFragment(trip.getId() + "",
                    holder.getAdapterPosition(), trip.getTitle() + "", trip.getId() + "", trip.getId() + "",
                    trip.getStart_location() + "", trip.getEnd_location(),
                    trip.getUserBean().getProfile_pic(), trip.getCover_img(), "Explore", trip.getStart_time() + "",
                    trip.getEnd_time() + "", trip.getStart_lat(), trip.getStart_lng(), trip.getEnd_lat(), trip.getEnd_lng(),
                    trip.getUserBean().getId() + "", trip.getUserBean().getName(), trip.getUserBean().getProfile_pic(),
                    trip.getHoliday_location(), trip.getHoliday_lat(), trip.getHoliday_long(), holder.mainContainer);
            // The cast needs the adapter's context to be HomeActivity.
            fragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), fragment.getTag());
        }
    }

    /** Lists the people tagged on the trip in a sheet. */
    public static final class TripTaggedUsersClickListener implements View.OnClickListener {
        public final AllMemoryHolderTwo holder;

        public TripTaggedUsersClickListener(AllMemoryHolderTwo holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            NewMyTrendingFiveAdapter adapter = holder.adapter;
            // Reads the tag list from items at tap time through itemIndex, so it uses whatever
            // item now sits at this holder's row rather than the trip captured at bind.
            List<TaggedPeoplesModel> tagged = adapter.items.get(adapter.itemIndex(holder.getAdapterPosition())).getTripAllData().getTaggedPeoplesModels();
            // An empty or missing list makes the tap do nothing.
            if (tagged != null && tagged.size() > 0) {
                View view = LayoutInflater.from(adapter.context).inflate(R.layout.user_list_layout, null);
                // Uses BottomSheetDialogTheme and default drag behavior, unlike the likes sheets.
                BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);
                dialog.setContentView(view);
                dialog.show();
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(new TagedUserListAdapter(tagged, adapter.context));
            }
        }
    }

    /** Loads the next page of a picture memory's likers when the sheet's list reaches its end. */
    public static final class LikesListScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Starts at -1 so the first end-of-list event always loads; afterwards a page is asked for
         * only once per list size.
         */
        private int lastRequestedSize = -1;
        public final MemoryImagesViewHolder holder;
        public final Context context;
        public final String memoryId;
        public final ProgressBar progressBar;
        public final List<UserBean> users;
        public final TextView noDataView;
        public final UserLikesListAdapter likesAdapter;

        public LikesListScrollListener(MemoryImagesViewHolder holder, Context context, String memoryId, ProgressBar progressBar, List<UserBean> users, TextView noDataView, UserLikesListAdapter likesAdapter) {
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
            // Same guard as the inline sheet listeners.
            if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                lastRequestedSize = users.size();
                // The counter lives on the holder and was reset to 1 when the sheet opened, so
                // after page 1 the first end-of-list event asks for page 2.
                holder.pageNumber++;
                holder.loadMemoryLikes(context, memoryId, progressBar, users, noDataView, holder.pageNumber, likesAdapter);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /** Loads the next page of a video memory's likers when the sheet's list reaches its end. */
    public static final class VideoLikesListScrollListener extends RecyclerView.OnScrollListener {
        private int lastRequestedSize = -1;
        public final MemoryVideoViewHolder holder;
        public final Context context;
        public final String memoryId;
        public final ProgressBar progressBar;
        public final List<UserBean> users;
        public final TextView noDataView;
        public final UserLikesListAdapter likesAdapter;

        public VideoLikesListScrollListener(MemoryVideoViewHolder holder, Context context, String memoryId, ProgressBar progressBar, List<UserBean> users, TextView noDataView, UserLikesListAdapter likesAdapter) {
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
            // Same guard and paging as the picture version, using the video holder's counter and
            // loader.
            if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
                lastRequestedSize = users.size();
                holder.pageNumber++;
                holder.loadMemoryLikes(context, memoryId, progressBar, users, noDataView, holder.pageNumber, likesAdapter);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /** Opens the message author's profile. */
    public static final class PingUserNameClickListener implements View.OnClickListener {
        public final MessageViewHolder holder;
        public final PingAllData ping;

        public PingUserNameClickListener(MessageViewHolder holder, PingAllData ping) {
            this.holder = holder;
            this.ping = ping;
        }

        @Override
        public void onClick(View v) {
            // Uses the holder view's context rather than the adapter's.
            Intent intent = new Intent(holder.itemView.getContext(), FriendProfileActivity.class);
            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
            intent.putExtra("friend_id", ping.getUserBean().getId() + "");
            intent.putExtra("name", ping.getUserBean().getName());
            intent.putExtra("profile_pic", ping.getUserBean().getProfile_pic());
            holder.itemView.getContext().startActivity(intent);
        }
    }

    /** Opens the message's comments, from the comment row. */
    public static class PingCommentLayoutClickListener implements View.OnClickListener {
        public final MessageViewHolder holder;
        public final PingAllData ping;

        public PingCommentLayoutClickListener(MessageViewHolder holder, PingAllData ping) {
            this.holder = holder;
            this.ping = ping;
        }

        @Override
        public void onClick(View v) {
            // Passes the message's id and type, both turned into strings.
            Intent intent = new Intent(holder.itemView.getContext(), CommentsActivityMessage.class);
            intent.putExtra("comment_id", "" + ping.getId());
            intent.putExtra("type", "" + ping.getType());
            holder.itemView.getContext().startActivity(intent);
        }
    }

    /** Opens the message's comments, from the view-all button. */
    public static final class PingViewAllCommentsClickListener extends PingCommentLayoutClickListener {
        /**
         * Behaves exactly like the comment-row listener.
         */
        public PingViewAllCommentsClickListener(MessageViewHolder holder, PingAllData ping) {
            super(holder, ping);
        }
    }
}
