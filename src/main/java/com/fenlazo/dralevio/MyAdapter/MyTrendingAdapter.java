/*
 * Fills a RecyclerView with a mixed list of MyExploreBean items, each shown as a trip card or as
 * an image, video or audio memory card. getItemViewType chooses the card kind from which bean is
 * set and, for memories, from the first attached file's type. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back and fills it, wiring click listeners
 * that receive the holder and usually the bean. Each holder's loadLikes fetches one page of a
 * post's likes through the shared MyApplication.mRequestQue. Its response listener appends users
 * to a list owned by the caller and refreshes that list's adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.Bean.MyExploreBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.network3.MemoryLikeRequest5;
import app.network3.MyExploreErrorListener2;
import app.network3.TripLikeExploreListener;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class MyTrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public Context context;
  /**
   * Kept by reference and not copied, so later edits the caller makes to this list change what the
   * adapter counts and binds; positions index straight into it.
   */
  public List<MyExploreBean> items;

  public MyTrendingAdapter(Context context, List<MyExploreBean> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    items.size();
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    int view = 0;
    MyExploreBean myExploreBean = items.get(position);
    if (myExploreBean.getExploreTripBean() != null) {
      return 1;
    } else if (myExploreBean.getExploreMemoryBean() != null) {
      List<MemoryDocBean> memoryDocBeans = items.get(position).getExploreMemoryBean().getMemoryDocBeanList();
      if (memoryDocBeans != null) {
        // Only the first document decides the card, so a memory with files "v", "i", "i" binds as
        // a video card. The list must have at least one entry with a non-null type, because get(0)
        // on an empty list and a switch on a null string both throw.
        String mediaType = memoryDocBeans.get(0).getFile_type();
        switch (mediaType) {
          case "i":
            view = 2;
            break;
          case "v":
            view = 3;
            break;
          case "a":
            view = 4;
            break;
        }
      }
    }
    return view;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    MyExploreBean trendingBean = items.get(position);
    if (getItemViewType(position) == 1) {
      if (trendingBean.getExploreTripBean() != null) {
        // While the flag is false, RecyclerView keeps this holder out of its recycle pool, so it
        // is not reused for another position while its listeners still refer to it.
        holder.setIsRecyclable(false);
        TripViewHolder tripViewHolder = (TripViewHolder) holder;
        ExploreTripBean exploreTripBean = trendingBean.getExploreTripBean();
        if (exploreTripBean != null) {
          String name = exploreTripBean.getUserBean().getName();
        }
        // Each listener is handed the holder and bean objects as they are at bind time; replacing
        // the item at this position does not reach them until the row is bound again.
        tripViewHolder.tripStoryButton.setOnClickListener(new TrendingTripStoryClickListener(tripViewHolder, exploreTripBean));
        tripViewHolder.tripTimelineButton.setOnClickListener(new TripTimelineClickListener11(tripViewHolder, exploreTripBean));
        tripViewHolder.optionsButton.setOnClickListener(new TripSheetClickListener2(tripViewHolder, exploreTripBean));
        tripViewHolder.likesText.setOnClickListener(new ShowTripLikesClickListener(tripViewHolder, exploreTripBean));
      }
    } else if (getItemViewType(position) == 2) {
      // The memory branches do nothing when the memory bean is null, and the row keeps whatever
      // its views showed before.
      if (trendingBean.getExploreMemoryBean() != null) {
        holder.setIsRecyclable(false);
        MemoryImagesViewHolder memoryImagesViewHolder = (MemoryImagesViewHolder) holder;
        ExploreMemoryBean exploreMemoryBean = trendingBean.getExploreMemoryBean();
        if (exploreMemoryBean != null) {
          // The options button is shown only when the post owner's id equals the value stored
          // under "id" in MyApplication.sharedPreferences. Both are compared as integers, so "7"
          // and "007" match. A non-numeric or null value on either side throws
          // NumberFormatException.
          if (Integer.parseInt(exploreMemoryBean.getUser_id())
                  != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
            memoryImagesViewHolder.optionsButton.setVisibility(View.GONE);
          } else {
            memoryImagesViewHolder.optionsButton.setVisibility(View.VISIBLE);
          }

          memoryImagesViewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener8(memoryImagesViewHolder));
          // One slider page is built per attached document, in list order, by prefixing each file
          // path with the server's base address.
          ArrayList<String> urlList = new ArrayList<>();
          for (int i = 0; i < exploreMemoryBean.getMemoryDocBeanList().size(); i++) {
            urlList.add("https://www.journeyfeed.example/" + exploreMemoryBean.getMemoryDocBeanList().get(i).getFile());
          }
          SliderAdapterExample adapter = new SliderAdapterExample(context, urlList);
          memoryImagesViewHolder.imageSlider.setSliderAdapter(adapter);
          memoryImagesViewHolder.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
          memoryImagesViewHolder.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
          memoryImagesViewHolder.imageSlider.setAutoCycleDirection(2);
          memoryImagesViewHolder.imageSlider.setIndicatorSelectedColor(Color.WHITE);
          memoryImagesViewHolder.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
          // The avatars and the name are set only when the user bean and the field are present;
          // otherwise these views keep what they showed before.
          if (exploreMemoryBean.getUserBean() != null) {
            if (exploreMemoryBean.getUserBean().getProfile_pic() != null) {
              // Both avatars load the same picture, and Glide shows ic_no_profile until the load
              // completes.
              Glide.with(context).load("https://www.journeyfeed.example/" + exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(memoryImagesViewHolder.profileImage);
              Glide.with(context).load("https://www.journeyfeed.example/" + exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(memoryImagesViewHolder.commentProfileImage);
            }
            if (exploreMemoryBean.getUserBean().getName() != null) {
              memoryImagesViewHolder.nameText.setText(exploreMemoryBean.getUserBean().getName());
            }
          }
          memoryImagesViewHolder.locationText.setText(exploreMemoryBean.getLocation());
          memoryImagesViewHolder.postText.setText(exploreMemoryBean.getPost_text());
          memoryImagesViewHolder.likesText.setOnClickListener(new ShowLikesSheetClickListener(memoryImagesViewHolder, exploreMemoryBean));
          memoryImagesViewHolder.nameText.setOnClickListener(new TrendingFriendProfileListener(memoryImagesViewHolder, exploreMemoryBean));
          memoryImagesViewHolder.timeText.setText(MyUtils.convertTripDateTime(exploreMemoryBean.getTime()));
          memoryImagesViewHolder.viewAllCommentButton.setText("View All " + exploreMemoryBean.getComment_count() + "");
          memoryImagesViewHolder.likesText.setText("Fligh High " + exploreMemoryBean.getFligh_high_count());
          // Liked state is an exact string match: only "1" selects the liked drawable, so "2" or
          // "01" show the other one, and a null value throws.
          if (exploreMemoryBean.getIs_liked_count().equals("1")) {
            memoryImagesViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
          } else {
            memoryImagesViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
          }
          // Like, comment and view-all listeners get this holder and the bean; the share listener
          // gets only the holder.
          memoryImagesViewHolder.likeImage.setOnClickListener(new TripLikeClickListener3(memoryImagesViewHolder, exploreMemoryBean));
          memoryImagesViewHolder.commentLayout.setOnClickListener(new MemoryCommentClickListener8(memoryImagesViewHolder, exploreMemoryBean));
          memoryImagesViewHolder.viewAllCommentButton.setOnClickListener(new TrendingCommentClickListener(memoryImagesViewHolder, exploreMemoryBean));
          memoryImagesViewHolder.shareLayout.setOnClickListener(new TrendingShareClickListener(memoryImagesViewHolder));

          if (exploreMemoryBean.getUserBean() != null) {
            String currentFriendsUserId = exploreMemoryBean.getUserBean().getId();
            currentFriendsUserId.equals(MyApplication.sharedPreferences.getKey("id"));
          }
        }
      }
    } else if (getItemViewType(position) == 3) {
      if (trendingBean.getExploreMemoryBean() != null) {
        holder.setIsRecyclable(false);
        // The video card follows the same owner check and text filling as the image card, without
        // the slider.
        MemoryVideoViewHolder exploreViewHolder = (MemoryVideoViewHolder) holder;
        ExploreMemoryBean exploreMemoryBean = trendingBean.getExploreMemoryBean();
        if (exploreMemoryBean != null) {
          if (Integer.parseInt(exploreMemoryBean.getUser_id())
                  != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
            exploreViewHolder.optionsButton.setVisibility(View.GONE);
          } else {
            exploreViewHolder.optionsButton.setVisibility(View.VISIBLE);
          }

          exploreViewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener13(exploreViewHolder));
          // This branch reads the user bean with no null check, so video memories need a non-null
          // getUserBean() and profile picture path.
          Glide.with(context).load("https://www.journeyfeed.example/" + exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(exploreViewHolder.profileImage);
          Glide.with(context).load("https://www.journeyfeed.example/" + exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(exploreViewHolder.commentProfileImage);
          exploreViewHolder.locationText.setText(exploreMemoryBean.getLocation());
          exploreViewHolder.postText.setText(exploreMemoryBean.getPost_text());
          exploreViewHolder.nameText.setText(exploreMemoryBean.getUserBean().getName());
          exploreViewHolder.likesText.setOnClickListener(new TrendingLikesClickListener(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.nameText.setOnClickListener(new FriendProfileClickListener2(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.timeText.setText(MyUtils.convertTripDateTime(exploreMemoryBean.getTime()));
          exploreViewHolder.viewAllCommentButton.setText("View All " + exploreMemoryBean.getComment_count() + "");
          exploreViewHolder.likesText.setText("Fligh High " + exploreMemoryBean.getFligh_high_count());
          if (exploreMemoryBean.getIs_liked_count().equals("1")) {
            exploreViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
          } else {
            exploreViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
          }
          exploreViewHolder.likeImage.setOnClickListener(new LikeToggleClickListener2(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.commentLayout.setOnClickListener(new MemoryCommentsClickListener2(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.viewAllCommentButton.setOnClickListener(new MemoryCommentClickListener2(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.shareLayout.setOnClickListener(new ShareAudioVideoClickListener(exploreViewHolder));

          String currentFriendsUserId = items.get(exploreViewHolder.getAdapterPosition()).getExploreMemoryBean().getUserBean().getId();
          currentFriendsUserId.equals(MyApplication.sharedPreferences.getKey("id"));
        }
      }
    } else {
      if (trendingBean.getExploreMemoryBean() != null) {
        holder.setIsRecyclable(false);
        // Audio memories likewise need a non-null user bean, since its picture and name are read
        // directly.
        MemoryAudioViewHolder exploreViewHolder = (MemoryAudioViewHolder) holder;
        ExploreMemoryBean exploreMemoryBean = trendingBean.getExploreMemoryBean();
        if (exploreMemoryBean != null) {
          if (Integer.parseInt(exploreMemoryBean.getUser_id())
                  != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
            exploreViewHolder.optionsButton.setVisibility(View.GONE);
          } else {
            exploreViewHolder.optionsButton.setVisibility(View.VISIBLE);
          }

          exploreViewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener4(exploreViewHolder));
          Glide.with(context).load("https://www.journeyfeed.example/" + exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(exploreViewHolder.profileImage);
          Glide.with(context).load("https://www.journeyfeed.example/" + exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(exploreViewHolder.commentProfileImage);
          // The play, stop, mute and repeat listeners all receive this same holder, which has the
          // mediaPlayer, handler, playing and progressRunnable fields that playback can use.
          exploreViewHolder.playAudioButton.setOnClickListener(new AudioPlayClickListener3(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.likesText.setOnClickListener(new TrendingLikesClickListener2(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.stopAudioButton.setOnClickListener(new StopPlayingClickListener4(exploreViewHolder));
          exploreViewHolder.muteAudioButton.setOnClickListener(new MuteToggleClickListener(exploreViewHolder));
          exploreViewHolder.repeatAudioButton.setOnClickListener(new LoopToggleClickListener4(exploreViewHolder));
          exploreViewHolder.locationText.setText(exploreMemoryBean.getLocation());
          exploreViewHolder.postText.setText(exploreMemoryBean.getPost_text());
          exploreViewHolder.nameText.setText(exploreMemoryBean.getUserBean().getName());
          exploreViewHolder.nameText.setOnClickListener(new FriendProfileMemoryListener(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.timeText.setText(MyUtils.convertTripDateTime(exploreMemoryBean.getTime()));
          exploreViewHolder.viewAllCommentButton.setText("View All " + exploreMemoryBean.getComment_count() + "");
          exploreViewHolder.likesText.setText("Fligh High " + exploreMemoryBean.getFligh_high_count());
          // Like and comment listeners receive the holder and bean as in the other memory cards.
          exploreViewHolder.likeImage.setOnClickListener(new TrendingLikeClickListener(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.commentLayout.setOnClickListener(new MemoryCommentClickListener3(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.viewAllCommentButton.setOnClickListener(new MemoryCommentClickListener4(exploreViewHolder, exploreMemoryBean));
          exploreViewHolder.shareLayout.setOnClickListener(new ShareMemoryClickListener(exploreViewHolder));

          String currentFriendsUserId = items.get(exploreViewHolder.getAdapterPosition()).getExploreMemoryBean().getUserBean().getId();
          currentFriendsUserId.equals(MyApplication.sharedPreferences.getKey("id"));
        }
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == 1) {
      View view = LayoutInflater.from(context).inflate(R.layout.friends_newsfeed_item_layout, parent, false);
      return new TripViewHolder(view);
    } else if (viewType == 2) {
      View view = LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false);
      return new MemoryImagesViewHolder(view);
    } else if (viewType == 3) {
      View capsuleView = LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false);
      return new MemoryVideoViewHolder(capsuleView);
    }

    else {
      View memoryView = LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false);
      return new MemoryAudioViewHolder(memoryView);
    }

  }

  /**
   * Holds the trip card's views. Of the views looked up in the constructor, five are kept in
   * fields for binding, and the rest stay in constructor locals.
   */
  public final class TripViewHolder extends RecyclerView.ViewHolder {
      /**
       * Lets code that holds only a holder reach the enclosing adapter instance.
       */
      public final MyTrendingAdapter adapter = MyTrendingAdapter.this;
    public FloatingActionButton optionsButton;
    public TextView likesText;
    /**
     * Starts at 1, and nothing here advances it; loadLikes takes the page as a parameter instead
     * of reading this field.
     */
    public int likesPage = 1;
    public BottomSheetDialog bottomSheet;
    public View tripStoryButton;
    public View tripTimelineButton;
    public RelativeLayout mainContentContainer;

    public TripViewHolder(@NonNull View itemView) {
      super(itemView);
      CircularImageView userImage = itemView.findViewById(R.id.userImage);
      optionsButton = itemView.findViewById(R.id.optionsButton);
      ImageView coverImage = itemView.findViewById(R.id.coverImage);
      CircularImageView profileImage = itemView.findViewById(R.id.profileIv);
      TextView nameText = itemView.findViewById(R.id.nameTv);
      TextView locationText = itemView.findViewById(R.id.locationTv);
      TextView timeText = itemView.findViewById(R.id.timeTv);
      likesText = itemView.findViewById(R.id.likesTv);
      MaterialButton viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
      CircularImageView commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
      RelativeLayout commentLayout = itemView.findViewById(R.id.commentLayout);
      ImageView likeImage = itemView.findViewById(R.id.likeIv);
      tripStoryButton = itemView.findViewById(R.id.trip_story_button);
      tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
      AppCompatSeekBar tripProgressSeekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
      RecyclerView taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
      ImageView moreTaggedUserButton = itemView.findViewById(R.id.more_users_news_feed_button);
      TextView tripLocationText = itemView.findViewById(R.id.news_feed_location_name_text_view);
      LinearLayout shareLayout = itemView.findViewById(R.id.shareLayout);
      RelativeLayout moreSetText = itemView.findViewById(R.id.more_five_option_button);
      TextView moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
      mainContentContainer = itemView.findViewById(R.id.main_content_container);
      mainContentContainer = itemView.findViewById(R.id.main_content_container);
      TextView tripTimelineText = itemView.findViewById(R.id.date_timeline_text_view);
    }

    /**
     * Shows the progress bar and queues a request for one page of a trip's likes. The response
     * listener hides the bar, appends users to the caller's list and refreshes the caller's
     * adapter. Calling it with page 1 and then page 2 on the same list therefore accumulates rows.
     */
    public final void loadLikes(final Context context, String tripId, ProgressBar progressBar, List<com.fenlazo.dralevio.Bean.UserBean> users, TextView emptyLikesTextView, int likesPage, UserLikesListAdapter adapter) {
      MyUtils.checkConnection(context);
      progressBar.setVisibility(View.VISIBLE);
      // The id and page are put into the path and query exactly as given, e.g. tripId "15" and
      // page 2 end in get-trip-likes/15?page=2.
      String url = "https://www.journeyfeed.example/api/user/get-trip-likes/" + tripId + "?page=" + likesPage;
      TripLikesRequest tripLikesRequest = new TripLikesRequest(url, new TripLikesResponseListener2(progressBar, emptyLikesTextView, users, adapter), new TripLikesErrorListener2(context, progressBar));
      // The request gets a 30-second initial timeout with Volley's default retry count and backoff
      // multiplier; the other loadLikes methods and requestFeedPage use the same policy.
      tripLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      MyApplication.mRequestQue.add(tripLikesRequest);
    }
  }

  /**
   * Holds the image card's views. Unlike the trip holder, it keeps every view that
   * onBindViewHolder sets in a field.
   */
  public final class MemoryImagesViewHolder extends RecyclerView.ViewHolder {
      public final MyTrendingAdapter adapter = MyTrendingAdapter.this;
    public SliderView imageSlider;
    public CircularImageView profileImage;
    public TextView nameText;
    public TextView locationText;
    public TextView timeText;
    public TextView postText;
    public TextView likesText;
    public MaterialButton viewAllCommentButton;
    public CircularImageView commentProfileImage;
    public RelativeLayout commentLayout;
    public ImageView likeImage;
    public int likesPage = 1;
    public BottomSheetDialog bottomSheet;
    public FloatingActionButton optionsButton;
    public LinearLayout shareLayout;

    public MemoryImagesViewHolder(@NonNull View itemView) {
      super(itemView);
      imageSlider = itemView.findViewById(R.id.sliderView);
      LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
      profileImage = itemView.findViewById(R.id.profileIv);
      nameText = itemView.findViewById(R.id.nameTv);
      locationText = itemView.findViewById(R.id.locationTv);
      timeText = itemView.findViewById(R.id.timeTv);
      postText = itemView.findViewById(R.id.postTv);
      likesText = itemView.findViewById(R.id.likesTv);
      viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
      commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
      commentLayout = itemView.findViewById(R.id.commentLayout);
      likeImage = itemView.findViewById(R.id.likeIv);
      // The options button here comes from the optionsFloatingActionButton id, not the
      // optionsButton id that the trip layout uses.
      optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
      shareLayout = itemView.findViewById(R.id.shareLayout);
    }

    /**
     * Follows the same flow as the trip holder's loadLikes, but uses the memory-likes path, which
     * the video and audio holders also use. Page numbering and list ownership work the same way.
     */
    public final void loadLikes(final Context context, String memoryId, ProgressBar progressBar, List<UserBean> users, TextView emptyLikesTextView, int likesPage, UserLikesListAdapter adapter) {
      MyUtils.checkConnection(context);
      progressBar.setVisibility(View.VISIBLE);
      String url = "https://www.journeyfeed.example/api/user/get-memory-likes/" + memoryId + "?page=" + likesPage;
      ImageLikesRequest imageLikesRequest = new ImageLikesRequest(url, new ImageLikesResponseListener3(progressBar, emptyLikesTextView, users, adapter), new ImageLikesErrorListener3(context, progressBar));
      imageLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      MyApplication.mRequestQue.add(imageLikesRequest);

    }
  }

  /**
   * Holds the video card's views. It has the image card's fields minus the slider, and no player
   * views.
   */
  public final class MemoryVideoViewHolder extends RecyclerView.ViewHolder {
      public final MyTrendingAdapter adapter = MyTrendingAdapter.this;
    public CircularImageView profileImage;
    public TextView nameText;
    public TextView locationText;
    public TextView timeText;
    public TextView postText;
    public TextView likesText;
    public MaterialButton viewAllCommentButton;
    public CircularImageView commentProfileImage;
    public RelativeLayout commentLayout;
    public ImageView likeImage;
    public int likesPage = 1;
    public BottomSheetDialog bottomSheet;
    public FloatingActionButton optionsButton;
    public LinearLayout shareLayout;

    public MemoryVideoViewHolder(@NonNull View itemView) {
      super(itemView);
      LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
      profileImage = itemView.findViewById(R.id.profileIv);
      nameText = itemView.findViewById(R.id.nameTv);
      locationText = itemView.findViewById(R.id.locationTv);
      timeText = itemView.findViewById(R.id.timeTv);
      postText = itemView.findViewById(R.id.postTv);
      likesText = itemView.findViewById(R.id.likesTv);
      viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
      commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
      commentLayout = itemView.findViewById(R.id.commentLayout);
      likeImage = itemView.findViewById(R.id.likeIv);
      optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
      shareLayout = itemView.findViewById(R.id.shareLayout);
    }

    /**
     * Matches the image holder's loadLikes except for the request and listener classes it builds.
     */
    public final void loadLikes(final Context context, String memoryId, ProgressBar progressBar, List<UserBean> users, TextView emptyLikesTextView, int likesPage, UserLikesListAdapter adapter) {
      MyUtils.checkConnection(context);
      progressBar.setVisibility(View.VISIBLE);
      String url = "https://www.journeyfeed.example/api/user/get-memory-likes/" + memoryId + "?page=" + likesPage;
      VideoLikesRequest videoLikesRequest = new VideoLikesRequest(url, new VideoLikesResponseListener3(progressBar, emptyLikesTextView, users, adapter), new VideoLikesErrorListener3(context, progressBar));
      videoLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      MyApplication.mRequestQue.add(videoLikesRequest);

    }
  }

  /**
   * Holds the audio card's views plus playback state: a MediaPlayer, a Handler and a runnable that
   * refreshes the circular seek bar and the two time labels.
   */
  public final class MemoryAudioViewHolder extends RecyclerView.ViewHolder {
      public final MyTrendingAdapter adapter = MyTrendingAdapter.this;
    public CircularImageView profileImage;
    public TextView nameText;
    public TextView locationText;
    public TextView timeText;
    public TextView postText;
    public TextView likesText;
    public MaterialButton viewAllCommentButton;
    public CircularImageView commentProfileImage;
    public RelativeLayout commentLayout;
    public ImageView likeImage;
    public int likesPage = 1;
    public BottomSheetDialog bottomSheet;
    public FloatingActionButton optionsButton;
    public FloatingActionButton playAudioButton;
    public FloatingActionButton stopAudioButton;
    public FloatingActionButton muteAudioButton;
    public FloatingActionButton repeatAudioButton;
    public CircularSeekBar audioProgressSeekBar;
    public TextView startTimeText;
    public TextView totalTimeText;
    public LinearLayout shareLayout;
    public Boolean playing = true;
    /**
     * Both fields start null. progressRunnable checks only mediaPlayer, so handler must be
     * assigned before the runnable is posted, or its repost call throws.
     */
    public MediaPlayer mediaPlayer;
    public Handler handler;
    /**
     * Each run reads the player's position, updates the labels and seek bar, then posts itself
     * again 100 ms later. Once mediaPlayer is null, a run does nothing and the chain ends. Posting
     * it twice starts two chains that both keep reposting.
     */
    public Runnable progressRunnable = new Runnable() {
      @Override
      public void run() {
        if (mediaPlayer != null) {
          long totalDuration = mediaPlayer.getDuration();
          long currentDuration = mediaPlayer.getCurrentPosition();
          // DateFormat.format reads the millisecond count as a moment in the local time zone, so
          // with a whole-hour offset 75,000 ms shows as 01:15. The right label shows remaining
          // time, e.g. 120,000 total at 30,000 gives 01:30.
          startTimeText.setText("" + android.text.format.DateFormat.format("mm:ss", currentDuration).toString());
          totalTimeText.setText("" + android.text.format.DateFormat.format("mm:ss", totalDuration - currentDuration).toString());
          // The percentage is computed in long before the int cast, so 30,000 of 120,000 ms gives
          // 25. A total duration of 0 makes the long division throw ArithmeticException, so the
          // player must report a duration before this runs.
          int progress = (int) (currentDuration * 100 / totalDuration);
          audioProgressSeekBar.setProgress(progress);
          handler.postDelayed(this, 100);
        }
      }
    };

    public MemoryAudioViewHolder(@NonNull View itemView) {
      super(itemView);
      LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
      profileImage = itemView.findViewById(R.id.profileIv);
      nameText = itemView.findViewById(R.id.nameTv);
      locationText = itemView.findViewById(R.id.locationTv);
      timeText = itemView.findViewById(R.id.timeTv);
      postText = itemView.findViewById(R.id.postTv);
      likesText = itemView.findViewById(R.id.likesTv);
      viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
      commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
      commentLayout = itemView.findViewById(R.id.commentLayout);
      likeImage = itemView.findViewById(R.id.likeIv);
      optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
      playAudioButton = itemView.findViewById(R.id.play_audio_button);
      stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
      muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
      repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
      audioProgressSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
      startTimeText = itemView.findViewById(R.id.start_time_text_view);
      totalTimeText = itemView.findViewById(R.id.total_time_text_view);
      shareLayout = itemView.findViewById(R.id.shareLayout);
    }

    /**
     * Matches the other memory holders' loadLikes but builds an AudioLikesRequest, and its
     * response listener parses the page as AudioLikesResponseListener3 does.
     */
    public final void loadLikes(final Context context, String memoryId, ProgressBar progressBar, List<UserBean> users, TextView emptyLikesTextView, int likesPage, UserLikesListAdapter adapter) {
      MyUtils.checkConnection(context);
      progressBar.setVisibility(View.VISIBLE);
      String url = "https://www.journeyfeed.example/api/user/get-memory-likes/" + memoryId + "?page=" + likesPage;
      AudioLikesRequest audioLikesRequest = new AudioLikesRequest(url, new AudioLikesResponseListener3(progressBar, emptyLikesTextView, users, adapter), new AudioLikesErrorListener3(context, progressBar));
      audioLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      MyApplication.mRequestQue.add(audioLikesRequest);
    }
  }

  /**
   * A static helper that builds a MemoryLikeRequest5 carrying tripId and follow. Its success
   * listener gets the adapter, follow and userId, and its error listener gets the adapter. The
   * helper applies the 30-second retry policy and adds the request to the shared queue.
   */
  public static void requestFeedPage(MyTrendingAdapter myTrendingAdapter, int userId, int tripId, String follow) {
    MemoryLikeRequest5 sendTravelRequest = new MemoryLikeRequest5(new TripLikeExploreListener(myTrendingAdapter, follow, userId), new MyExploreErrorListener2(myTrendingAdapter), tripId, follow);
    sendTravelRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    MyApplication.mRequestQue.add(sendTravelRequest);
  }
}
