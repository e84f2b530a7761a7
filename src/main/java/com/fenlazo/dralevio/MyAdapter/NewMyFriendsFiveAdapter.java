/*
 * Feeds a RecyclerView with trips, memories, pings, muses, hangouts and hangout memories,
 * optionally after a header row that holds a horizontal suggestion list. getItemViewType turns
 * each item's object type, and for memories the file type of its first document, into a view type.
 * onCreateViewHolder picks a layout and holder from that type, and onBindViewHolder shifts the
 * position past the header and calls that holder's bind. Binds fill the row and wire taps that
 * open other screens, flip like or been-there state in the item data, rebind the row and queue
 * Volley requests. Likes sheets load users page by page as their list reaches its end.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RecyclerViewHelper;
import app.network3.BeenThereResultListener;
import app.network3.HangoutLikeListener;
import app.network3.HangoutLikeRequest;
import app.network3.IgnoringErrorListener;
import app.network3.LikeStatusResponseListener;
import app.network3.MemoryLikeRequest4;
import app.network3.MyFriendsErrorListener2;
import app.network3.NewFriendsFeedErrorListener;
import app.network3.NewFriendsFeedErrorListener2;
import app.network3.NewFriendsFiveErrorListener;
import app.network3.PingLikeResponseListener2;
import app.network3.PingLikeUnlikeRequest2;
import app.network3.TripBeenThereUtils;
import app.network3.TripLikeUnlikeRequest;
import app.network3.TripVisitedRequest;
import app.network3.UnlikeTripResponseListener;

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
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
import com.fenlazo.dralevio.Adapter.HangoutTagAdapter;
import com.fenlazo.dralevio.Adapter.HangoutTagedUserListAdapter;
import com.fenlazo.dralevio.Adapter.HomeSuggetionAdapter;
import com.fenlazo.dralevio.Adapter.LatestCommentUserAdapter;
import com.fenlazo.dralevio.Adapter.MediaRecyclerAdapter;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.TaggedPeopleAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MuseAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.PostDesTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.jetbrains.annotations.NotNull;

/**
 * When hasHeader is true, adapter position p stands for items index p - 1 and position 0 is the
 * header row. getItemViewType, onBindViewHolder, removeAt and getItemCount all apply this same
 * shift, so any new method that indexes items by adapter position needs it too, or it will read
 * the wrong item or step past the end of the list.
 */
