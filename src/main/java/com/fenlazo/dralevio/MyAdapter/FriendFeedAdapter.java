/*
 * Drives a mixed feed inside a RecyclerView, picking one of four row layouts per item from the
 * item's type string and, for memories, the source type of its first media entry. getItemViewType
 * is called by RecyclerView at creation and called again in onBindViewHolder, so the cast to a
 * holder class follows the same mapping; view types 0 and 4 share the audio holder. Binding fills
 * text, like icons and Glide images from the trip or memory model, then attaches click listeners
 * that receive the holder and model. Holders load paged like lists through their request classes,
 * and two static helpers send like toggles through the app-wide Volley queue.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.TaggedPeopleAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.Model.FriendsFeedModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.network3.FriendFeedErrorListener2;
import app.network3.FriendFeedErrorListener3;
import app.network3.FriendFeedLikeListener;
import app.network3.MemoryLikeToggleRequest;
import app.network3.TripLikeResponseListener;
import app.network3.TripLikeToggleRequest;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FriendFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, resolving drawables and starting Glide loads.
     */
    public Context context;

    /**
     * Read by position in every adapter callback. The caller's list is stored as is rather than
     * copied, so any change the caller makes needs a notify call before it shows.
     */
    public List<FriendsFeedModel> feedItems;

    public FriendFeedAdapter(Context context, List<FriendsFeedModel> feedItems) {
        this.context = context;
        this.feedItems = feedItems;
    }

    // 1 = trip, 2 = image memory, 3 = video memory, 4 = audio memory, 0 = anything else
    @Override
    public int getItemViewType(int position) {
        // Only the type string and the first memory entry's source type are read. A "trip" item
        // returns 1 whatever memory data it also carries.
        if (feedItems.get(position).getTrendingType().equals("trip")) return 1;
        // A memory whose list is null, or whose first source type is not "v", "a" or "i", falls
        // through to 0, as does any other type string.
        if (feedItems.get(position).getTrendingType().equals("memory") && feedItems.get(position).getMemoryData().getMemoryList() != null) {
            if (feedItems.get(position).getMemoryData().getMemoryList().get(0).getSrcType().equals("v")) return 3;
            if (feedItems.get(position).getMemoryData().getMemoryList().get(0).getSrcType().equals("a")) return 4;
            if (feedItems.get(position).getMemoryData().getMemoryList().get(0).getSrcType().equals("i")) return 2;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gets the trip layout, 2 the image layout and 3 the video layout. Both 4 and any
        // other value inflate the audio layout, and the else branch of onBindViewHolder depends on
        // this when it casts to AudioMemoryViewHolder.
        if (viewType == 1) {
            return new TripViewHolder(LayoutInflater.from(context).inflate(R.layout.friends_newsfeed_item_layout, parent, false));
        } else if (viewType == 2) {
            return new FriendFeedAdapter.ImageMemoryViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false));
        } else if (viewType == 3) {
            return new FriendFeedAdapter.VideoMemoryViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false));
        } else if (viewType == 4) {
            return new FriendFeedAdapter.AudioMemoryViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));
        } else {
            return new FriendFeedAdapter.AudioMemoryViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FriendsFeedModel model = feedItems.get(position);
        // The type is computed again from the current item rather than taken from the holder, so
        // each cast below matches only while this item's type is the same as when the holder was
        // created.
        if (getItemViewType(position) == 1) {
            // A trip item without trip data is left unbound and shows whatever the freshly
            // inflated layout holds.
            if (model.getTripData() != null) {
                // A non-recyclable holder is not reused by RecyclerView for another position, so
                // its per-row fields, such as the sheet dialog and likesPage, stay with this item.
                holder.setIsRecyclable(false);
                TripViewHolder viewHolder = (TripViewHolder) holder;
                TripsDataModel dataModel = model.getTripData();
                if (dataModel != null) {
                    // Both the header title and the name line show the trip owner's name. The
                    // trip's own title goes to the second title view.
                    viewHolder.tripTitleText.setText(dataModel.getTripUser().getName());
                    viewHolder.tripTitle2Text.setText(dataModel.getTitle());
                    viewHolder.nameText.setText(dataModel.getTripUser().getName());
                    // Shows the route as start and end locations joined by " TO ".
                    viewHolder.locationNameText.setText(dataModel.getStartLocation() + " TO " + dataModel.getEndLocation());
                    viewHolder.timeText.setText(MyUtils.convertTripDateTime(dataModel.getStartTime()));
                    viewHolder.viewAllCommentsButton.setText("View All " + dataModel.getCommentCount() + "");
                    viewHolder.likesText.setText("Fligh High " + dataModel.getFligh_high_count());
                    // Shows start and end times, each formatted by the shared trip date helper,
                    // joined by " - ".
                    viewHolder.dateTimelineText.setText(MyUtils.convertTripDateTime(dataModel.getStartTime()) + " - " + MyUtils.convertTripDateTime(dataModel.getEndTime()));
                    // A like flag of exactly 1 shows the filled bulb; 0 or any other value shows
                    // the empty bulb.
                    if (dataModel.getIsLikeCount() == 1)
                        viewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                    else
                        viewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    if (dataModel.getTaggedPeoples() != null) {
                        // Each bind creates a new horizontal layout manager and a
                        // TaggedPeopleAdapter over the model's tagged list.
                        viewHolder.taggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        viewHolder.taggedPeopleRecyclerView.setAdapter(new TaggedPeopleAdapter(context, dataModel.getTaggedPeoples()));
                        // With 5 or more tagged users, the counter shows how many are beyond 5:
                        // for example, 7 tagged gives "+2". Below 5 it shows the plain count and
                        // makes the more-users button visible. A null list hides that button.
                        if (dataModel.getTaggedPeoples().size() >= 5) {
                            int count = dataModel.getTaggedPeoples().size() - 5;
                            viewHolder.moreTaggedFeedText.setText("+" + count);
                        } else {
                            viewHolder.moreTaggedFeedText.setText("" + dataModel.getTaggedPeoples().size());
                            viewHolder.moreUsersButton.setVisibility(View.VISIBLE);
                        }
                    } else viewHolder.moreUsersButton.setVisibility(View.GONE);
                    // Model image paths are relative and are prefixed with the server base
                    // address. The owner's picture fills the profile, user and comment avatars,
                    // each showing a placeholder while it loads.
                    Glide.with(context).load("https://www.travelfeed.example/" + dataModel.getTripUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);
                    Glide.with(context).load("https://www.travelfeed.example/" + dataModel.getTripUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.userImage);
                    Glide.with(context).load("https://www.travelfeed.example/" + dataModel.getTripUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);
                    // The cover image uses its own "no image" placeholder rather than the profile
                    // one.
                    Glide.with(context).load("https://www.travelfeed.example/" + dataModel.getCoverImg()).placeholder(R.drawable.ic_no_image).into(viewHolder.coverImage);
                    // Listeners are replaced on every bind. Each gets this holder, and the ones
                    // that need item data also get the bound trip model.
                    viewHolder.commentLayout.setOnClickListener(new FriendFeedTripCommentClickListener(viewHolder, dataModel));
                    viewHolder.viewAllCommentsButton.setOnClickListener(new TripsFeedCommentsClickListener(viewHolder, dataModel));
                    viewHolder.nameText.setOnClickListener(new FriendProfileFromFeedClickListener(viewHolder, dataModel));
                    viewHolder.likeImage.setOnClickListener(new TripLikeClickListener5(viewHolder, dataModel));
                    viewHolder.shareLayout.setOnClickListener(new ShareTripClickListener4(viewHolder));
                    viewHolder.moreFiveOptionButton.setOnClickListener(new TaggedPeopleClickListener2(viewHolder));
                    viewHolder.tripTitleText.setOnClickListener(new FriendFeedTripClickListener(viewHolder, dataModel));
                }
                // The story, timeline, options and likes-list handlers also receive the holder
                // together with the trip model.
                viewHolder.tripStoryButton.setOnClickListener(new ShareStoryClickListener(viewHolder, dataModel));
                viewHolder.tripTimelineButton.setOnClickListener(new TripTimelineClickListener8(viewHolder, dataModel));
                viewHolder.optionsButton.setOnClickListener(new TripSheetClickListener(viewHolder, dataModel));
                viewHolder.likesText.setOnClickListener(new FriendFeedLikesClickListener(viewHolder, dataModel));
            }
        } else if (getItemViewType(position) == 2) {
            // A memory row without memory data is left unbound.
            if (model.getMemoryData() != null) {
                holder.setIsRecyclable(false);
                FriendFeedAdapter.ImageMemoryViewHolder viewHolder = (FriendFeedAdapter.ImageMemoryViewHolder) holder;
                MemoryDataModel model1 = model.getMemoryData();
                if (model1 != null) {
                    // The options button shows only on the viewer's own memories. The owner id is
                    // compared with the stored "id" parsed as an int, and parseInt throws
                    // NumberFormatException if the stored value is not numeric.
                    if (model1.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id")))
                        viewHolder.optionsButton.setVisibility(View.GONE);
                    else viewHolder.optionsButton.setVisibility(View.VISIBLE);
                    // The handler is attached whether or not the button is visible.
                    viewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener6(viewHolder));
                    ArrayList<String> listData = new ArrayList<>();
                    // Each memory entry's source path becomes one full image URL, kept in list
                    // order, for the slider.
                    for (int i = 0; i < model1.getMemoryList().size(); i++)
                        listData.add(("https://www.travelfeed.example/" + model1.getMemoryList().get(i).getSrcUrl()));
                    // Each bind sets a new slider adapter with worm indicator animation,
                    // back-and-forth auto-cycling, and white and gray dots for the selected and
                    // unselected slides.
                    SliderAdapterExample adapter = new SliderAdapterExample(context, listData);
                    viewHolder.sliderView.setSliderAdapter(adapter);
                    viewHolder.sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    viewHolder.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    viewHolder.sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                    viewHolder.sliderView.setIndicatorSelectedColor(Color.WHITE);
                    viewHolder.sliderView.setIndicatorUnselectedColor(Color.GRAY);
                    // The memory owner's picture fills both the header and the comment avatar.
                    Glide.with(context).load("https://www.travelfeed.example/" + model1.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);
                    Glide.with(context).load("https://www.travelfeed.example/" + model1.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);
                    viewHolder.locationText.setText(model1.getLocation());
                    viewHolder.postText.setText(model1.getPostText());
                    viewHolder.nameText.setText(model1.getUser().getName());
                    viewHolder.timeText.setText(MyUtils.convertTripDateTime(model1.getTime()));
                    viewHolder.viewAllCommentsButton.setText("View All " + model1.getCommentCount() + "");
                    // The like count is shown after the fixed "Fligh High " label.
                    viewHolder.likesText.setText("Fligh High " + model1.getFlighHighCount());
                    // As for trips, only a flag of exactly 1 shows the filled bulb.
                    if (model1.getIsLikedCount() == 1)
                        viewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                    else
                        viewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    // The like, profile, comment, share and likes-list handlers get this holder,
                    // plus the memory model where they need item data.
                    viewHolder.likeImage.setOnClickListener(new MemoryLikeClickListener2(viewHolder, model1));
                    viewHolder.nameText.setOnClickListener(new FriendFeedProfileClickListener(viewHolder, model1));
                    viewHolder.commentLayout.setOnClickListener(new MemoryCommentClickListener6(viewHolder, model1));
                    viewHolder.viewAllCommentsButton.setOnClickListener(new OpenMemoryCommentsClickListener2(viewHolder, model1));
                    viewHolder.shareLayout.setOnClickListener(new TripShareListener(viewHolder));
                    viewHolder.likesText.setOnClickListener(new TripLikesSheetClickListener4(viewHolder, model1));
                }
            }
        } else if (getItemViewType(position) == 3) {
            // Video rows bind the same text, avatars and like state as image rows but have no
            // slider. The video holder declares no media view.
            if (model.getMemoryData() != null) {
                holder.setIsRecyclable(false);
                FriendFeedAdapter.VideoMemoryViewHolder viewHolder = (FriendFeedAdapter.VideoMemoryViewHolder) holder;
                MemoryDataModel model1 = model.getMemoryData();
                if (model1 != null) {
                    // Uses the same own-memory rule for the options button as image rows.
                    if (model1.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id")))
                        viewHolder.optionsButton.setVisibility(View.GONE);
                    else viewHolder.optionsButton.setVisibility(View.VISIBLE);
                    viewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener10(viewHolder));
                    Glide.with(context).load("https://www.travelfeed.example/" + model1.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);
                    Glide.with(context).load("https://www.travelfeed.example/" + model1.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);
                    viewHolder.locationText.setText(model1.getLocation());
                    viewHolder.postText.setText(model1.getPostText());
                    viewHolder.nameText.setText(model1.getUser().getName());
                    viewHolder.timeText.setText(MyUtils.convertTripDateTime(model1.getTime()));
                    viewHolder.viewAllCommentsButton.setText("View All " + model1.getCommentCount() + "");
                    viewHolder.likesText.setText("Fligh High " + model1.getFlighHighCount());
                    // The profile handler is set before the like icon is chosen; the two steps do
                    // not depend on each other.
                    viewHolder.nameText.setOnClickListener(new FriendFeedProfileClickListener2(viewHolder, model1));
                    if (model1.getIsLikedCount() == 1)
                        viewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                    else
                        viewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    // The like handler gets the holder and model so it can act on this memory's
                    // like state.
                    viewHolder.likeImage.setOnClickListener(new FriendFeedLikeClickListener4(viewHolder, model1));
                    viewHolder.commentLayout.setOnClickListener(new CommentsClickListener4(viewHolder, model1));
                    viewHolder.shareLayout.setOnClickListener(new ShareTripClickListener(viewHolder));
                    viewHolder.viewAllCommentsButton.setOnClickListener(new MemoryCommentsClickListener(viewHolder, model1));
                    viewHolder.likesText.setOnClickListener(new FriendFeedMemoryLikesClickListener(viewHolder, model1));
                }
            }
        } else {
            // Audio memories (view type 4) and every unrecognized type (0) are bound here, which
            // matches onCreateViewHolder giving both of them the audio holder.
            if (model.getMemoryData() != null) {
                holder.setIsRecyclable(false);
                FriendFeedAdapter.AudioMemoryViewHolder viewHolder = (FriendFeedAdapter.AudioMemoryViewHolder) holder;
                MemoryDataModel model1 = model.getMemoryData();
                if (model1 != null) {
                    // Uses the same own-memory rule for the options button as image and video
                    // rows.
                    if (model1.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id")))
                        viewHolder.optionsButton.setVisibility(View.GONE);
                    else viewHolder.optionsButton.setVisibility(View.VISIBLE);
                    viewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener3(viewHolder));
                    Glide.with(context).load("https://www.travelfeed.example/" + model1.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);
                    Glide.with(context).load("https://www.travelfeed.example/" + model1.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);
                    // The play handler gets the holder and memory model, while stop, mute and
                    // repeat get only the holder.
                    viewHolder.playAudioButton.setOnClickListener(new AudioPlayClickListener2(viewHolder, model1));
                    viewHolder.stopAudioButton.setOnClickListener(new StopAudioClickListener(viewHolder));
                    viewHolder.nameText.setOnClickListener(new MemoryFriendProfileClickListener(viewHolder, model1));
                    viewHolder.muteAudioButton.setOnClickListener(new FriendFeedAudioMuteClickListener(viewHolder));
                    viewHolder.repeatAudioButton.setOnClickListener(new LoopToggleClickListener3(viewHolder));
                    viewHolder.locationText.setText(model1.getLocation());
                    viewHolder.postText.setText(model1.getPostText());
                    viewHolder.nameText.setText(model1.getUser().getName());
                    viewHolder.timeText.setText(MyUtils.convertTripDateTime(model1.getTime()));
                    // The comment count is shown inside the "View All " label.
                    viewHolder.viewAllCommentsButton.setText("View All " + model1.getCommentCount() + "");
                    viewHolder.likesText.setText("Fligh High " + model1.getFlighHighCount());
                    if (model1.getIsLikedCount() == 1)
                        viewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                    else
                        viewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    // Like, comment, share and likes-list handlers are attached after the like
                    // icon reflects the current flag.
                    viewHolder.likeImage.setOnClickListener(new FriendFeedLikeClickListener3(viewHolder, model1));
                    viewHolder.commentLayout.setOnClickListener(new FriendFeedAudioCommentClickListener(viewHolder, model1));
                    viewHolder.viewAllCommentsButton.setOnClickListener(new FriendFeedMemoryCommentClickListener(viewHolder, model1));
                    viewHolder.shareLayout.setOnClickListener(new ShareTripClickListener3(viewHolder));
                    viewHolder.likesText.setOnClickListener(new TripLikesSheetClickListener(viewHolder, model1));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per feed item.
        return feedItems.size();
    }

    /**
     * Holds an audio memory row's views and playback fields. The constructor never sets
     * mediaPlayer, handler or bottomSheetDialog, so they stay null until other code assigns them.
     */
    public final class AudioMemoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that only holds this holder a reference to the adapter that created it.
         */
        public final FriendFeedAdapter adapter = FriendFeedAdapter.this;

        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText, startTimeText, totalTimeText;
        public MaterialButton viewAllCommentsButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public CircularSeekBar audioProgressSeekBar;
        public FloatingActionButton playAudioButton, muteAudioButton, stopAudioButton, repeatAudioButton, optionsButton;
        /**
         * progressRunnable keeps rescheduling itself only while this is non-null.
         */
        public MediaPlayer mediaPlayer;
        public Handler handler;
        /**
         * Starts as true for every new holder.
         */
        public Boolean isPlaying = true;
        public BottomSheetDialog bottomSheetDialog;
        public LinearLayout shareLayout;

        /**
         * Looks up each view by id in the inflated layout. findViewById returns null for an id the
         * layout does not contain.
         */
        public AudioMemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentsButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            audioProgressSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            startTimeText = itemView.findViewById(R.id.start_time_text_view);
            totalTimeText = itemView.findViewById(R.id.total_time_text_view);

            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        // Refreshes elapsed/remaining time and the seek bar every 100 ms while a player exists
        public Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Setting mediaPlayer to null stops the loop, because the runnable reposts itself
                // only inside this check.
                if (mediaPlayer != null) {
                    int totalDuration = mediaPlayer.getDuration();
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    startTimeText.setText("" + DateFormat.format("mm:ss", currentPosition).toString());
                    // The right-hand label counts down what is left. For example, a 180000 ms
                    // track at 45000 ms shows "00:45" and "02:15".
                    totalTimeText.setText("" + DateFormat.format("mm:ss", totalDuration - currentPosition).toString());
                    // The percentage played is computed in long arithmetic (100L) so that
                    // currentPosition * 100 cannot overflow an int. For example, 45000 of 180000
                    // gives 25.
                    int progress = (int) ((currentPosition * 100L) / totalDuration);
                    audioProgressSeekBar.setProgress(progress);
                    // Schedules the next tick 100 ms later through handler, which must be assigned
                    // before the runnable first runs.
                    handler.postDelayed(this, 100);
                }
            }
        };

        /**
         * Fetches one page of a memory's likes into the caller's list and adapter. The page is
         * passed in as an argument; likesPage is not read here.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar loader, List<UserBean> listData, TextView emptyText, int page, UserLikesListAdapter adapter) {
            // Connectivity is checked first, then the loader is shown; the error listener hides it
            // again.
            MyUtils.checkConnection(context);
            loader.setVisibility(View.VISIBLE);
            // The memory id and page number go into the path and query. The response listener gets
            // the loader, empty text, list and adapter, and the error listener gets the context
            // and loader.
            AudioLikesRequest jsonObjectRequest = new AudioLikesRequest("https://www.travelfeed.example/api/user/get-memory-likes/" + memoryId + "?page=" + page, new AudioLikesResponseListener2(loader, emptyText, listData, adapter), new AudioLikesErrorListener(context, loader));
            // Uses a 30-second initial timeout with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Enqueued on the app-wide request queue; the listeners run once Volley finishes.
            MyApplication.mRequestQue.add(jsonObjectRequest);
        }

        /**
         * Starts at 1, the first page number.
         */
        public int likesPage = 1;
    }

    /**
     * Holds a video memory row's text, avatar, like and options views. Unlike the audio holder, it
     * has no playback state.
     */
    public final class VideoMemoryViewHolder extends RecyclerView.ViewHolder {
        public final FriendFeedAdapter adapter = FriendFeedAdapter.this;

        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentsButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton optionsButton;
        public BottomSheetDialog bottomSheetDialog;
        public LinearLayout shareLayout;

        public VideoMemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentsButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Works like the audio holder's loader, but sends a VideoLikesRequest with video listeners
         * to the same memory likes endpoint.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar loader, List<UserBean> listData, TextView emptyText, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            loader.setVisibility(View.VISIBLE);
            VideoLikesRequest jsonObjectRequest = new VideoLikesRequest("https://www.travelfeed.example/api/user/get-memory-likes/" + memoryId + "?page=" + page, new VideoLikesResponseListener2(loader, emptyText, listData, adapter), new VideoLikesErrorListener(context, loader));
            // Uses a 30-second initial timeout with Volley's default retry count and backoff.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(jsonObjectRequest);
        }

        /**
         * Starts at 1, the first page number; the load method takes its page as an argument
         * instead of reading this field.
         */
        public int likesPage = 1;
    }

    /**
     * Holds an image memory row's views, including the slider that onBindViewHolder fills with one
     * URL per memory entry.
     */
    public final class ImageMemoryViewHolder extends RecyclerView.ViewHolder {
        public final FriendFeedAdapter adapter = FriendFeedAdapter.this;
        public SliderView sliderView;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentsButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton optionsButton;
        public BottomSheetDialog bottomSheetDialog;
        public LinearLayout shareLayout;

        public ImageMemoryViewHolder(@NonNull View itemView) {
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
            viewAllCommentsButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Starts at 1, the first page number; loadMemoryLikes takes its page as an argument
         * instead of reading this field.
         */
        public int likesPage = 1;

        /**
         * Shows the loader, then requests the given page of memory likes through
         * ImageLikesRequest. The image error listener hides the loader on failure.
         */
        public final void loadMemoryLikes(Context context, String memoryId, ProgressBar loader, List<UserBean> listData, TextView emptyText, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            loader.setVisibility(View.VISIBLE);
            ImageLikesRequest jsonObjectRequest = new ImageLikesRequest("https://www.travelfeed.example/api/user/get-memory-likes/" + memoryId + "?page=" + page, new ImageLikesResponseListener2(loader, emptyText, listData, adapter), new ImageLikesErrorListener(context, loader));
            // Uses a 30-second initial timeout with Volley's default retry count and backoff.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(jsonObjectRequest);
        }

    }

    /**
     * Holds a trip row's views, including the tagged-people list, the story and timeline buttons,
     * and the cover image.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder {
        public final FriendFeedAdapter adapter = FriendFeedAdapter.this;

        public CircularImageView userImage;
        public TextView tripTitleText, tripTitle2Text;
        public FloatingActionButton optionsButton;
        public ImageView coverImage;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, timeText, likesText, locationNameText, moreTaggedFeedText, dateTimelineText;
        public MaterialButton viewAllCommentsButton, tripStoryButton, tripTimelineButton;
        public RelativeLayout commentLayout, moreFiveOptionButton, mainContentContainer;
        public ImageView likeImage, moreUsersButton;
        public BottomSheetDialog bottomSheetDialog;
        public LinearLayout shareLayout;
        public RecyclerView taggedPeopleRecyclerView;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);

            userImage = itemView.findViewById(R.id.userImage);
            tripTitleText = itemView.findViewById(R.id.trip_title);
            tripTitle2Text = itemView.findViewById(R.id.trip_title2);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            coverImage = itemView.findViewById(R.id.coverImage);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            TextView locationText = itemView.findViewById(R.id.locationTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentsButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            tripStoryButton = itemView.findViewById(R.id.trip_story_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
            AppCompatSeekBar tripProgressSeekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            locationNameText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            moreFiveOptionButton = itemView.findViewById(R.id.more_five_option_button);
            mainContentContainer = itemView.findViewById(R.id.main_content_container);
            moreTaggedFeedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            dateTimelineText = itemView.findViewById(R.id.date_timeline_text_view);
        }

        /**
         * Starts at 1, the first page number; loadTripLikes takes its page as an argument instead
         * of reading this field.
         */
        public int likesPage = 1;

        /**
         * Unlike the memory loaders, this one calls the trip likes endpoint with a trip id, using
         * TripLikesRequest and trip listeners.
         */
        public final void loadTripLikes(Context context, String tripId, ProgressBar loader, List<UserBean> listData, TextView emptyText, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            loader.setVisibility(View.VISIBLE);
            TripLikesRequest jsonObjectRequest = new TripLikesRequest("https://www.travelfeed.example/api/user/get-trip-likes/" + tripId + "?page=" + page, new TripLikesResponseListener4(loader, emptyText, listData, adapter), new TripLikesErrorListener(context, loader));
            // Uses a 30-second initial timeout with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(jsonObjectRequest);
        }

    }

    /**
     * Sends a like toggle for the trip with the given id and status. The response listener
     * receives the adapter, the status and the row position, and the error listener receives the
     * adapter.
     */
    public static void requestTripLikes(FriendFeedAdapter feedAdapter, int position, int id, String status) {
        TripLikeToggleRequest stringRequest = new TripLikeToggleRequest(new TripLikeResponseListener(feedAdapter, status, position), new FriendFeedErrorListener2(feedAdapter), id, status);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    public static void requestMemoryLikes(FriendFeedAdapter feedAdapter, int position, int id, String status) {
        // Unlike the trip toggle, the memory response listener gets only the adapter and position,
        // not the status, although the request itself still carries the status.
        MemoryLikeToggleRequest stringRequest = new MemoryLikeToggleRequest(new FriendFeedLikeListener(feedAdapter, position), new FriendFeedErrorListener3(feedAdapter), id, status);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

}