public class NewMyFriendsFiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the header row. Item rows get 1 to 9 from getItemViewType and -1 for anything
     * it cannot place, so 0 stays free for the header and onCreateViewHolder can test it first.
     */
    private static final int TYPE_HEADER = 0;
    /**
     * Sheet listing the people tagged in a hangout. Each tap on a hangout row's tag button builds
     * a new dialog and stores it here, so the field only ever points at the last sheet opened from
     * any row.
     */
    public BottomSheetDialog tagUsersSheet;
    /**
     * Assigned by the SuggestionHeaderViewHolder constructor and null until a header holder has
     * been created, which is why notifyHeaderTrendingAdapter checks it first. A later header
     * holder replaces it with its own adapter.
     */
    public HomeSuggetionAdapter suggestionAdapter;
    /**
     * Last dialog opened by showBottonSheet or showBottonSheetBeenThere. showBottonSheetPing keeps
     * its dialog in a local, and the memory holders keep their own likesSheet fields, so this one
     * covers only the two trip sheets.
     */
    public BottomSheetDialog likesSheet;
    /**
     * The one list instance handed to the header's HomeSuggetionAdapter and returned by
     * getListTrendingMemory. The header adapter keeps this reference, so new suggestions must be
     * added to this list in place; assigning a new list to the field after the header exists
     * leaves the header showing the old one.
     */
    public ArrayList<com.fenlazo.dralevio.Model.UserBean> trendingMemoryUsers = new ArrayList<>();
    /**
     * Only the five-argument constructor sets this. It turns on the one-row shift between adapter
     * positions and item indexes used throughout the adapter.
     */
    public boolean hasHeader = false;
    public String[] mColors = {"F6007B", "000000"};
    /**
     * Page counter shared by the three adapter-level likes sheets. Each open resets it to 1 and
     * each end-of-list scroll in the open sheet adds 1, so sheets opened one after another share
     * the same count rather than each keeping its own.
     */
    public int pageNumber = 1;
    /**
     * Used for inflating layouts, Glide loads and starting activities. Several click handlers also
     * cast it to HomeActivity to reach its fragment manager, so those taps need the adapter to be
     * created with an activity of that type.
     */
    public final Context context;
    /**
     * Kept as passed, not copied, so the caller and removeAt change the same list. A caller that
     * changes it directly must tell the adapter with the matching notify call, or RecyclerView and
     * the list disagree on size.
     */
    public final List<ExploreAllData> items;
    /**
     * Used only for the muse player list, where it goes to MediaRecyclerAdapter; every other image
     * in these rows loads through Glide.with(context).
     */
    public RequestManager glideManager;
    /**
     * Obtained once per adapter in the constructors and passed to the MyUtils analytics helpers on
     * like and been-there taps.
     */
    public FirebaseAnalytics analytics;
    /**
     * Called when the header's suggestion list is scrolled to its end. It may be null, as with the
     * three-argument constructor, and the header's scroll listener then does nothing.
     */
    public ViewMoreHeaderData viewMoreListener;

    /**
     * Builds an adapter without a header, so adapter positions equal item indexes and
     * viewMoreListener stays null.
     */
    public NewMyFriendsFiveAdapter(Context context, List<ExploreAllData> items, RequestManager glideManager) {
        this.context = context;
        this.items = items;
        this.glideManager = glideManager;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Builds an adapter whose header row is shown when showViewMore is true; listener is called
     * from that header each time its suggestion list reaches the end.
     */
    public NewMyFriendsFiveAdapter(Context context, List<ExploreAllData> items, RequestManager glideManager, boolean showViewMore, ViewMoreHeaderData listener) {
        this.context = context;
        this.items = items;
        this.glideManager = glideManager;
        this.hasHeader = showViewMore;
        this.viewMoreListener = listener;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Callback fired from the header's scroll listener whenever the suggestion list's last item is
     * in view, which can happen many times during one scroll.
     */
    public interface ViewMoreHeaderData {
        void onViewMoreHeaderData();
    }

    /**
     * Queues a been-there or not-been-there request for a trip id. The result listener receives
     * the action string and the error listener receives the adapter passed in. Nothing waits for
     * the reply: the only caller here has already changed the trip data and the row before
     * calling.
     */
    public static void sendBeenThere(NewMyFriendsFiveAdapter newMyFriendsTwoAdapter, int parseInt, String action) {
        Request<String> volleyRequest;
        // The argument order for TripVisitedRequest is result listener, error listener, trip id,
        // action; parseInt is already an int, parsed by the caller from the trip's id string.
        volleyRequest = new TripVisitedRequest(new BeenThereResultListener(action), new NewFriendsFiveErrorListener(newMyFriendsTwoAdapter), parseInt, action);
        // A 30000 ms initial timeout with Volley's default retry count and backoff multiplier; the
        // same policy is used by every request this adapter and its holders queue.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // MyApplication.mRequestQue is the app-wide Volley queue, which must already exist before
        // any tap reaches this call.
        MyApplication.mRequestQue.add(volleyRequest);
    }

    /**
     * Queues a trip like or unlike with the trip id and the action string chosen by the tap
     * handler, like_trip or unlike_trip. Unlike the other two static senders, this one passes no
     * adapter to its error listener.
     */
    public static void sendTripLike(NewMyFriendsFiveAdapter newMyFriendsTwoAdapter, int parseInt, String action) {
        Request<String> volleyRequest;
        volleyRequest = new TripLikeUnlikeRequest(new HangoutLikeListener(action), new IgnoringErrorListener(), parseInt, action);
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(volleyRequest);
    }

    /**
     * Queues a memory like or unlike. The audio, video and image memory holders all call it, each
     * sending like_trip or unlike_trip as the action together with the parsed memory id.
     */
    public static void sendMemoryLike(NewMyFriendsFiveAdapter newMyFriendsTwoAdapter, int parseInt, String action) {
        Request<String> volleyRequest;
        volleyRequest = new MemoryLikeRequest4(new UnlikeTripResponseListener(action), new MyFriendsErrorListener2(newMyFriendsTwoAdapter), parseInt, action);
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(volleyRequest);
    }

    /**
     * Starts loading one page of the users who marked a trip as been there. The response and error
     * listeners receive the progress bar, the empty-state view, the sheet's user list and its
     * adapter; nothing is returned, and results arrive only through those listeners.
     */
    public final void loadBeenThereUsers(Context context, String trip_id, ProgressBar
            progressBar, List<UserBean> userBeanList, TextView
                                    noData, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
        MyUtils.checkConnection(context);
        // The progress bar is shown before the request is queued; hiding it is left to the
        // listeners, which are given the same bar.
        progressBar.setVisibility(View.VISIBLE);
        // The trip id and page go into the query string, so trip 42 and page 3 give
        // trip_id=42&page=3. Neither value is URL-encoded before being appended.
        String url = "https://www.wanderly.example/api/user/get-beenthere-list?trip_id=" + trip_id + "&page=" + pageNumber;
        AuthorizedFriendLikesRequest stringRequest = new AuthorizedFriendLikesRequest(url,
                new UserLikesResponseListener(progressBar, noData, userBeanList, userLikesListAdapter), new FriendLikesErrorListener(context, progressBar));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Loads one page of the users who liked a trip, in the same way as loadBeenThereUsers but
     * through a different request class and listener pair.
     */
    public final void loadTripLikes(Context context, String trip_id, ProgressBar
            progressBar, List<UserBean> userBeanList, TextView
                               noData, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // Here the trip id is a path segment and only the page is a query parameter: trip 42, page
        // 1 ends the address in /42?page=1.
        String url = "https://www.wanderly.example/api/user/get-trip-likes/" + trip_id + "?page=" + pageNumber;
        AuthorizedFriendFeedRequest stringRequest = new AuthorizedFriendFeedRequest(url,
                new UserLikesFilterResponseListener(progressBar, noData, userBeanList, userLikesListAdapter), new FriendFeedErrorListener(context, progressBar));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Loads one page of likers for a ping, muse, hangout or hangout memory. type picks the
     * endpoint and is compared ignoring case, so Ping and ping both match; it must not be null,
     * since equalsIgnoreCase is called on it.
     */
    public final void loadPostLikes(Context context, String ping_id, ProgressBar
            progressBar, List<UserBean> userBeanList, TextView noData, int pageNumber, UserLikesListAdapter userLikesListAdapter, String type) {
        MyUtils.checkConnection(context);
        progressBar.setVisibility(View.VISIBLE);
        // Starts empty and stays empty if type matches none of the four names; the request then
        // goes out with only /<id>?page=<n> as its address.
        String url = "";
        if (type.equalsIgnoreCase("ping")) {
            url = "https://www.wanderly.example/api/user/get-ping-likes";
        } else if (type.equalsIgnoreCase("muse")) {
            url = "https://www.wanderly.example/api/muse/get-muse-likes";
        } else if (type.equalsIgnoreCase("hangout")) {
            url = "https://www.wanderly.example/api/hangout/get-hangout-likes";
        } else if (type.equalsIgnoreCase("hangout_memory")) {
            url = "https://www.wanderly.example/api/hangout/memory/get-hangoutmemory-likes";
        }

        // The id and page are appended the same way for every type: a hangout with id 7 on page 2
        // ends the hangout endpoint in /7?page=2.
        AuthorizedFriendListRequest stringRequest = new AuthorizedFriendListRequest(url + "/" + ping_id + "?page=" + pageNumber,
                new FriendListFilterResponseListener(progressBar, noData, userBeanList, userLikesListAdapter), new FriendListErrorListener(context, progressBar));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * The header check comes first, then the position is shifted to an item index. With the header
     * on, position 0 returns 0 without touching items and position 3 reads items.get(2).
     */
    @Override
    public int getItemViewType(int position) {
        boolean isHeader = hasHeader && position == 0;
        if (isHeader) {
            return TYPE_HEADER;
        }
        if (hasHeader) {
            position = position - 1;
        }

        // A null object type falls through to -1, which onCreateViewHolder turns into an empty
        // placeholder row.
        if (items.get(position).getObject_type() != null) {
            String type = items.get(position).getObject_type();
            switch (type) {
                // Memory items need a non-empty document list, because get(0) on an empty one
                // throws IndexOutOfBoundsException. File type a gives 4 for audio, i gives 2 for
                // images, v gives 3 for video, and any other code gives -1.
                case "memory":
                    // the first attached document decides between audio, images and video
                    String extension = items.get(position).getMemoryAllData().getMemoryDocBeanList().get(0).getFile_type();
                    // A switch on a String throws NullPointerException when the value is null, so
                    // the first document's file type must be set.
                    switch (extension) {
                        case "a":
                            return 4;
                        case "i":
                            return 2;
                        case "v":
                            return 3;
                        default:
                            return -1;
                    }
                case "muse":
                    return 7;
                // trip and trips are handled alike. The trip's own type must be non-null here,
                // since equalsIgnoreCase is called on it.
                case "trip":
                case "trips":
                    // "s" marks a trip with a specified route
                    if (items.get(position).getTripAllData().getType().equalsIgnoreCase("s")) {
                        return 1;
                    }
                    // Any other trip type, including an empty string, gets the unspecified-trip
                    // layout, view type 5.
                    return 5;
                case "hangout":
                    return 8;
                case "message":
                    return 6;
                case "hangout_memory":
                    return 9;
                default:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * Refreshes only row 0 of the header's suggestion list, and only once a header holder has
     * created suggestionAdapter. Any exception from the call is printed and dropped, so callers
     * never see it.
     */
    public void notifyHeaderTrendingAdapter() {
        try {
            if (suggestionAdapter != null) {
                suggestionAdapter.notifyItemChanged(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds by holder class rather than by view type. Each branch binds only when the item carries
     * the matching data object, so a row whose data is missing keeps its freshly inflated layout.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header is fully set up in its holder's constructor and has no item behind it, so
        // nothing here reads items for position 0.
        if (holder instanceof SuggestionHeaderViewHolder) {
            return;
        }
        // Turns the adapter position into an items index: with the header on, position 5 reads
        // items.get(4); without it, position 5 reads items.get(5).
        position = hasHeader ? position - 1 : position;
        ExploreAllData data = items.get(position);
        if (holder instanceof AllMemoryHolderTwo) {
            if (data.getTripAllData() != null) {
                // setIsRecyclable(false) keeps RecyclerView from putting this holder into its
                // shared pool for reuse at another position, so the nested adapters and click
                // handlers built during bind, which capture this item's data, stay tied to it.
                holder.setIsRecyclable(false);
                ((AllMemoryHolderTwo) holder).bindTrip(data.getTripAllData());
            }
        } else if (holder instanceof NewUnspecifiedViewHolder) {
            if (data.getTripAllData() != null) {
                holder.setIsRecyclable(false);
                ((NewUnspecifiedViewHolder) holder).bindTrip(data.getTripAllData());
            }
        } else if (holder instanceof MessageViewHolder) {
            if (data.getPingAllData() != null) {
                holder.setIsRecyclable(false);
                ((MessageViewHolder) holder).bindPing(data.getPingAllData());
            }
        } else if (holder instanceof MuseViewHolder) {
            if (data.getMuseAllData() != null) {
                holder.setIsRecyclable(false);
                ((MuseViewHolder) holder).bindData(data.getMuseAllData());
            }
        } else if (holder instanceof HangoutViewHolder) {
            if (data.getHangoutAllData() != null) {
                holder.setIsRecyclable(false);
                ((HangoutViewHolder) holder).bindHangout(data.getHangoutAllData());
            }
        } else if (holder instanceof HangoutMemoryViewHolder) {
            if (data.getHangoutMemoryAllData() != null) {
                holder.setIsRecyclable(false);
                ((HangoutMemoryViewHolder) holder).bindHangoutMemory(data.getHangoutMemoryAllData());
            }
        } else if (holder instanceof MemoryImagesViewHolder) {
            if (data.getMemoryAllData() != null) {
                holder.setIsRecyclable(false);
                ((MemoryImagesViewHolder) holder).bindMemory(data.getMemoryAllData());
            }
        } else if (holder instanceof MemoryVideoViewHolder) {
            if (data.getMemoryAllData() != null) {
                holder.setIsRecyclable(false);
                ((MemoryVideoViewHolder) holder).bindMemory(data.getMemoryAllData());
            }
        } else if (holder instanceof MemoryAudioViewHolder && data.getMemoryAllData() != null) {
            holder.setIsRecyclable(false);
            ((MemoryAudioViewHolder) holder).bindMemory(data.getMemoryAllData());
        }
    }

    /**
     * Maps view types to layouts: 0 header, 1 and 5 the two trip layouts, 2, 3 and 4 image, video
     * and audio memories, 6 message, 7 muse, 8 hangout, 9 hangout memory. Inflation uses the
     * parent for layout parameters without attaching, as RecyclerView requires.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerviewnew, parent, false);
            return new SuggestionHeaderViewHolder(view);
        } else if (viewType == 1) {
            return new AllMemoryHolderTwo(LayoutInflater.from(context).inflate(R.layout.tripcart_threenew, parent, false));
        }
        else if (viewType == 5) {
            return new NewUnspecifiedViewHolder(LayoutInflater.from(context).inflate(R.layout.unspecified_trip, parent, false));
        }
        else if (viewType == 2) {
            return new MemoryImagesViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false));
        } else if (viewType == 6) {
            return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.hello_world_new_item_layout, parent, false));
        } else if (viewType == 7) {
            return new MuseViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_muse_view, parent, false));
        }
        else if (viewType == 8) {
            return new HangoutViewHolder(LayoutInflater.from(context).inflate(R.layout.hangout_new_item, parent, false));
        }
        else if (viewType == 9) {
            return new HangoutMemoryViewHolder(LayoutInflater.from(context).inflate(R.layout.my_exp_image_layout2, parent, false));
        } else if (viewType == 3) {
            return new MemoryVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false));
        } else if (viewType == 4) {
            return new MemoryAudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));
        } else {
            // Any other type, including -1, gets a holder around a bare View, so an unplaceable
            // item shows as an empty row; onBindViewHolder matches none of its branches for it.
            return new RecyclerView.ViewHolder(new View(context)) {
            };
        }
    }

    /**
     * position is the adapter position reported to the RecyclerView as removed. With the header on
     * it is shifted by one to index items.
     */
    public void removeAt(int position) {
        // Removes from the list before notifying, because notifyItemRemoved makes RecyclerView
        // read getItemCount and the positions that follow. With the header on and 10 items,
        // removeAt(4) deletes items.get(3) and the row count drops from 11 to 10.
        items.remove(hasHeader ? position - 1 : position);
        // Notified with the unshifted adapter position, the one RecyclerView itself uses.
        notifyItemRemoved(position);
    }

    /**
     * Shows a ping's message with its tagged people through PostDesTextView. The message must be
     * non-null; an empty message skips all three steps, leaving the view's earlier text, tag and
     * listener as they were.
     */
    public void setPostDescription(PostDesTextView postDescriptionView, int pos, PingAllData pingAllData, ArrayList<HangoutTags> PersonsList, Context mContext) {
        if (pingAllData.getMessage().length() >= 1) {
            postDescriptionView.displayFulltext(pingAllData.getMessage(), PersonsList);
            // The view's tag records the position the caller passed, which is getAdapterPosition
            // at bind time and so includes the header offset.
            postDescriptionView.setTag(pos);

            // The listener is built from the same PersonsList given to displayFulltext and from
            // the passed context.
            postDescriptionView.setCustomEventListener(new FriendTagClickListener(PersonsList, mContext));
        }
    }

    /**
     * Opens an expanded bottom sheet listing who liked a trip, with ping_id holding the trip id,
     * loads page 1 and then the next page each time the list is scrolled to its end. Each call
     * builds a new dialog, user list and adapter, so a reopened sheet starts empty.
     */
    public void showBottonSheet(Context context, String ping_id) {
        // Resets the shared page counter, so paging restarts at 1 even if an earlier sheet had
        // reached a later page.
        pageNumber = 1;
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(bottomSheetView);
        // design_bottom_sheet is the frame that BottomSheetDialog wraps its content in, and it
        // only exists after setContentView, so this lookup must follow it. The sheet then opens
        // fully expanded, and setSkipCollapsed(false) keeps the collapsed state available when it
        // is dragged down.
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Shown before the list is set up, so the sheet and its progress bar appear while page 1
        // is still on its way.
        likesSheet.show();
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
        TextView noData = bottomSheetView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> userBeans = new ArrayList<>();
        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
        // userBeans and the list adapter are handed to the page-1 request's response listener; the
        // scroll check below measures the same userBeans list.
        loadTripLikes(context, ping_id, progressBar, userBeans, noData, pageNumber, userLikesListAdapter);

        // setOnScrollListener replaces any earlier scroll listener on this sheet's list, unlike
        // addOnScrollListener. The anonymous listener captures this call's userBeans, views and
        // adapter, but increments the adapter-wide pageNumber.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Size of userBeans when the last page was requested; it starts at -1 so the first
            // end-of-list check always passes.
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll callback that finds the last row on screen adds one to the page and
                // requests it, once per list size, so callbacks while the end is visible wait for it.
                if (MyUtils.isLastItemDisplaying(recyclerView) && userBeans.size() != lastRequestedSize) {
                    // Example: page 1 brings 10 users; at the end, size 10 differs from -1, so 10
                    // is stored and page 2 requested. If page 2 adds none, the size stays 10 and
                    // page 3 is never asked for, which is how paging ends.
                    lastRequestedSize = userBeans.size();
                    pageNumber++;
                    loadTripLikes(context, ping_id, progressBar, userBeans, noData, pageNumber, userLikesListAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Same sheet flow as showBottonSheet, but lists the users who marked the trip as been there,
     * through loadBeenThereUsers. It also overwrites likesSheet, so the field then points at this
     * dialog.
     */
    public void showBottonSheetBeenThere(Context context, String ping_id) {
        pageNumber = 1;
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(bottomSheetView);
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
        TextView noData = bottomSheetView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> userBeans = new ArrayList<>();
        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
        // Page-1 request for been-there users, given the same progress bar and empty-state view
        // the sheet shows.
        loadBeenThereUsers(context, ping_id, progressBar, userBeans, noData, pageNumber, userLikesListAdapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Requests the next page only while userBeans has grown since the last request:
                // with 20 users after two pages, reaching the end stores 20 and asks for page 3.
                if (MyUtils.isLastItemDisplaying(recyclerView) && userBeans.size() != lastRequestedSize) {
                    lastRequestedSize = userBeans.size();
                    pageNumber++;
                    loadBeenThereUsers(context, ping_id, progressBar, userBeans, noData, pageNumber, userLikesListAdapter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Opens the likers sheet for a ping, muse, hangout or hangout memory; type is passed through
     * to loadPostLikes to choose the endpoint. The dialog is a local here rather than likesSheet,
     * so the adapter keeps no reference to it.
     */
    public void showBottonSheetPing(Context context, String ping_id, String type) {
        pageNumber = 1;
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        BottomSheetDialog likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        likesSheet.setContentView(bottomSheetView);
        FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        likesSheet.show();
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
        TextView noData = bottomSheetView.findViewById(R.id.noDataTv);
        ArrayList<UserBean> userBeans = new ArrayList<>();
        UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);

        // Page 1 for the given type; every later page of this sheet reuses the same type and id
        // captured by the scroll listener.
        loadPostLikes(context, ping_id, progressBar, userBeans, noData, pageNumber, userLikesListAdapter, type);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastRequestedSize = -1;
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Same grow-since-last-request check as the other sheets; a page that adds no
                // users leaves the size equal to lastRequestedSize, so further scrolling asks for
                // nothing more.
                if (MyUtils.isLastItemDisplaying(recyclerView) && userBeans.size() != lastRequestedSize) {
                    lastRequestedSize = userBeans.size();
                    pageNumber++;
                    loadPostLikes(context, ping_id, progressBar, userBeans, noData, pageNumber, userLikesListAdapter, type);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * One extra row for the header when it is on: 10 items give 10 rows without it and 11 with it.
     */
    @Override
    public int getItemCount() {
        return items.size() + (hasHeader ? 1 : 0);
    }

    /**
     * Returns the live list behind the header adapter, not a copy, so entries added to it show in
     * the header once the suggestion adapter is notified.
     */
    public List<com.fenlazo.dralevio.Model.UserBean> getListTrendingMemory() {
        return trendingMemoryUsers;
    }

    /**
     * Row for a hangout memory (view type 9): author, post text, an image slider over the memory's
     * documents, fly-high and latest-comment lists taken from the parent hangout, and the viewer's
     * like state.
     */
    public final class HangoutMemoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter, readable through the holder; it is the same object the holder's
         * code reaches as NewMyFriendsFiveAdapter.this.
         */
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText, postText, timeText, likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public SliderView sliderView;
        public ImageView likeIcon;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public TextView locationText;
        public RecyclerView flyHighList;
        public RecyclerView latestCommentList;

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
            sliderView = itemView.findViewById(R.id.sliderView);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            locationText = itemView.findViewById(R.id.locationTv);
            flyHighList = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentList = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * Binds one hangout memory. The two nested lists each have their own try, but the rest
         * does not, so an exception outside them, such as an id that does not parse, leaves
         * onBindViewHolder.
         */
        void bindHangoutMemory(HangoutMemoryAllData hangoutMemoryAllData) {
            if (hangoutMemoryAllData != null) {
                // Location and share are always hidden in this row, whatever the data holds.
                locationText.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);

                // Only the author sees the options button. Both the author's user_id and the
                // stored id are parsed as integers, so 07 and 7 count as equal, while a
                // non-numeric value throws NumberFormatException.
                if (Integer.parseInt(hangoutMemoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    optionsButton.setVisibility(View.GONE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                }
                // The options handler is attached even when the button is hidden; a hidden view
                // receives no taps, so it only acts on the author's own rows.
                optionsButton.setOnClickListener(new HangoutOptionsClickListener(this, hangoutMemoryAllData));

                try {
                    // The fly-high users come from the parent hangout bean, not from the memory;
                    // an empty or null list hides the row. A null hangout bean throws here, is
                    // printed, and leaves the list's visibility as inflated.
                    if (hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flyHighList.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter hangoutTagedUserListAdapter = new FlighHighUserListAdapter(context, hangoutMemoryAllData.getHangoutBean().getUserBeanNewUserList());
                        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighList.setLayoutManager(linearLayoutManager3);
                        flyHighList.setAdapter(hangoutTagedUserListAdapter);
                        hangoutTagedUserListAdapter.notifyDataSetChanged();

                    } else {
                        flyHighList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Same pattern for the latest commenters of the parent hangout, laid out
                    // vertically and guarded separately so a failure here does not stop the
                    // fly-high list above.
                    if (hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList() != null && hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList().size() > 0) {
                        latestCommentList.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter hangoutTagedUserListAdapter = new LatestCommentUserAdapter(context, hangoutMemoryAllData.getHangoutBean().getLatestCommentedUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        latestCommentList.setLayoutManager(linearLayoutManager);
                        latestCommentList.setAdapter(hangoutTagedUserListAdapter);
                        hangoutTagedUserListAdapter.notifyDataSetChanged();

                    } else {
                        latestCommentList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<String> imageList = new ArrayList<>();
                // Each document's file path is appended to the server base address, in document
                // order, giving one slider page per document.
                for (int i = 0; i < hangoutMemoryAllData.getHangoutMemoryDocsList().size(); i++) {
                    imageList.add("https://www.wanderly.example/" + hangoutMemoryAllData.getHangoutMemoryDocsList().get(i).getFile());
                }
                // With no documents the slider gets no adapter and keeps whatever its layout
                // shows.
                if (imageList.size() != 0) {
                    SliderAdapterExample sliderAdapterExample = new SliderAdapterExample(context, imageList);
                    sliderView.setSliderAdapter(sliderAdapterExample);
                    sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    sliderView.setAutoCycleDirection(2);
                    sliderView.setIndicatorSelectedColor(Color.WHITE);
                    sliderView.setIndicatorUnselectedColor(Color.GRAY);
                }

                // The author's picture fills the header and the signed-in user's stored picture
                // fills the comment box; both show ic_no_profile while loading.
                Glide.with(context).load("https://www.wanderly.example/" + hangoutMemoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
                Glide.with(context).load("https://www.wanderly.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                postText.setText(hangoutMemoryAllData.getPost_text());
                nameText.setText(hangoutMemoryAllData.getUserBean().getName());

                timeText.setText(MyUtils.convertTripDateTime(hangoutMemoryAllData.getTime()));
                // The like count is shown as the string stored in the item, after the Fly High
                // label.
                likesText.setText("Fly High " + hangoutMemoryAllData.getLikes_count());
                likesText.setOnClickListener(new HangoutMemoryPingClickListener(this, hangoutMemoryAllData));

                // Here any my_like_count above 0 counts as liked, while the other rows test for
                // exactly 1; the value must parse as an integer.
                if (Integer.parseInt(hangoutMemoryAllData.getMy_like_count()) > 0) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                likeIcon.setOnClickListener(new HangoutLikeClickListener(this, hangoutMemoryAllData));

                viewAllButton.setOnClickListener(new HangoutCommentClickListener(this, hangoutMemoryAllData));
                commentLayout.setOnClickListener(new OpenHangoutCommentsClickListener(this, hangoutMemoryAllData));
                nameText.setOnClickListener(new HangoutFriendProfileListener(this, hangoutMemoryAllData));
            }
        }
    }

    /**
     * Row for trips whose type is s (view type 1): cover image, author, start and end locations
     * and dates, a read-only progress bar, tagged people, fly-high and been-there counts, and
     * comment previews.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;

        public TextView nameText, titleText, locationText, dateTimeText, startDateText, endDateText, memoriesText, moreTaggedText, categoryText;
        public RecyclerView taggedPeopleList, latestCommentList;
        public ImageView moreUsersButton;
        public ImageView tripImage, locationIcon, locationEndIcon;
        public CircularImageView userProfileImage;
        public FloatingActionButton optionsButton;
        public AppCompatSeekBar progressSeekBar;
        public RelativeLayout moreOptionsButton, mainContainer, commentLayout;
        public MaterialTextView likesText;
        public ImageView likeIcon;
        public TextView beenThereText;
        public ImageView beenThereIcon;
        public CircularImageView commentProfileImage;
        public MaterialButton viewAllButton;
        public RecyclerView flyHighList;
        public TextView locationText_End;

        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            tripImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            dateTimeText = itemView.findViewById(R.id.date_time);
            locationText = itemView.findViewById(R.id.locationtv);
            locationText_End = itemView.findViewById(R.id.locationtv_End);
            locationEndIcon = itemView.findViewById(R.id.location_icon_end);
            startDateText = itemView.findViewById(R.id.date_timetrip);
            endDateText = itemView.findViewById(R.id.dateEnd_timetrip);
            TextView ToTimeText = itemView.findViewById(R.id.ToTime);
            taggedPeopleList = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            progressSeekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            memoriesText = itemView.findViewById(R.id.memories);
            locationIcon = itemView.findViewById(R.id.location_icon);
            moreOptionsButton = itemView.findViewById(R.id.more_five_option_button);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            memoriesText = itemView.findViewById(R.id.memories);
            categoryText = itemView.findViewById(R.id.category);
            flyHighList = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
            latestCommentList = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * Binds one trip inside a single try whose catch is empty, so the first exception ends the
         * bind without a trace and every view after that point keeps its inflated state.
         */
        void bindTrip(TripAllData tripAllData) {
            try {
                // Comment, fly-high and been-there counts are shown as the strings stored in the
                // trip, after fixed labels.
                viewAllButton.setText("View All " + tripAllData.getComment_count());
                likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                likesText.setOnClickListener(new SheetClickListener(this, tripAllData));
                beenThereText.setOnClickListener(new BeenThereSheetClickListener2(this, tripAllData));
                // Liked state here is a string compare with 1, so a value like 01 does not read as
                // liked, and a null value throws and ends the bind.
                if (tripAllData.getIs_liked_count().equals("1")) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                // The viewer's own been-there mark, kept apart from the user count shown in the
                // label.
                if (tripAllData.getBeen_there_count().equals("1")) {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                } else {
                    beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                }

                // The category name shows only when the trip has a category bean; otherwise the
                // category text is hidden.
                if (tripAllData.getCategoryBean() != null && !tripAllData.getCategoryBean().equals("null")) {
                    categoryText.setVisibility(View.VISIBLE);
                    categoryText.setText(tripAllData.getCategoryBean().getName());
                } else {
                    categoryText.setVisibility(View.GONE);
                }

                // The comment box shows the signed-in user's stored picture, with ic_no_profile
                // while loading.
                Glide.with(context).load("https://www.wanderly.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);

                // The comment box and the memories label both get a TripTimelineClickListener6
                // built from this holder and the trip.
                commentLayout.setOnClickListener(new TripTimelineClickListener6(this, tripAllData));

                // Horizontal list of fly-high users, hidden when the list is null or empty. Unlike
                // the comment list below, this block has no try of its own, so a failure here ends
                // the whole bind.
                if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size() > 0) {
                    flyHighList.setVisibility(View.VISIBLE);
                    FlighHighUserListAdapter hangoutTagedUserListAdapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());
                    LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    flyHighList.setLayoutManager(linearLayoutManager3);
                    flyHighList.setAdapter(hangoutTagedUserListAdapter);
                    hangoutTagedUserListAdapter.notifyDataSetChanged();

                } else {
                    flyHighList.setVisibility(View.GONE);
                }

                try {
                    if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size() > 0) {
                        latestCommentList.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter hangoutTagedUserListAdapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        latestCommentList.setLayoutManager(linearLayoutManager);
                        latestCommentList.setAdapter(hangoutTagedUserListAdapter);
                        hangoutTagedUserListAdapter.notifyDataSetChanged();

                    } else {
                        latestCommentList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                viewAllButton.setOnClickListener(new TripFeedCommentsClickListener(this, tripAllData));
                likeIcon.setOnClickListener(new LikeTripClickListener(this, tripAllData));
                beenThereIcon.setOnClickListener(new BeenThereClickListener10(this, tripAllData));
                memoriesText.setOnClickListener(new TripTimelineClickListener6(this, tripAllData));

                Glide.with(context).load("https://www.wanderly.example/" + tripAllData.getCover_img()).into(tripImage);
                tripImage.setOnClickListener(new ZoomImageClickListener(this, tripAllData));

                if (tripAllData.getUserBean() != null) {
                    Glide.with(context).load("https://www.wanderly.example/" + tripAllData.getUserBean().getProfile_pic()).into(userProfileImage);
                    nameText.setText(tripAllData.getUserBean().getName());
                    // Owners cannot tap their own trip's been-there icon; ids are compared as
                    // strings ignoring case. This must stay after the icon's setOnClickListener,
                    // because setting a click listener makes a view clickable again and would undo
                    // it.
                    beenThereIcon.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                }
                nameText.setOnClickListener(new NewFriendsProfileClickListener(this, tripAllData));
                // Both a Java null and the text null count as a missing location. A start of Pune
                // shows as Pune To with its icon, and the end location fills the second text.
                if (tripAllData.getStart_location() != null && !tripAllData.getStart_location().equals("null")) {
                    locationText.setText(tripAllData.getStart_location() + " To ");
                    locationIcon.setVisibility(View.VISIBLE);
                    locationText.setVisibility(View.VISIBLE);
                } else {
                    locationIcon.setVisibility(View.GONE);
                    locationText.setVisibility(View.GONE);
                }

                if (tripAllData.getEnd_location() != null && !tripAllData.getEnd_location().equals("null")) {
                    locationText_End.setText(tripAllData.getEnd_location());
                    locationEndIcon.setVisibility(View.VISIBLE);
                    locationText_End.setVisibility(View.VISIBLE);
                } else {
                    locationEndIcon.setVisibility(View.GONE);
                    locationText_End.setVisibility(View.GONE);
                }

                // Location taps are wired even when the texts are hidden; hidden views get no
                // taps, so the handlers only act when a location is shown.
                locationText.setOnClickListener(new OpenLocationClickListener6(this, tripAllData));

                locationText_End.setOnClickListener(new EndLocationClickListener(this, tripAllData));

                // Without a post time the date text keeps its layout content.
                if (tripAllData.getTime() != null) {
                    dateTimeText.setText(MyUtils.convertChatDateTime("" + tripAllData.getTime()));
                }
                titleText.setText(tripAllData.getTitle());

                String start = "-", end = "-";
                // Both times present show both dates; when only one is present the other side
                // shows a dash; with neither, the two date texts keep their layout content.
                if (tripAllData.getStart_time() != null && tripAllData.getEnd_time() != null) {
                    start = MyUtils.getDate(tripAllData.getStart_time());
                    end = MyUtils.getDate(tripAllData.getEnd_time());
                    startDateText.setText(start);
                    endDateText.setText(end);
                } else if (tripAllData.getStart_time() != null && (tripAllData.getEnd_time() == null || tripAllData.getEnd_time().equals("null"))) {
                    start = MyUtils.getDate(tripAllData.getStart_time());
                    startDateText.setText(start);
                    endDateText.setText("-");
                } else if ((tripAllData.getStart_time() == null || tripAllData.getStart_time().equals("null")) && tripAllData.getEnd_time() != null) {
                    end = MyUtils.getDate(tripAllData.getEnd_time());
                    startDateText.setText("-");
                    endDateText.setText(end);
                } else {
                    start = "";
                    end = "";
                }

                SpannableStringBuilder wordtoSpan = new SpannableStringBuilder();
                wordtoSpan.append(start);
                wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, wordtoSpan.length(), 0);
                wordtoSpan.append(" To ");
                wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), wordtoSpan.length() - 3, wordtoSpan.length(), 0);
                wordtoSpan.append(end);
                wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), wordtoSpan.length() - end.length(), wordtoSpan.length(), 0);

                optionsButton.setOnClickListener(new TripBottomSheetClickListener(this, tripAllData));

                // The progress bar is only set up when both times are present; its value comes
                // from MyUtils.getAppCompatSeekBarProgress on the two time strings.
                if (tripAllData.getStart_time() != null && tripAllData.getEnd_time() != null) {
                    progressSeekBar.setEnabled(true);
                    progressSeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress("" + tripAllData.getStart_time(), "" + tripAllData.getEnd_time()));
                    // Returning true consumes every touch, so the bar shows progress but cannot be
                    // dragged by the user.
                    progressSeekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
                }
                // A trip with no tagged people may have no list; the button is hidden then.
                if (tripAllData.getTaggedPeoplesModels() != null && tripAllData.getTaggedPeoplesModels().size() > 0) {
                    moreUsersButton.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    taggedPeopleList.setLayoutManager(layoutManager);
                    TaggedPeopleAdapter adapter = new TaggedPeopleAdapter(context, tripAllData.getTaggedPeoplesModels());
                    taggedPeopleList.setAdapter(adapter);
                    // From five tagged people on, the label shows how many there are beyond the
                    // first five, with a plus: 7 people give 2+, exactly 5 give 0+. Below five the
                    // full count shows, so 3 people give 3.
                    if (tripAllData.getTaggedPeoplesModels().size() >= 5) {

                        int moreUserCount = tripAllData.getTaggedPeoplesModels().size() - 5;
                        moreTaggedText.setText("" + moreUserCount + "+");
                    } else {
                        int moreUserCount = tripAllData.getTaggedPeoplesModels().size();
                        moreTaggedText.setText("" + moreUserCount);
                        moreUsersButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    moreUsersButton.setVisibility(View.GONE);
                }
                moreOptionsButton.setOnClickListener(new TaggedUsersClickListener2(this, tripAllData));

            } catch (Exception exception) {
            }
        }
    }

    /**
     * Row for a hangout (view type 8): title, author, place, date and time, cover, tagged friends,
     * fly-high and comment previews, and like state. Most taps are anonymous listeners that
     * capture hangoutAllData at bind time.
     */
    public class HangoutViewHolder extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;
        public TextView titleText, locationText, datetimeText, timeText, nameText;
        public ImageView userProfileImage, locationIcon;
        public RecyclerView friendList;
        public MaterialButton memoryButton;
        public RelativeLayout moreOptionsButton;
        public TextView moreTaggedText;
        public ImageView moreUsersButton, hangoutCoverImage;
        public CircularImageView commentProfileImage;
        public ImageView likeIcon;
        public TextView likesText;
        public MaterialButton viewAllButton;
        public ImageView memoriesIcon;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public RecyclerView flyHighList;
        public RecyclerView latestCommentList;

        public HangoutViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleTv);
            locationText = itemView.findViewById(R.id.locationTv);
            locationIcon = itemView.findViewById(R.id.location_icon);
            datetimeText = itemView.findViewById(R.id.datetimeTv);
            timeText = itemView.findViewById(R.id.timeTv);
            nameText = itemView.findViewById(R.id.nameTv);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            friendList = itemView.findViewById(R.id.friendRecyclerView);
            memoryButton = itemView.findViewById(R.id.memoryButton);
            moreOptionsButton = itemView.findViewById(R.id.more_five_option_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            LinearLayout linearLayout = itemView.findViewById(R.id.main_layout);
            hangoutCoverImage = itemView.findViewById(R.id.hangout_cover);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            memoriesIcon = itemView.findViewById(R.id.memories);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            flyHighList = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentList = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        @SuppressLint("Range")
        public final void bindHangout(HangoutAllData hangoutAllData) {
            // One try covers the whole bind. Any exception, such as a null hangout or user bean,
            // stops binding at that point and is logged.
            try {
                // Title and author are read before any null check, so a missing hangout bean or
                // user bean ends the bind here, before any listener is attached.
                titleText.setText(hangoutAllData.getHangoutBean().getTitle());
                nameText.setText(hangoutAllData.getUserBean().getName());
                Glide.with(context).load("https://www.wanderly.example/" + hangoutAllData.getUserBean().getProfile_pic()).into(userProfileImage);
                // The address shows with its icon only when present and not the text null;
                // otherwise both are hidden.
                if (hangoutAllData.getHangoutBean().getLocation_address() != null && !hangoutAllData.getHangoutBean().getLocation_address().equals("null")) {
                    locationText.setText(hangoutAllData.getHangoutBean().getLocation_address());
                    locationText.setVisibility(View.VISIBLE);
                    locationIcon.setVisibility(View.VISIBLE);
                } else {
                    locationText.setVisibility(View.GONE);
                    locationIcon.setVisibility(View.GONE);
                }
                Glide.with(context).load("https://www.wanderly.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                // The cover loads only for a non-empty path; TextUtils.isEmpty treats null as
                // empty too. Without one the cover view keeps its layout image.
                if (!TextUtils.isEmpty(hangoutAllData.getHangoutBean().getCover_image())) {
                    Glide.with(context).load("https://www.wanderly.example/" + hangoutAllData.getHangoutBean().getCover_image()).into(hangoutCoverImage);
                }
                try {
                    // Fly-high users and latest commenters come from the hangout bean, each inside
                    // its own try, so a failure in one leaves the rest of the bind running.
                    if (hangoutAllData.getHangoutBean().getUserBeanNewUserList() != null && hangoutAllData.getHangoutBean().getUserBeanNewUserList().size() > 0) {
                        flyHighList.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter hangoutTagedUserListAdapter = new FlighHighUserListAdapter(context, hangoutAllData.getHangoutBean().getUserBeanNewUserList());
                        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighList.setLayoutManager(linearLayoutManager3);
                        flyHighList.setAdapter(hangoutTagedUserListAdapter);
                        hangoutTagedUserListAdapter.notifyDataSetChanged();

                    } else {
                        flyHighList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (hangoutAllData.getHangoutBean().getLatestCommentedUserList() != null && hangoutAllData.getHangoutBean().getLatestCommentedUserList().size() > 0) {
                        latestCommentList.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter hangoutTagedUserListAdapter = new LatestCommentUserAdapter(context, hangoutAllData.getHangoutBean().getLatestCommentedUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        latestCommentList.setLayoutManager(linearLayoutManager);
                        latestCommentList.setAdapter(hangoutTagedUserListAdapter);
                        hangoutTagedUserListAdapter.notifyDataSetChanged();

                    } else {
                        latestCommentList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                likesText.setText("Fly High " + hangoutAllData.getHangoutBean().getFligh_high_count());
                viewAllButton.setText("View All " + hangoutAllData.getHangoutBean().getComment_count());
                // Opens the shared likers sheet with type hangout and the hangout id as a string.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBottonSheetPing(context, "" + hangoutAllData.getHangoutBean().getId(), "hangout");
                    }
                });
                // The View All button and the comment box both open the hangout comments screen
                // with the hangout id as comment_id.
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", "" + hangoutAllData.getHangoutBean().getId());
                        context.startActivity(intent);
                    }
                });
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommentsActivityHangout.class);
                        intent.putExtra("comment_id", "" + hangoutAllData.getHangoutBean().getId());
                        context.startActivity(intent);
                    }
                });

                // Liked when like_count parses to exactly 1; a non-numeric value throws and ends
                // the bind here.
                if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // Toggles the like in the item data first, then updates the label, rebinds the row
                // and queues the request; the local change is made before the request is even
                // queued.
                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String action;
                        String eventName;
                        // A like_count of 1 means liked, so this tap unlikes: like_count becomes 0
                        // and the fly-high count drops by one but not below zero, so 5 becomes 4
                        // and 0 stays 0. Otherwise like_count becomes 1 and the count rises by
                        // one.
                        if (Integer.parseInt(hangoutAllData.getHangoutBean().getLike_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            hangoutAllData.getHangoutBean().setLike_count("0");
                            if (Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) > 0) {
                                int likess = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) - 1;
                                hangoutAllData.getHangoutBean().setFligh_high_count("" + likess + "");
                            } else {
                                int likess = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) + 0;
                                hangoutAllData.getHangoutBean().setFligh_high_count("" + likess);
                            }
                            action = "unlike";
                            eventName = "unlike_Hangout";

                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            hangoutAllData.getHangoutBean().setLike_count("1");
                            int likess = Integer.parseInt(hangoutAllData.getHangoutBean().getFligh_high_count()) + 1;
                            hangoutAllData.getHangoutBean().setFligh_high_count("" + likess);
                            action = "like";
                            eventName = "like_Hangout";

                        }
                        // The analytics author comes from the hangout bean's own user, falling
                        // back to empty strings; a failure reading it is printed and the event
                        // still goes out.
                        String userName = "";
                        String userId = "";
                        try {
                            if (hangoutAllData.getHangoutBean().getUserBean() != null) {
                                userName = "" + hangoutAllData.getHangoutBean().getUserBean().getName();
                                userId = "" + hangoutAllData.getHangoutBean().getUserBean().getId();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Logs like_Hangout or unlike_Hangout under Hangout_Post with the hangout
                        // id and its author.
                        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, eventName, "Hangout_Post", "" + hangoutAllData.getHangoutBean().getId(), userName, userId);

                        likesText.setText("Fly High " + hangoutAllData.getHangoutBean().getFligh_high_count() + "");
                        // getAdapterPosition already includes the header row, so it is the right
                        // position to notify. The item count rides along as the payload; the only
                        // bind here reads no payloads, so the row is bound again in full from the
                        // updated data.
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        // The hangout id must parse as an integer; the action sent is like or
                        // unlike, the same string given to the response listener.
                        int hangoutId = Integer.parseInt(hangoutAllData.getHangoutBean().getId());
                        String likeAction = "" + action;
                        Request<String> volleyRequest = new HangoutLikeRequest(new LikeStatusResponseListener(likeAction), new NewFriendsFeedErrorListener2(NewMyFriendsFiveAdapter.this), hangoutId, likeAction);
                        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(volleyRequest);
                    }
                });
                // Opens the plan sheet for this hangout. The context is cast to HomeActivity for
                // its fragment manager, so this tap throws ClassCastException if the adapter was
                // built with any other context.
                optionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemoryPlanBottomSheetFragment optionsFragment = new MemoryPlanBottomSheetFragment("" + hangoutAllData.getHangoutBean().getId(), "Hangout ", hangoutAllData.getUserBean().getProfile_pic(), hangoutAllData.getUserBean().getProfile_pic(), "Explore_Trending", hangoutAllData.getHangoutBean().getLocation_address(), hangoutAllData.getHangoutBean().getLatitude(), hangoutAllData.getHangoutBean().getLongitude(), "" + hangoutAllData.getUserBean().getId(), hangoutAllData.getUserBean().getName(), hangoutAllData.getUserBean().getProfile_pic());
                        optionsFragment.show(((HomeActivity) context).getSupportFragmentManager(), optionsFragment.getTag());
                    }
                });

                // Opens the author's profile with the signed-in user's stored id, the author's id,
                // name and picture as extras.
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                        intent.putExtra("friend_id", "" + hangoutAllData.getUserBean().getId() + "");
                        intent.putExtra("name", hangoutAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", hangoutAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);
                    }
                });

                if (hangoutAllData.getHangoutBean().getDatetime() != null) {
                    datetimeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getDatetime()));
                }

                // Without a time the text is cleared, unlike the date above, which keeps its
                // layout text when missing.
                if (hangoutAllData.getHangoutBean().getTime() != null) {
                    timeText.setText(MyUtils.convertChatDateTime(hangoutAllData.getHangoutBean().getTime()));

                } else {
                    timeText.setText("");
                }

                // Tagged friends: each tag adds its user bean, in tag order, to a horizontal list.
                // A null or empty tag list hides both the list and the more-users button.
                if (hangoutAllData.getHangoutBean().getTagsList() != null) {
                    ArrayList<UserBean> userBeanList = new ArrayList<>();
                    if (hangoutAllData.getHangoutBean().getTagsList().size() > 0) {
                        friendList.setVisibility(View.VISIBLE);
                        for (int n = 0; n < hangoutAllData.getHangoutBean().getTagsList().size(); n++) {
                            userBeanList.add(hangoutAllData.getHangoutBean().getTagsList().get(n).getUserBean());
                        }
                        HangoutTagAdapter hangoutTagedUserListAdapter = new HangoutTagAdapter(context, userBeanList);
                        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        friendList.setLayoutManager(linearLayoutManager3);
                        friendList.setAdapter(hangoutTagedUserListAdapter);
                        hangoutTagedUserListAdapter.notifyDataSetChanged();

                        // Same overflow label as the trip rows: 8 tagged show 3+, 5 show 0+, 4
                        // show 4.
                        if (userBeanList.size() >= 5) {

                            int moreUserCount = userBeanList.size() - 5;
                            moreTaggedText.setText("" + moreUserCount + "+");
                        } else {
                            int moreUserCount = userBeanList.size();
                            moreTaggedText.setText("" + moreUserCount);
                            moreUsersButton.setVisibility(View.VISIBLE);
                        }

                    } else {
                        friendList.setVisibility(View.GONE);
                        moreUsersButton.setVisibility(View.GONE);
                    }
                } else {
                    friendList.setVisibility(View.GONE);
                    moreUsersButton.setVisibility(View.GONE);
                }
                // Opens the map only when latitude is present and not the text null. Longitude is
                // passed without that check, and prefixing with an empty string turns a null into
                // the text null.
                memoriesIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hangoutAllData.getHangoutBean().getLatitude() != null && !hangoutAllData.getHangoutBean().getLatitude().equals("null")) {
                            Intent intent = new Intent(context, LocationMapActivity.class);
                            intent.putExtra("name", "" + hangoutAllData.getHangoutBean().getLocation_address());
                            intent.putExtra("lat", "" + hangoutAllData.getHangoutBean().getLatitude());
                            intent.putExtra("lng", "" + hangoutAllData.getHangoutBean().getLongitude());
                            context.startActivity(intent);
                        }
                    }
                });
                // The title and the memory button both open the hangout memories screen with the
                // hangout id and the type hang.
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

                moreOptionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag list is read at tap time from the data captured during bind.
                        if (hangoutAllData.getHangoutBean().getTagsList() != null) {
                            ArrayList<UserBean> userBeanList = new ArrayList<>();
                            for (int n = 0; n < hangoutAllData.getHangoutBean().getTagsList().size(); n++) {
                                userBeanList.add(hangoutAllData.getHangoutBean().getTagsList().get(n).getUserBean());
                            }
                            // The sheet opens only when at least one tag exists; with none the tap
                            // does nothing. Each tap builds a new dialog and stores it in
                            // tagUsersSheet.
                            if (userBeanList.size() > 0) {
                                View view1 = LayoutInflater.from(context).inflate(R.layout.user_list_layout, null);
                                tagUsersSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                                tagUsersSheet.setContentView(view1);
                                // As with the likes sheets, the frame only exists after
                                // setContentView, and the sheet is expanded at once.
                                FrameLayout bottomSheet = tagUsersSheet.findViewById(R.id.design_bottom_sheet);
                                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                                behavior.setSkipCollapsed(false);
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                                tagUsersSheet.show();

                                RecyclerView recyclerView = view1.findViewById(R.id.recyclerView);
                                HangoutTagedUserListAdapter hangoutTagedUserListAdapter = new HangoutTagedUserListAdapter(userBeanList, context);
                                LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(lm);
                                recyclerView.setAdapter(hangoutTagedUserListAdapter);
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row for a muse (view type 7): a horizontal, page-snapping player list holding just this one
     * muse, plus an options button.
     */
    public class MuseViewHolder extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;

        public FloatingActionButton optionsButton;
        public ExoPlayerRecyclerView exoPlayerRecyclerView;

        public MuseViewHolder(@NonNull View itemView) {
            super(itemView);
            // Keeps this holder's own player list.
            exoPlayerRecyclerView = itemView.findViewById(R.id.exoPlayerRecyclerView);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Copies the muse fields into a new one-item MuseModel list, the type the player list and
         * its adapter take. The empty catch ends the bind silently on any exception.
         */
        void bindData(MuseAllData museAllData) {
            try {

                ArrayList<MuseModel> museModelArrayList = new ArrayList<>();
                MuseModel museModel = new MuseModel();
                museModel.setId(museAllData.getId());
                museModel.setComments_count(museAllData.getComments_count());
                museModel.setPhoto(museAllData.getPhoto());
                museModel.setTime(museAllData.getTime());
                museModel.setLikes_count(museAllData.getLikes_count());
                museModel.setTitle(museAllData.getTitle());
                museModel.setTrip_count(museAllData.getTrip_count());
                // A missing country, either null or the text null, is stored as an empty string;
                // the same test below hides the options button.
                if (museAllData.getCountry() != null && !museAllData.getCountry().equals("null")) {
                    museModel.setCountry_id(museAllData.getCountry());
                } else {
                    museModel.setCountry_id("");
                }

                museModel.setUser_id(museAllData.getUser_id());
                museModel.setUserBeans(museAllData.getUserBean());
                museModel.setType(museAllData.getType());
                museModel.setUserBeanNewUserList(museAllData.getUserBeanNewUserList());
                museModelArrayList.add(museModel);
                // Layout manager and item animator are replaced on every bind of this holder.
                exoPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                exoPlayerRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // PagerSnapHelper stops the list one page per fling. Attaching a helper to a list
                // that already has a fling listener throws IllegalStateException, so the helper
                // is attached only when the list has none yet.
                if (exoPlayerRecyclerView.getOnFlingListener() == null) {
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(exoPlayerRecyclerView);
                }
                // The player list gets the same list as its media objects and as its adapter's
                // data, so item 0 of both is this muse.
                exoPlayerRecyclerView.setMediaObjects((museModelArrayList));
                // The adapter's glideManager and the tag Friends go to MediaRecyclerAdapter; this
                // local adapter hides the holder's adapter field within this method.
                MediaRecyclerAdapter adapter = new MediaRecyclerAdapter(museModelArrayList, glideManager, context, "Friends");
                exoPlayerRecyclerView.setAdapter(adapter);
                // Options show only when the muse has a country.
                if (museAllData.getCountry() != null && !museAllData.getCountry().equals("null")) {
                    optionsButton.setVisibility(View.VISIBLE);
                } else {
                    optionsButton.setVisibility(View.GONE);
                }

                optionsButton.setOnClickListener(new MemoryPlanClickListener2(this, museAllData));

            } catch (Exception e) {
            }
        }
    }

    /**
     * Row for a ping (view type 6): message, location, post description with tagged people,
     * fly-high and latest-comment lists, and like state.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;
        public ImageView userProfileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText, messageText, locationText, likesText, timeText, addCommentText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public RecyclerView flyHighList;
        public PostDesTextView postDescriptionView;
        public RecyclerView latestCommentList;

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
            likeIcon = itemView.findViewById(R.id.likeIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            addCommentText = itemView.findViewById(R.id.tvAddComment);
            flyHighList = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            postDescriptionView = itemView.findViewById(R.id.postdescriptionTextview);
            latestCommentList = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * Binds one ping inside an outer try with an empty catch; smaller tries guard the
         * location, comment hint, description and nested lists so a failure there only falls back
         * locally.
         */
        public final void bindPing(PingAllData pingAllData) {
            try {
                messageText.setText(pingAllData.getMessage());

                try {
                    // A checkin ping shows is at followed by the location as spannable text;
                    // LinkMovementMethod makes clickable spans in it respond to taps. Other types,
                    // a missing type and any failure show the plain location.
                    if ((pingAllData.getType() != null && !pingAllData.getType().equals("null"))) {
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
                    locationText.setText(pingAllData.getLocation());
                }

                likesText.setText(("Fly High " + pingAllData.getFligh_high_count()));
                viewAllButton.setText(("View All " + pingAllData.getComment_count()));
                // Time shows only when present, formatted by MyUtils.convertTripDateTime.
                if (pingAllData.getTime() != null) {
                    timeText.setText(MyUtils.convertTripDateTime(pingAllData.getTime()));
                }
                // Opens the shared likers sheet with type ping and the ping id.
                likesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBottonSheetPing(context, "" + pingAllData.getId(), "ping");
                    }
                });
                try {
                    // A question ping prompts for an answer; every other case, including a missing
                    // type or an error, gets the plain comment hint.
                    if ((pingAllData.getType() != null && !pingAllData.getType().equals("null"))) {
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
                    // Tags go to setPostDescription cast to ArrayList; with no tags an empty list
                    // is used so the message still shows. The cast throws ClassCastException for
                    // any other List type, which this try catches, skipping the description.
                    if (pingAllData.getTagsList() != null && pingAllData.getTagsList().size() > 0) {
                        // getAdapterPosition is taken at bind time and stored as the description
                        // view's tag.
                        setPostDescription(postDescriptionView, getAdapterPosition(), pingAllData, (ArrayList<HangoutTags>) pingAllData.getTagsList(), context);
                    } else {
                        ArrayList<HangoutTags> PersonsList = new ArrayList<>();
                        setPostDescription(postDescriptionView, getAdapterPosition(), pingAllData, PersonsList, context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (pingAllData.getUserBeanNewUserList() != null && pingAllData.getUserBeanNewUserList().size() > 0) {
                        flyHighList.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter hangoutTagedUserListAdapter = new FlighHighUserListAdapter(context, pingAllData.getUserBeanNewUserList());
                        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        flyHighList.setLayoutManager(linearLayoutManager3);
                        flyHighList.setAdapter(hangoutTagedUserListAdapter);
                        hangoutTagedUserListAdapter.notifyDataSetChanged();

                    } else {
                        flyHighList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (pingAllData.getLatestCommentedUserList() != null && pingAllData.getLatestCommentedUserList().size() > 0) {
                        latestCommentList.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter hangoutTagedUserListAdapter = new LatestCommentUserAdapter(context, pingAllData.getLatestCommentedUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        latestCommentList.setLayoutManager(linearLayoutManager);
                        latestCommentList.setAdapter(hangoutTagedUserListAdapter);
                        hangoutTagedUserListAdapter.notifyDataSetChanged();

                    } else {
                        latestCommentList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Integer.parseInt(pingAllData.getLike_count()) == 1) {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String action;
                        // Unliking a liked ping sets like_count to 0 and lowers the fly-high count
                        // by one, never below zero; liking sets 1 and adds one, so 9 becomes 10.
                        // The actions sent are like_ping and unlike_ping.
                        if (Integer.parseInt(pingAllData.getLike_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                            pingAllData.setLike_count("0");
                            if (Integer.parseInt(pingAllData.getFligh_high_count()) > 0) {
                                int likess = Integer.parseInt(pingAllData.getFligh_high_count()) - 1;
                                pingAllData.setFligh_high_count("" + likess + "");
                            } else {
                                int likess = Integer.parseInt(pingAllData.getFligh_high_count()) + 0;
                                pingAllData.setFligh_high_count("" + likess);
                            }
                            action = "unlike_ping";
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                            pingAllData.setLike_count("1");
                            int likess = Integer.parseInt(pingAllData.getFligh_high_count()) + 1;
                            pingAllData.setFligh_high_count("" + likess);
                            action = "like_ping";
                        }
                        likesText.setText(("Fly High " + pingAllData.getFligh_high_count()) + "");

                        // Notifies the header-aware adapter position, so the row is bound again
                        // and its label and icon come from the updated ping.
                        notifyItemChanged(getAdapterPosition(), getItemCount());
                        // The ping id must parse as an integer; PingLikeUnlikeRequest2 is queued
                        // with the same 30 s policy as the other requests.
                        int pingId = Integer.parseInt(pingAllData.getId());
                        String likeAction = "" + action;
                        Request<String> volleyRequest = new PingLikeUnlikeRequest2(new PingLikeResponseListener2(likeAction), new NewFriendsFeedErrorListener(NewMyFriendsFiveAdapter.this), pingId, likeAction);
                        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(volleyRequest);
                    }
                });
                // Both pictures load only when an author bean exists, but the comment box shows
                // the signed-in user's stored picture, not the author's.
                if (pingAllData.getUserBean() != null) {
                    Glide.with(context).load("https://www.wanderly.example/" + pingAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(userProfileImage);
                    Glide.with(context).load("https://www.wanderly.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                }

                // Reached even with a null user bean; the NullPointerException then ends the bind
                // in the outer catch, before the name and comment handlers are set.
                if (pingAllData.getUserBean().getName() != null) {
                    nameText.setText(pingAllData.getUserBean().getName());
                }
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, FriendProfileActivity.class);
                        intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                        intent.putExtra("friend_id", "" + pingAllData.getUserBean().getId() + "");
                        intent.putExtra("name", pingAllData.getUserBean().getName());
                        intent.putExtra("profile_pic", pingAllData.getUserBean().getProfile_pic());
                        context.startActivity(intent);
                    }
                });

                // The comment screens get the ping id and its type as strings; a null type arrives
                // as the text null.
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommentsActivityMessage.class);
                        intent.putExtra("comment_id", "" + pingAllData.getId());
                        intent.putExtra("type", "" + pingAllData.getType());
                        context.startActivity(intent);
                    }
                });

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
     * Row for a trip of any type other than s (view type 5): cover, author, holiday location, post
     * time, counts, fly-high and comment lists, like and been-there toggles, share and options.
     */
    public class NewUnspecifiedViewHolder extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;
        public ImageView tripImage;
        public CircularImageView userProfileImage;
        public TextView nameText, titleText, locationText, dateTimeText;
        public TextView likesText;
        public ImageView likeIcon;
        public MaterialButton viewAllButton;
        public FloatingActionButton optionsButton;
        public RelativeLayout commentLayout;
        public RelativeLayout mainContainer;
        public LinearLayout shareLayout;
        public ImageView memoriesIcon;
        public RecyclerView flyHighList;
        public RecyclerView latestCommentList;
        public TextView beenThereText;
        public ImageView beenThereIcon;

        public NewUnspecifiedViewHolder(@NonNull View itemView) {
            super(itemView);
            tripImage = itemView.findViewById(R.id.imageView1);
            userProfileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv1);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationtv1);
            dateTimeText = itemView.findViewById(R.id.date_time);
            TextView timeTextMusedd = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            CircularImageView commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            mainContainer = itemView.findViewById(R.id.main_content_container);
            memoriesIcon = itemView.findViewById(R.id.memories);
            flyHighList = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            beenThereText = itemView.findViewById(R.id.been_thereTv);
            beenThereIcon = itemView.findViewById(R.id.been_thereIv);
            latestCommentList = itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * Binds one trip; a null trip binds nothing. The outer catch is empty, so the first
         * exception silently ends the bind at that point.
         */
        public final void bindTrip(TripAllData tripAllData) {
            if (tripAllData != null) {
                try {
                    // The memories icon opens the trip timeline with the trip id as a string.
                    memoriesIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent1 = new Intent(context, TripTimeLineActivity.class);
                            intent1.putExtra("trip_id", "" + tripAllData.getId());
                            context.startActivity(intent1);
                        }
                    });

                    if (tripAllData.getCover_img() != null) {
                        Glide.with(context).load("https://www.wanderly.example/" + tripAllData.getCover_img()).into(tripImage);
                    }
                    tripImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The zoom screen receives a one-image list holding the cover's full
                            // address and starts at index 0; without a cover the tap does nothing.
                            if (tripAllData.getCover_img() != null) {
                                ArrayList<String> sliderImage = new ArrayList<String>();
                                sliderImage.add("https://www.wanderly.example/" + tripAllData.getCover_img());
                                Intent intent5 = new Intent(context, ZoomMemoryPostImageActivity.class);
                                intent5.putStringArrayListExtra("images", sliderImage);
                                intent5.putExtra("pos", 0);
                                context.startActivity(intent5);
                            }
                        }
                    });

                    if (tripAllData.getUserBean() != null) {
                        Glide.with(context).load("https://www.wanderly.example/" + tripAllData.getUserBean().getProfile_pic()).into(userProfileImage);
                    }
                    if (tripAllData.getTitle() != null) {
                        titleText.setText(tripAllData.getTitle());
                    }

                    if (tripAllData.getUserBean() != null) {
                        nameText.setText(tripAllData.getUserBean().getName());
                        beenThereIcon.setClickable(!tripAllData.getUserBean().getId().equalsIgnoreCase(MyApplication.sharedPreferences.getKey("id")));
                    }

                    try {
                        if (tripAllData.getUserBeanNewUserList() != null && tripAllData.getUserBeanNewUserList().size() > 0) {
                            flyHighList.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter hangoutTagedUserListAdapter = new FlighHighUserListAdapter(context, tripAllData.getUserBeanNewUserList());
                            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighList.setLayoutManager(linearLayoutManager3);
                            flyHighList.setAdapter(hangoutTagedUserListAdapter);
                            hangoutTagedUserListAdapter.notifyDataSetChanged();

                        } else {
                            flyHighList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (tripAllData.getLatestCommentedUserList() != null && tripAllData.getLatestCommentedUserList().size() > 0) {
                            latestCommentList.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter hangoutTagedUserListAdapter = new LatestCommentUserAdapter(context, tripAllData.getLatestCommentedUserList());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                            latestCommentList.setLayoutManager(linearLayoutManager);
                            latestCommentList.setAdapter(hangoutTagedUserListAdapter);
                            hangoutTagedUserListAdapter.notifyDataSetChanged();

                        } else {
                            latestCommentList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", "" + tripAllData.getUserBean().getId() + "");
                            intent.putExtra("name", tripAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", tripAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });

                    // Shows the holiday location only when present; otherwise the layout text
                    // stays.
                    if (tripAllData.getHoliday_location() != null) {
                        locationText.setText(tripAllData.getHoliday_location());
                    }

                    if (tripAllData.getTime() != null) {
                        dateTimeText.setText(MyUtils.convertChatDateTime(tripAllData.getTime() + ""));
                    }

                    // The title opens the author's profile, the same screen and extras as the
                    // name.
                    titleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", "" + tripAllData.getUserBean().getId() + "");
                            intent.putExtra("name", tripAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", tripAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", "" + tripAllData.getUserBean().getId() + "");
                            intent.putExtra("name", tripAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", tripAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });

                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the trip bound to this row at tap time. The start time goes
                            // through convertTripDateTime, and the end and start locations are
                            // used as they are.
                            String msg = "Wanderly\n\n" + tripAllData.getUserBean().getName() + " is going to " + tripAllData.getEnd_location() + " form " + tripAllData.getStart_location() + " at " + MyUtils.convertTripDateTime(tripAllData.getStart_time());
                            // MyUtils.shareItem receives the cover path and the message text built
                            // above.
                            MyUtils.shareItem(context, tripAllData.getCover_img(), msg);
                        }
                    });
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the trip options sheet with the trip's fields, the tap-time
                            // adapter position and mainContainer. Values prefixed with an empty
                            // string arrive as the text null when missing, while end location,
                            // coordinates and pictures pass through as they are. The context must
                            // be a HomeActivity.
                            TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment("" + tripAllData.getId(), getAdapterPosition(), "" + tripAllData.getTitle(), "" + tripAllData.getUserBean().getName(), "" + tripAllData.getUserBean().getName(), "" + tripAllData.getStart_location(), tripAllData.getEnd_location(),
                                    tripAllData.getUserBean().getProfile_pic(), tripAllData.getCover_img(), "Explore_Unspecified", "" + tripAllData.getStart_time(), "" + tripAllData.getEnd_time(), tripAllData.getStart_lat(), tripAllData.getStart_lng(), tripAllData.getEnd_lat(), tripAllData.getEnd_lng(), "" + tripAllData.getUserBean().getId(), tripAllData.getUserBean().getName(), tripAllData.getUserBean().getProfile_pic(), tripAllData.getHoliday_location(), tripAllData.getHoliday_lat(), tripAllData.getHoliday_long(), mainContainer);
                            tripBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
                        }
                    });
                    viewAllButton.setText("View All " + tripAllData.getComment_count());
                    likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                    beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                    // The fly-high label opens the trip likers sheet and the been-there label the
                    // been-there sheet, both with the trip id as a string.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showBottonSheet(context, "" + tripAllData.getId());
                        }
                    });

                    beenThereText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showBottonSheetBeenThere(context, "" + tripAllData.getId());
                        }
                    });
                    // Here the liked flag is parsed as an integer, so 1 and 01 both count; a
                    // non-numeric value ends the bind.
                    if (Integer.parseInt(tripAllData.getIs_liked_count()) == 1) {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    if (tripAllData.getBeen_there_count().equals("1")) {
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                    } else {
                        beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                    }

                    // The comment box and View All both open the trip comments screen with the
                    // title and trip id.
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            intent.putExtra("title", "" + tripAllData.getTitle());
                            intent.putExtra("trip_id", "" + tripAllData.getId());
                            context.startActivity(intent);
                        }
                    });
                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, TripFeedCommentActivity.class);
                            intent.putExtra("title", "" + tripAllData.getTitle());
                            intent.putExtra("trip_id", "" + tripAllData.getId());
                            context.startActivity(intent);
                        }
                    });
                    likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Parsed at tap time from the data, which the previous tap already
                            // changed, so repeated taps alternate unlike_trip and like_trip.
                            // Unliking lowers the fly-high count by one, never below zero; liking
                            // raises it, so 0 becomes 1.
                            int myLike = Integer.parseInt(tripAllData.getIs_liked_count());
                            String action;
                            if (myLike == 1) {
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                tripAllData.setIs_liked_count(String.valueOf(0));
                                if (Integer.parseInt(tripAllData.getFligh_high_count()) > 0) {
                                    int likess = Integer.parseInt(tripAllData.getFligh_high_count()) - 1;
                                    tripAllData.setFligh_high_count("" + likess + "");
                                } else {
                                    int likess = Integer.parseInt(tripAllData.getFligh_high_count()) + 0;
                                    tripAllData.setFligh_high_count("" + likess);
                                }
                                action = "unlike_trip";
                            } else {
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                tripAllData.setIs_liked_count(String.valueOf(1));
                                int likess = Integer.parseInt(tripAllData.getFligh_high_count()) + 1;
                                tripAllData.setFligh_high_count("" + likess);
                                action = "like_trip";
                            }
                            String userName = "";
                            String userId = "";
                            try {
                                if (tripAllData.getUserBean() != null) {
                                    userName = "" + tripAllData.getUserBean().getName();
                                    userId = "" + tripAllData.getUserBean().getId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The action string itself is the analytics event name here, logged
                            // under Trip_Less_Post.
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, action, "Trip_Less_Post", "" + tripAllData.getId(), userName, userId);
                            likesText.setText("Fly High " + tripAllData.getFligh_high_count());
                            // The header-aware adapter position is notified and the row is bound
                            // again from the changed trip, so icon and label follow the new state.
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            // The trip id must parse as an integer; the same action string goes to
                            // the server through sendTripLike.
                            sendTripLike(NewMyFriendsFiveAdapter.this, Integer.parseInt(tripAllData.getId()), "" + action);
                        }
                    });
                    beenThereIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A current count of 1 becomes 0 and the trip's user count drops by
                            // one but not below zero; otherwise it becomes 1 and the user count
                            // rises by one. The new count goes through
                            // TripBeenThereUtils.updateBeenThereCount, and the label below reads
                            // it back from the trip.
                            int beenThereCount = Integer.parseInt(tripAllData.getBeen_there_count());
                            String action;
                            if (beenThereCount == 1) {
                                tripAllData.setBeen_there_count("0");
                                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_unfill));
                                if (Integer.parseInt(tripAllData.getBeen_there_user_count()) > 0) {
                                    int likess = Integer.parseInt(tripAllData.getBeen_there_user_count()) - 1;
                                    TripBeenThereUtils.updateBeenThereCount(likess, "", tripAllData);
                                } else {
                                    int likess = Integer.parseInt(tripAllData.getBeen_there_user_count()) + 0;
                                    TripBeenThereUtils.updateBeenThereCount(likess, "", tripAllData);
                                }
                                action = "not_been_there";
                            } else {
                                beenThereIcon.setImageDrawable(context.getDrawable(R.drawable.been_there_fill));
                                tripAllData.setBeen_there_count("1");
                                int likess = Integer.parseInt(tripAllData.getBeen_there_user_count()) + 1;
                                TripBeenThereUtils.updateBeenThereCount(likess, "", tripAllData);
                                action = "been_there";
                            }

                            String userName = "";
                            String userId = "";
                            try {
                                if (tripAllData.getUserBean() != null) {
                                    userName = "" + tripAllData.getUserBean().getName();
                                    userId = "" + tripAllData.getUserBean().getId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Logs been_there or not_been_there under Trip_BeenThere_Post with the
                            // trip id and author.
                            MyUtils.FirebaseAnalyticsActionventBeenThere(analytics, action, "Trip_BeenThere_Post", "" + tripAllData.getId(), userName, userId);

                            beenThereText.setText("Been there " + tripAllData.getBeen_there_user_count());
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            // Sends the same action with the parsed trip id through sendBeenThere.
                            sendBeenThere(NewMyFriendsFiveAdapter.this, Integer.parseInt(tripAllData.getId()), action);
                        }
                    });
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Row for an audio memory (view type 4): author, location, text, time, fly-high list, like
     * state, playback buttons and its own paged likers sheet.
     */
    public final class MemoryAudioViewHolder extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;
        /**
         * These hide the adapter's likesSheet and pageNumber inside this holder, so this row's
         * likers sheet pages on its own counter, not the adapter's.
         */
        public BottomSheetDialog likesSheet;
        public int pageNumber = 1;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public FloatingActionButton stopButton;
        public FloatingActionButton muteButton;
        public FloatingActionButton repeatButton;
        public LinearLayout shareLayout;
        public RecyclerView flyHighList;
        public FloatingActionButton optionsButton;

        public MemoryAudioViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout linearLayout = itemView.findViewById(R.id.memoryLayout);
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
            CircularSeekBar circularSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            TextView startTimeText = itemView.findViewById(R.id.start_time_text_view);
            TextView totalTimeText = itemView.findViewById(R.id.total_time_text_view);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            flyHighList = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Loads one page of likers for a memory, passing the sheet's list, adapter, progress bar
         * and empty-state view to the response and error listeners; the page comes from the
         * parameter, not from a field.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar
                progressBar, List<UserBean> userBeanList, TextView noData, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            // The memory id is a path segment and the page a query parameter: memory 12, page 2
            // ends in /12?page=2.
            String url = "https://www.wanderly.example/api/user/get-memory-likes/" + memoryId + "?page=" + pageNumber;
            AuthorizedFriendPageRequest stringRequest = new AuthorizedFriendPageRequest(url,
                    new FriendPageFilterResponseListener(progressBar, noData, userBeanList, userLikesListAdapter), new FriendPageErrorListener(context, progressBar));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(stringRequest);
        }

        /**
         * Binds one audio memory. None of it, apart from the fly-high list, is inside a try, so an
         * exception such as an id that does not parse leaves onBindViewHolder.
         */
        public final void bindMemory(MemoryAllData memoryAllData) {
            if (memoryAllData == null) {
                return;
            }
            // Only the author sees the options button; both ids are compared as integers.
            if (Integer.parseInt(memoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                optionsButton.setVisibility(View.GONE);
            } else {
                optionsButton.setVisibility(View.VISIBLE);
            }
            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The memory id comes from the bound data and the position from the adapter at
                    // tap time. "a" is the media code also used in getItemViewType.
                    MemoryOptionsFragment memoryAudioOptionsFragment = new MemoryOptionsFragment("" + memoryAllData.getId(), getAdapterPosition(), "a");
                    memoryAudioOptionsFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryAudioOptionsFragment.getTag());
                }
            });

            // Both picture views show the memory author's picture.
            Glide.with(context).load("https://www.wanderly.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
            Glide.with(context).load("https://www.wanderly.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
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
            locationText.setText(memoryAllData.getLocation());
            postText.setText(memoryAllData.getPost_text());
            nameText.setText(memoryAllData.getUserBean().getName());
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent.putExtra("friend_id", "" + memoryAllData.getUserBean().getId() + "");
                    intent.putExtra("name", memoryAllData.getUserBean().getName());
                    intent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                    context.startActivity(intent);
                }
            });

            try {
                if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size() > 0) {
                    flyHighList.setVisibility(View.VISIBLE);
                    FlighHighUserListAdapter hangoutTagedUserListAdapter = new FlighHighUserListAdapter(context, memoryAllData.getUserBeanNewUserList());
                    LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    flyHighList.setLayoutManager(linearLayoutManager3);
                    flyHighList.setAdapter(hangoutTagedUserListAdapter);
                    hangoutTagedUserListAdapter.notifyDataSetChanged();

                } else {
                    flyHighList.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The time is formatted without a null check in this row.
            timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));
            viewAllButton.setText("View All " + memoryAllData.getComment_count() + "");
            likesText.setText("Fly High " + memoryAllData.getFligh_high_count());

            // Builds a new likers sheet on each tap, with a new user list and adapter, and resets
            // this holder's own pageNumber to 1 before loading page 1.
            likesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = NewMyFriendsFiveAdapter.this.context;
                    String memoryId = "" + memoryAllData.getId();
                    pageNumber = 1;
                    View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                    likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                    likesSheet.setContentView(bottomSheetView);
                    FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setSkipCollapsed(false);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    likesSheet.show();
                    RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
                    ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
                    TextView noData = bottomSheetView.findViewById(R.id.noDataTv);
                    ArrayList<UserBean> userBeans = new ArrayList<>();
                    UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

                    RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
                    loadMemoryLikes(context, memoryId, progressBar, userBeans, noData, pageNumber, userLikesListAdapter);

                    // LoadMoreFiveScrollListener is given this holder along with the sheet's
                    // memory id, views, list and adapter; setOnScrollListener replaces any
                    // listener set earlier.
                    RecyclerView.OnScrollListener scrollListener = new LoadMoreFiveScrollListener(MemoryAudioViewHolder.this, context,
                            memoryId, progressBar, userBeans, noData, userLikesListAdapter);
                    recyclerView.setOnScrollListener(scrollListener);
                }
            });

            if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            } else {
                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            }
            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A current value of 1 becomes 0 with the fly-high count lowered by one, not
                    // below zero; anything else becomes 1 with the count raised by one. The server
                    // gets like_trip or unlike_trip with the memory id.
                    int myLike = Integer.parseInt(memoryAllData.getIs_liked_count());
                    String action;
                    if (myLike == 1) {
                        memoryAllData.setIs_liked_count(String.valueOf(0));
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        if (Integer.parseInt(memoryAllData.getFligh_high_count()) > 0) {
                            int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) - 1;
                            memoryAllData.setFligh_high_count("" + likess);
                        } else {
                            int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) + 0;
                            memoryAllData.setFligh_high_count("" + likess);
                        }
                        action = "unlike_trip";
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        memoryAllData.setIs_liked_count(String.valueOf(1));
                        int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) + 1;
                        memoryAllData.setFligh_high_count("" + likess);
                        action = "like_trip";
                    }
                    likesText.setText("Fly High " + memoryAllData.getFligh_high_count());
                    // The row is bound again at its header-aware position from the changed memory.
                    notifyItemChanged(getAdapterPosition(), getItemCount());
                    sendMemoryLike(NewMyFriendsFiveAdapter.this, Integer.parseInt(memoryAllData.getId()), "" + action);
                }
            });

            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CommentsActivityMemory.class);
                    intent.putExtra("comment_id", "" + memoryAllData.getId());
                    context.startActivity(intent);
                }
            });
            viewAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CommentsActivityMemory.class);
                    intent.putExtra("comment_id", "" + memoryAllData.getId());
                    context.startActivity(intent);
                }
            });

            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares document 0 with the post text; getItemViewType already needed that
                    // document to route the row here.
                    MyUtils.sharePostAudioVideoItem(context, memoryAllData.getMemoryDocBeanList().get(0).getFile(), memoryAllData.getPost_text());
                }
            });
        }
    }

    /**
     * Row for a video memory (view type 3): the same fields as the audio row plus a latest-comment
     * list, all bound inside one try.
     */
    public final class MemoryVideoViewHolder extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;
        public BottomSheetDialog likesSheet;
        public int pageNumber = 1;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon;
        public LinearLayout shareLayout;
        public RecyclerView flyHighList;
        public RecyclerView latestCommentList;
        public FloatingActionButton optionsButton;

        public MemoryVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout linearLayout = itemView.findViewById(R.id.memoryLayout);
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
            flyHighList = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentList = itemView.findViewById(R.id.LatestCommentedRecyclerView);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Same page loader as the audio row, through a different request class and listener pair.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar
                progressBar, List<UserBean> userBeanList, TextView noData, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            String url = "https://www.wanderly.example/api/user/get-memory-likes/" + memoryId + "?page=" + pageNumber;
            AuthorizedFriendRetryRequest stringRequest = new AuthorizedFriendRetryRequest(url,
                    new FriendsListResponseListener(progressBar, noData, userBeanList, userLikesListAdapter), new FriendRetryErrorListener(context, progressBar));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(stringRequest);
        }

        public final void bindMemory(MemoryAllData memoryAllData) {
            // A null memory binds nothing; inside, the empty catch ends the bind silently at the
            // first exception.
            if (memoryAllData != null) {
                try {
                    if (Integer.parseInt(memoryAllData.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        optionsButton.setVisibility(View.GONE);
                    } else {
                        optionsButton.setVisibility(View.VISIBLE);
                    }
                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Options carry the memory id, the tap-time adapter position and v,
                            // the video code also used by getItemViewType.
                            MemoryOptionsFragment memoryVideoOptionsFragment = new MemoryOptionsFragment("" + memoryAllData.getId(), getAdapterPosition(), "v");
                            memoryVideoOptionsFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryVideoOptionsFragment.getTag());
                        }
                    });
                    Glide.with(context).load("https://www.wanderly.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
                    Glide.with(context).load("https://www.wanderly.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                    locationText.setText(memoryAllData.getLocation());
                    postText.setText(memoryAllData.getPost_text());
                    nameText.setText(memoryAllData.getUserBean().getName());
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", "" + memoryAllData.getUserBean().getId() + "");
                            intent.putExtra("name", memoryAllData.getUserBean().getName());
                            intent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                            context.startActivity(intent);
                        }
                    });

                    timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));
                    viewAllButton.setText("View All " + memoryAllData.getComment_count());
                    likesText.setText("Fly High " + memoryAllData.getFligh_high_count());

                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Context context = NewMyFriendsFiveAdapter.this.context;
                            String memoryId = "" + memoryAllData.getId();
                            // Resets this holder's own pageNumber, not the adapter's.
                            pageNumber = 1;
                            View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                            likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                            likesSheet.setContentView(bottomSheetView);
                            FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                            behavior.setSkipCollapsed(false);
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            likesSheet.show();
                            RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
                            ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
                            TextView noData = bottomSheetView.findViewById(R.id.noDataTv);
                            ArrayList<UserBean> userBeans = new ArrayList<>();
                            UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

                            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
                            loadMemoryLikes(context, memoryId, progressBar, userBeans, noData, pageNumber, userLikesListAdapter);

                            // FriendsListPagingScrollListener is given this holder and the sheet's
                            // memory id, views, list and adapter.
                            RecyclerView.OnScrollListener scrollListener = new FriendsListPagingScrollListener(MemoryVideoViewHolder.this, context,
                                    memoryId, progressBar, userBeans, noData, userLikesListAdapter);
                            recyclerView.setOnScrollListener(scrollListener);
                        }
                    });
                    if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int myLike = Integer.parseInt(memoryAllData.getIs_liked_count());
                            String action;
                            // eventName is set in both branches: like_Memory_Video or
                            // unlike_Memory_Video is logged under Memory_Video_Post, while the
                            // server receives like_trip or unlike_trip.
                            String eventName = "";
                            if (myLike == 1) {
                                memoryAllData.setIs_liked_count("0");
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                if (Integer.parseInt(memoryAllData.getFligh_high_count()) > 0) {
                                    int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) - 1;
                                    memoryAllData.setFligh_high_count("" + likess);
                                } else {
                                    int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) + 0;
                                    memoryAllData.setFligh_high_count("" + likess);
                                }
                                action = "unlike_trip";
                                eventName = "unlike_Memory_Video";
                            } else {
                                likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                memoryAllData.setIs_liked_count("1");
                                int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) + 1;
                                memoryAllData.setFligh_high_count("" + likess);
                                action = "like_trip";
                                eventName = "like_Memory_Video";
                            }
                            String userName = "";
                            String userId = "";
                            try {
                                if (memoryAllData.getUserBean() != null) {
                                    userName = "" + memoryAllData.getUserBean().getName();
                                    userId = "" + memoryAllData.getUserBean().getId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, eventName, "Memory_Video_Post", "" + memoryAllData.getId(), userName, userId);

                            likesText.setText("Fly High " + memoryAllData.getFligh_high_count());
                            notifyItemChanged(getAdapterPosition(), getItemCount());
                            sendMemoryLike(NewMyFriendsFiveAdapter.this, Integer.parseInt(memoryAllData.getId()), "" + action);
                        }
                    });
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id", "" + memoryAllData.getId());
                            context.startActivity(intent);
                        }
                    });
                    try {
                        if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size() > 0) {
                            flyHighList.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter hangoutTagedUserListAdapter = new FlighHighUserListAdapter(context, memoryAllData.getUserBeanNewUserList());
                            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            flyHighList.setLayoutManager(linearLayoutManager3);
                            flyHighList.setAdapter(hangoutTagedUserListAdapter);
                            hangoutTagedUserListAdapter.notifyDataSetChanged();

                        } else {
                            flyHighList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (memoryAllData.getLatestCommentedUserList() != null && memoryAllData.getLatestCommentedUserList().size() > 0) {
                            latestCommentList.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter hangoutTagedUserListAdapter = new LatestCommentUserAdapter(context, memoryAllData.getLatestCommentedUserList());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                            latestCommentList.setLayoutManager(linearLayoutManager);
                            latestCommentList.setAdapter(hangoutTagedUserListAdapter);
                            hangoutTagedUserListAdapter.notifyDataSetChanged();

                        } else {
                            latestCommentList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id", "" + memoryAllData.getId());
                            context.startActivity(intent);
                        }
                    });

                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shares only document 0 of the memory bound to this row.
                            MyUtils.sharePostAudioVideoItem(context, memoryAllData.getMemoryDocBeanList().get(0).getFile(), memoryAllData.getPost_text());
                        }
                    });
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Row for an image memory (view type 2): a slider over all documents, a hashtag and country
     * line, a linked trip name, location, text, fly-high and comment lists, and like state.
     */
    public final class MemoryImagesViewHolder extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;
        public BottomSheetDialog likesSheet;
        public int pageNumber = 1;
        public SliderView slider;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText, tripNameText, hashTagText;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public ImageView likeIcon, locationIcon;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        public RecyclerView flyHighList;
        public RecyclerView latestCommentList;

        public MemoryImagesViewHolder(@NonNull View itemView) {
            super(itemView);
            slider = (SliderView) itemView.findViewById(R.id.sliderView);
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
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);
            locationIcon = itemView.findViewById(R.id.location_icon);
            tripNameText = itemView.findViewById(R.id.trip_name);
            hashTagText = itemView.findViewById(R.id.hash_tag);
            flyHighList = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentList = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }

        /**
         * Same page loader as the other memory rows, through yet another request class and
         * listener pair.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar
                progressBar, List<UserBean> userBeanList, TextView noData, int pageNumber, UserLikesListAdapter userLikesListAdapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            String url = "https://www.wanderly.example/api/user/get-memory-likes/" + memoryId + "?page=" + pageNumber;
            AuthorizedFriendSearchRequest stringRequest = new AuthorizedFriendSearchRequest(url,
                    new FriendSearchFilterResponseListener(progressBar, noData, userBeanList, userLikesListAdapter), new FriendSearchErrorListener(context, progressBar));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(stringRequest);
        }

        /**
         * Everything binds only when the memory and its author bean exist; the outer catch is
         * empty, so an exception ends the bind silently.
         */
        public final void bindMemory(MemoryAllData memoryAllData) {
            try {
                if (memoryAllData != null) {
                    if (memoryAllData.getUserBean() != null) {
                        try {
                            // Each value counts as missing when null or the text null. With both,
                            // Things to do in any case joins with In and others with Of, so
                            // hashtag Food and country Italy give #Food Of Italy. Only a country
                            // gives #Italy, only a hashtag #Food, neither hides the line.
                            if (memoryAllData.getHastag() != null && !memoryAllData.getHastag().equals("null") && memoryAllData.getCountryname() != null && !memoryAllData.getCountryname().equals("null")) {
                                hashTagText.setVisibility(View.VISIBLE);
                                if (memoryAllData.getHastag().equalsIgnoreCase("Things to do")) {
                                    hashTagText.setText("#" + memoryAllData.getHastag() + " In " + memoryAllData.getCountryname());
                                } else {
                                    hashTagText.setText("#" + memoryAllData.getHastag() + " Of " + memoryAllData.getCountryname());
                                }
                            } else if ((memoryAllData.getHastag() == null || memoryAllData.getHastag().equals("null")) && memoryAllData.getCountryname() != null && !memoryAllData.getCountryname().equals("null")) {
                                hashTagText.setVisibility(View.VISIBLE);
                                hashTagText.setText("#" + memoryAllData.getCountryname());
                            } else if (memoryAllData.getHastag() != null && !memoryAllData.getHastag().equals("null") && (memoryAllData.getCountryname() == null || memoryAllData.getCountryname().equals("null"))) {
                                hashTagText.setVisibility(View.VISIBLE);
                                hashTagText.setText("#" + memoryAllData.getHastag());
                            } else {
                                hashTagText.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hashTagText.setVisibility(View.GONE);
                        }

                        // The hashtag screen gets the country code, country name and hashtag as
                        // they stand, even when the line is hidden.
                        hashTagText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, HashDataActivity.class);
                                intent.putExtra("code", "" + memoryAllData.getCountry_code());
                                intent.putExtra("cname", memoryAllData.getCountryname());
                                intent.putExtra("hash", memoryAllData.getHastag());
                                context.startActivity(intent);
                            }
                        });

                        try {
                            // The trip name shows when the trip object exists and trip_id is
                            // neither missing, the text null, nor 1; tapping it opens that trip's
                            // timeline.
                            if (memoryAllData.getTrip_id() != null && !memoryAllData.getTrip_id().equals("null") && memoryAllData.getTrip() != null && !memoryAllData.getTrip_id().equals("1")) {
                                tripNameText.setVisibility(View.VISIBLE);
                                tripNameText.setText(memoryAllData.getTrip().getTitle());
                                tripNameText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(context, TripTimeLineActivity.class);
                                        intent.putExtra("trip_id", "" + memoryAllData.getTrip().getId());
                                        context.startActivity(intent);
                                    }
                                });
                            } else {
                                tripNameText.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tripNameText.setVisibility(View.GONE);
                        }

                        // All fields are read from the memory bound to this row.
                        optionsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MemoryPlanBottomSheetFragment optionsFragment = new MemoryPlanBottomSheetFragment("" + memoryAllData.getId(), "Memory", memoryAllData.getUserBean().getProfile_pic(), memoryAllData.getUserBean().getProfile_pic(), "Explore_Trending", memoryAllData.getLocation(), memoryAllData.getLat(), memoryAllData.getLng(), "" + memoryAllData.getUserBean().getId(), memoryAllData.getUserBean().getName(), memoryAllData.getUserBean().getProfile_pic());
                                optionsFragment.show(((HomeActivity) context).getSupportFragmentManager(), optionsFragment.getTag());
                            }
                        });
                        // Every document becomes one slider page in document order, the base
                        // address plus its file path.
                        ArrayList<String> imagesList = new ArrayList<>();
                        for (int i = 0; i < memoryAllData.getMemoryDocBeanList().size(); i++) {
                            imagesList.add("https://www.wanderly.example/" + memoryAllData.getMemoryDocBeanList().get(i).getFile());
                        }
                        SliderAdapterExample sliderAdapterExample = new SliderAdapterExample(context, imagesList);
                        slider.setSliderAdapter(sliderAdapterExample);
                        slider.setIndicatorAnimation(IndicatorAnimations.WORM);
                        slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                        slider.setAutoCycleDirection(2);
                        slider.setIndicatorSelectedColor(Color.WHITE);
                        slider.setIndicatorUnselectedColor(Color.GRAY);

                        if (memoryAllData.getUserBean() != null) {
                            Glide.with(context).load("https://www.wanderly.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(profileImage);
                            Glide.with(context).load("https://www.wanderly.example/" + memoryAllData.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(commentProfileImage);
                        }

                        // The options button follows the location: shown with a location, hidden
                        // without one.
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

                        // Post text hides when null or the text null.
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
                            public void onClick(View view) {
                                Intent intent = new Intent(context, FriendProfileActivity.class);
                                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                                intent.putExtra("friend_id", "" + memoryAllData.getUserBean().getId() + "");
                                intent.putExtra("name", memoryAllData.getUserBean().getName());
                                intent.putExtra("profile_pic", memoryAllData.getUserBean().getProfile_pic());
                                context.startActivity(intent);
                            }
                        });

                        try {
                            if (memoryAllData.getUserBeanNewUserList() != null && memoryAllData.getUserBeanNewUserList().size() > 0) {
                                flyHighList.setVisibility(View.VISIBLE);
                                FlighHighUserListAdapter hangoutTagedUserListAdapter = new FlighHighUserListAdapter(context, memoryAllData.getUserBeanNewUserList());
                                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                flyHighList.setLayoutManager(linearLayoutManager3);
                                flyHighList.setAdapter(hangoutTagedUserListAdapter);
                                hangoutTagedUserListAdapter.notifyDataSetChanged();

                            } else {
                                flyHighList.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (memoryAllData.getLatestCommentedUserList() != null && memoryAllData.getLatestCommentedUserList().size() > 0) {
                                latestCommentList.setVisibility(View.VISIBLE);
                                LatestCommentUserAdapter hangoutTagedUserListAdapter = new LatestCommentUserAdapter(context, memoryAllData.getLatestCommentedUserList());
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                                latestCommentList.setLayoutManager(linearLayoutManager);
                                latestCommentList.setAdapter(hangoutTagedUserListAdapter);
                                hangoutTagedUserListAdapter.notifyDataSetChanged();

                            } else {
                                latestCommentList.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (memoryAllData.getTime() != null) {
                            timeText.setText(MyUtils.convertTripDateTime(memoryAllData.getTime()));
                        }
                        viewAllButton.setText("View All " + memoryAllData.getComment_count());
                        likesText.setText("Fly High " + memoryAllData.getFligh_high_count());

                        if (Integer.parseInt(memoryAllData.getIs_liked_count()) == 1) {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                        } else {
                            likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        }
                        likeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The author's name and id for analytics are read before the
                                // toggle; missing values stay empty strings.
                                String userName = "";
                                String userId = "";
                                try {
                                    if (memoryAllData.getUserBean() != null) {
                                        userName = "" + memoryAllData.getUserBean().getName();
                                        userId = "" + memoryAllData.getUserBean().getId();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A current value of 1 becomes 0 with the count lowered, not below
                                // zero; anything else becomes 1 with the count raised, so 3
                                // becomes 4. like_Memory or unlike_Memory goes to analytics under
                                // Memory_Images_Post, and like_trip or unlike_trip to the server.
                                int myLike = Integer.parseInt(memoryAllData.getIs_liked_count());
                                String action, eventName;
                                if (myLike == 1) {
                                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                                    memoryAllData.setIs_liked_count(String.valueOf(0));
                                    if (Integer.parseInt(memoryAllData.getFligh_high_count()) > 0) {
                                        int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) - 1;
                                        memoryAllData.setFligh_high_count("" + likess);
                                    } else {
                                        int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) + 0;
                                        memoryAllData.setFligh_high_count("" + likess);
                                    }
                                    action = "unlike_trip";
                                    eventName = "unlike_Memory";
                                } else {
                                    likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                                    memoryAllData.setIs_liked_count(String.valueOf(1));
                                    int likess = Integer.parseInt(memoryAllData.getFligh_high_count()) + 1;
                                    memoryAllData.setFligh_high_count("" + likess);
                                    action = "like_trip";
                                    eventName = "like_Memory";
                                }

                                MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, eventName, "Memory_Images_Post", "" + memoryAllData.getId(), userName, userId);

                                likesText.setText("Fly High " + memoryAllData.getFligh_high_count());
                                notifyItemChanged(getAdapterPosition(), getItemCount());
                                sendMemoryLike(NewMyFriendsFiveAdapter.this, Integer.parseInt(memoryAllData.getId()), "" + action);
                            }
                        });
                        // Opens this row's own likers sheet, resetting the holder's pageNumber to
                        // 1.
                        likesText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Context context = NewMyFriendsFiveAdapter.this.context;
                                String memoryId = "" + memoryAllData.getId();
                                pageNumber = 1;
                                View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
                                likesSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                                likesSheet.setContentView(bottomSheetView);
                                FrameLayout bottomSheet = likesSheet.findViewById(R.id.design_bottom_sheet);
                                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                                behavior.setSkipCollapsed(false);
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                likesSheet.show();
                                RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
                                ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
                                TextView noData = bottomSheetView.findViewById(R.id.noDataTv);
                                ArrayList<UserBean> userBeans = new ArrayList<>();
                                UserLikesListAdapter userLikesListAdapter = new UserLikesListAdapter(userBeans, context);

                                RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, userLikesListAdapter);
                                loadMemoryLikes(context, memoryId, progressBar, userBeans, noData, pageNumber, userLikesListAdapter);

                                // LikesListScrollListener4 receives this holder and the sheet's
                                // state; setOnScrollListener replaces any earlier listener.
                                RecyclerView.OnScrollListener scrollListener = new LikesListScrollListener4(MemoryImagesViewHolder.this, context,
                                        memoryId, progressBar, userBeans, noData, userLikesListAdapter);
                                recyclerView.setOnScrollListener(scrollListener);
                            }
                        });
                        commentLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, CommentsActivityMemory.class);
                                intent.putExtra("comment_id", "" + memoryAllData.getId());
                                context.startActivity(intent);
                            }
                        });
                        viewAllButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, CommentsActivityMemory.class);
                                intent.putExtra("comment_id", "" + memoryAllData.getId());
                                context.startActivity(intent);
                            }
                        });

                        shareLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shares document 0 as an image together with the post text.
                                MyUtils.sharePostImageItem(context, memoryAllData.getMemoryDocBeanList().get(0).getFile(), memoryAllData.getPost_text());
                            }
                        });
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Header row (view type 0): a horizontal list of suggested users backed by
     * trendingMemoryUsers, set up once in the constructor because onBindViewHolder skips this
     * holder.
     */
    public final class SuggestionHeaderViewHolder extends RecyclerView.ViewHolder {
        public final NewMyFriendsFiveAdapter adapter = NewMyFriendsFiveAdapter.this;
        public RecyclerView suggestionList;
        public LinearLayoutManager suggestionLayoutManager;

        public SuggestionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            suggestionList = itemView.findViewById(R.id.recyclerView);
            // Publishes its adapter through the enclosing adapter's suggestionAdapter field, which
            // notifyHeaderTrendingAdapter uses; each new header holder replaces it.
            suggestionAdapter = new HomeSuggetionAdapter(trendingMemoryUsers, itemView.getContext());
            suggestionLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            suggestionList.setLayoutManager(suggestionLayoutManager);
            suggestionList.setAdapter(suggestionAdapter);
            suggestionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The end test is first visible index plus visible count equal to the total:
                    // with first index 6, 4 children and 10 items, 6 + 4 = 10 and the listener is
                    // called. It is called again on every scroll event while that stays true.
                    int visibleItemCount = suggestionLayoutManager.getChildCount();
                    int totalItemCount = suggestionLayoutManager.getItemCount();
                    // the header list reached its end: ask the host for more suggestions
                    if (suggestionLayoutManager.findFirstVisibleItemPosition() + visibleItemCount == totalItemCount) {
                        ViewMoreHeaderData listener = viewMoreListener;
                        if (listener != null) {
                            listener.onViewMoreHeaderData();
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
            suggestionList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // keep the parent list from stealing horizontal swipes
                    int action = e.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        // requestDisallowInterceptTouchEvent(true) lasts for the current gesture,
                        // so it is asked again on each new ACTION_DOWN.
                        suggestionList.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false leaves the touch to the list's own scrolling; the listener
                    // only changes what the parent may intercept.
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                }
            });
        }
    }
}
