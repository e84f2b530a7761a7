/*
 * Binds a mixed feed of trips and trip memories to a RecyclerView. getItemViewType derives a type
 * from each FriendFragmentBean: trip, or the file type of the memory's first document.
 * onCreateViewHolder inflates the matching layout into one of four holder classes, and
 * onBindViewHolder fills text, images and click listeners from the bean. Each holder has a likes
 * page counter and a method that queues a paged Volley likes request on MyApplication.mRequestQue;
 * its listeners append users to a caller-owned list. TripViewHolder can also open a bottom sheet
 * that loads the first page of likes and requests more as the user scrolls.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RecyclerViewHelper;
import app.network.ProfilePicLoader;
import app.network.TripMemoryBinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.FriendFragmentBean;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import helpers.BottomSheetHelper;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.jetbrains.annotations.NotNull;

public class NewFriendFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate every holder layout, to start each Glide request and to read drawables.
     */
    public Context context;
    /**
     * Stored by reference, so getItemCount and every bind read the caller's list directly; a
     * caller that changes it must notify the adapter.
     */
    public List<FriendFragmentBean> items;


    public NewFriendFeedAdapter(Context context, List<FriendFragmentBean> items) {
        this.context = context;
        this.items = items;
    }

    // 1 = trip, 2 = image memory, 3 = video memory, 4 = audio memory
    @Override
    public int getItemViewType(int position) {

        // A trip takes precedence: an item carrying both a trip bean and a memory is laid out as a
        // trip.
        if (items.get(position).getTripBean() != null) {
            return 1;
        } else if (items.get(position).getTripMemoryBean() != null && items.get(position).getTripMemoryBean().getMemoryDocBeanList() != null
                && !items.get(position).getTripMemoryBean().getMemoryDocBeanList().isEmpty()) {
            // Only the first document decides the type, so a memory whose documents have types "i"
            // then "v" is shown as an image memory (2).
            String mem = items.get(position).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile_type();
            // Any other file type leaves the value at 0, which onCreateViewHolder turns into an
            // empty row.
            int qw = 0;
            switch(mem){
                case "v" : qw = 3;break;
                case "i" : qw = 2;break;
                case "a" : qw=4;break;
            }
            return qw;
        }
        // Items with neither a trip nor any memory documents also get type 0.
        return 0;
    }

    /**
     * Recomputes the same type that onCreateViewHolder used, so the cast in each branch matches
     * the holder created for that position; type 0 binds nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FriendFragmentBean friendFragmentBean = items.get(position);

        if (getItemViewType(position) == 1) {

            if (friendFragmentBean.getTripBean() != null) {

                // A non-recyclable holder is kept out of RecyclerView's reuse pool, so its views
                // are not handed to another position; every branch below does the same.
                holder.setIsRecyclable(false);

                TripViewHolder tripViewHolder = (TripViewHolder) holder;

                TripBean tripBean = friendFragmentBean.getTripBean();

                if (tripBean != null) {

                    if (tripBean.getUserBean() != null) {

                        // Both the header title and the name view show the user's name; without a
                        // user bean they keep the text the layout gives them.
                        tripViewHolder.titleText.setText(tripBean.getUserBean().getName());

                        tripViewHolder.nameText.setText(tripBean.getUserBean().getName());

                    }

                    // Listeners are built fresh on each bind from this holder and this trip bean,
                    // so every click acts on this row's trip.
                    tripViewHolder.titleText.setOnClickListener(new TripNameClickListener(tripViewHolder, tripBean));

                    tripViewHolder.nameText.setOnClickListener(new FriendProfileClickListener5(tripViewHolder, tripBean));

                    tripViewHolder.userImage.setOnClickListener(new AllStoriesClickListener2(tripViewHolder, tripBean));

                    // The seek bar only displays trip progress computed by MyUtils from the start
                    // and end times; disabling it stops the user from dragging it.
                    tripViewHolder.progressSeekBar.setEnabled(false);

                    tripViewHolder.progressSeekBar.setProgress(
                            MyUtils.getAppCompatSeekBarProgress(tripBean.getStart_time(), tripBean.getEnd_time()));

                    // With no user bean the URL is null, and Glide shows the placeholder; the same
                    // URL feeds the header, user and comment images.
                    String profilePicUrl = tripBean.getUserBean() != null
                            ? "https://www.journeyhub.example/" + tripBean.getUserBean().getProfile_pic() : null;

                    Glide.with(context)
                            .load(profilePicUrl)
                            .placeholder(R.drawable.ic_no_profile)
                            .into(tripViewHolder.profileImage);

                    Glide.with(context)
                            .load(profilePicUrl)
                            .placeholder(R.drawable.ic_no_profile)
                            .into(tripViewHolder.userImage);

                    Glide.with(context)
                            .load(profilePicUrl)
                            .placeholder(R.drawable.ic_no_profile)
                            .into(tripViewHolder.commentProfileImage);

                    tripViewHolder.subtitleText.setText(tripBean.getTitle());

                    tripViewHolder.dateTimelineText.setText(MyUtils.getDate(tripBean.getStart_time()) +
                            " - " + MyUtils.getDate(tripBean.getEnd_time()));

                    tripViewHolder.locationNameText.setText(tripBean.getStart_location() + " TO " + tripBean.getEnd_location());

                    tripViewHolder.timeText.setText(MyUtils.convertTripDateTime(tripBean.getStart_time()));

                    tripViewHolder.viewAllCommentButton.setText("View All " + tripBean.getComment_count() + "");

                    tripViewHolder.likesText.setText("Fligh High " + tripBean.getFligh_high_count());

                    tripViewHolder.likesText.setOnClickListener(new TripBottomSheetClickListener2(tripViewHolder, tripBean));

                    // is_liked_count must be a numeric string, or parseInt throws; exactly 1
                    // selects the liked icon, any other number the default one.
                    if (Integer.parseInt(tripBean.getIs_liked_count()) == 1)
                        tripViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    else
                        tripViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                    // The cover path is relative, so it is prefixed with the server base address;
                    // ic_no_image shows while loading and, with no error drawable set, after a
                    // failure.
                    Glide.with(context)
                            .load("https://www.journeyhub.example/" + tripBean.getCover_img())
                            .placeholder(R.drawable.ic_no_image)
                            .into(tripViewHolder.coverImage);
                    tripViewHolder.commentLayout.setOnClickListener(new TripCommentClickListener5(tripViewHolder, tripBean));
                    tripViewHolder.viewAllCommentButton.setOnClickListener(new OpenTripCommentsViewClickListener(tripViewHolder, tripBean));
                }
                // These two listeners sit outside the inner null check but still inside the
                // trip-bean check, so they are attached for every trip row.
                tripViewHolder.storyButton.setOnClickListener(new NewAllStoriesListener(tripViewHolder, tripBean));
                tripViewHolder.timelineButton.setOnClickListener(new TripOpenClickListener(tripViewHolder, tripBean));
            }
        } else if (getItemViewType(position) == 2) {

            if (friendFragmentBean.getTripMemoryBean() != null) {

                holder.setIsRecyclable(false);

                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                TripMemoryBean tripMemoryBean = friendFragmentBean.getTripMemoryBean();

                if (tripMemoryBean != null) {

                    // Both ids are parsed as integers, so the stored "id" value "7" matches a
                    // user_id of "07"; a non-numeric value on either side throws
                    // NumberFormatException.
                    if (Integer.parseInt(tripMemoryBean.getUser_id()) == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        imageViewHolder.optionsButton.setVisibility(View.VISIBLE);
                    } else {
                        imageViewHolder.optionsButton.setVisibility(View.GONE);
                    }

                    // Every document of the memory becomes one slide URL with the server base
                    // address prefixed; a memory with three documents yields three slides.
                    ArrayList<String> sliderDataArrayList = new ArrayList<>();

                    for (int i = 0; i < tripMemoryBean.getMemoryDocBeanList().size(); i++) {
                        sliderDataArrayList.add("https://www.journeyhub.example/" + tripMemoryBean.getMemoryDocBeanList().get(i).getFile());
                    }

                    // A new slider adapter is created on each bind and set on the SliderView,
                    // replacing any earlier one.
                    SliderAdapterExample adapter = new SliderAdapterExample(context, sliderDataArrayList);

                    imageViewHolder.sliderView.setSliderAdapter(adapter);
                    imageViewHolder.sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    imageViewHolder.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    imageViewHolder.sliderView.setAutoCycleDirection(2);
                    imageViewHolder.sliderView.setIndicatorSelectedColor(Color.WHITE);
                    imageViewHolder.sliderView.setIndicatorUnselectedColor(Color.GRAY);

                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeyhub.example/"), Glide.with(context), R.drawable.ic_no_profile))
                            .into(imageViewHolder.profileImage);

                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeyhub.example/"), Glide.with(context), R.drawable.ic_no_profile))
                            .into(imageViewHolder.commentProfileImage);

                    // The location and post text come straight from the memory bean, and the
                    // profile images above use ProfilePicLoader with the same base address and
                    // placeholder.
                    imageViewHolder.locationText.setText(tripMemoryBean.getLocation());
                    imageViewHolder.postText.setText(tripMemoryBean.getPost_text());

                    TripMemoryBinder.bindUserName(
                            tripMemoryBean,
                            imageViewHolder.nameText
                    );

                    // The name click is tied to this holder and memory; the trip branch uses
                    // different listener classes for its name views.
                    imageViewHolder.nameText.setOnClickListener(new ImageShareClickListener(imageViewHolder, tripMemoryBean));

                    imageViewHolder.timeText.setText(MyUtils.convertTripDateTime(tripMemoryBean.getTime()));

                    // The comment count is shown inside the View All label, and the flight-high
                    // count after the "Fligh High" prefix.
                    imageViewHolder.viewAllCommentButton.setText("View All " + tripMemoryBean.getComment_count() + "");

                    imageViewHolder.likesText.setText("Fligh High " + tripMemoryBean.getFligh_high_count());

                    imageViewHolder.likesText.setOnClickListener(new FeedLikesClickListener(imageViewHolder,tripMemoryBean));

                    imageViewHolder.commentLayout.setOnClickListener(new FriendFeedCommentClickListener(imageViewHolder, tripMemoryBean));

                    imageViewHolder.viewAllCommentButton.setOnClickListener(new FriendFeedCommentClickListener2(imageViewHolder, tripMemoryBean));

                }
            }
        } else if (getItemViewType(position) == 3) {

            if (friendFragmentBean.getTripMemoryBean() != null) {

                holder.setIsRecyclable(false);

                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

                TripMemoryBean tripMemoryBean = friendFragmentBean.getTripMemoryBean();

                // Video rows have no slider and no owner-only options button; they bind only
                // profile images, text and listeners.
                if (tripMemoryBean != null) {

                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeyhub.example/"), Glide.with(context), R.drawable.ic_no_profile))
                            .into(videoViewHolder.profileImage);

                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeyhub.example/"), Glide.with(context), R.drawable.ic_no_profile))
                            .into(videoViewHolder.commentProfileImage);

                    videoViewHolder.locationText.setText(tripMemoryBean.getLocation());
                    videoViewHolder.postText.setText(tripMemoryBean.getPost_text());

                    TripMemoryBinder.bindUserName(
                            tripMemoryBean,
                            videoViewHolder.nameText
                    );

                    // Every listener in this branch gets the video holder and its memory bean, so
                    // each click acts on this row.
                    videoViewHolder.nameText.setOnClickListener(new FriendProfileClickListener3(videoViewHolder,tripMemoryBean));

                    videoViewHolder.timeText.setText(MyUtils.convertTripDateTime(tripMemoryBean.getTime()));

                    videoViewHolder.viewAllCommentButton.setText("View All " + tripMemoryBean.getComment_count() + "");

                    videoViewHolder.likesText.setText("Fligh High " + tripMemoryBean.getFligh_high_count());

                    videoViewHolder.likesText.setOnClickListener(new LikesBottomSheetClickListener(videoViewHolder,tripMemoryBean));

                    videoViewHolder.commentLayout.setOnClickListener(new TripMemoryCommentClickListener3(videoViewHolder, tripMemoryBean));

                    videoViewHolder.viewAllCommentButton.setOnClickListener(new FriendFeedCommentsClickListener(videoViewHolder, tripMemoryBean));

                }
            }
        }else if (getItemViewType(position) == 4){


            if (friendFragmentBean.getTripMemoryBean() != null) {

                holder.setIsRecyclable(false);

                AudioViewHolder audioViewHolder = (AudioViewHolder) holder;

                TripMemoryBean tripMemoryBean = friendFragmentBean.getTripMemoryBean();

                // Audio rows bind the same profile images, text and comment listeners as video
                // rows, plus the playback buttons.
                if (tripMemoryBean != null) {

                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeyhub.example/"), Glide.with(context), R.drawable.ic_no_profile))
                            .into(audioViewHolder.profileImage);

                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeyhub.example/"), Glide.with(context), R.drawable.ic_no_profile))
                            .into(audioViewHolder.commentProfileImage);

                    // Stop, mute and repeat each get a listener built from the holder alone, with
                    // no memory bean, so they act only on this row's views.
                    audioViewHolder.stopAudioButton.setOnClickListener(new NewFeedStopClickListener(audioViewHolder));
                    audioViewHolder.muteAudioButton.setOnClickListener(new EmptyClickListener(audioViewHolder));
                    audioViewHolder.repeatAudioButton.setOnClickListener(new NoOpClickListener4(audioViewHolder));

                    audioViewHolder.locationText.setText(tripMemoryBean.getLocation());
                    audioViewHolder.postText.setText(tripMemoryBean.getPost_text());

                    TripMemoryBinder.bindUserName(
                            tripMemoryBean,
                            audioViewHolder.nameText
                    );

                    audioViewHolder.nameText.setOnClickListener(new NewFriendProfileClickListener(audioViewHolder,tripMemoryBean));

                    audioViewHolder.timeText.setText(MyUtils.convertTripDateTime(tripMemoryBean.getTime()));

                    audioViewHolder.viewAllCommentButton.setText("View All " + tripMemoryBean.getComment_count() + "");

                    audioViewHolder.likesText.setText("Fligh High " + tripMemoryBean.getFligh_high_count());

                    // The likes label, comment area and View All button each get a listener
                    // holding this holder and memory bean.
                    audioViewHolder.likesText.setOnClickListener(new LikesSheetClickListener2(audioViewHolder, tripMemoryBean));

                    audioViewHolder.commentLayout.setOnClickListener(new MemoryCommentClickListener9(audioViewHolder, tripMemoryBean));

                    audioViewHolder.viewAllCommentButton.setOnClickListener(new CommentsClickListener3(audioViewHolder, tripMemoryBean));

                }
            }
        }

    }

    /**
     * Every value returned by getItemViewType maps to one layout and holder class; the holder must
     * match the cast in onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TripViewHolder(LayoutInflater.from(context).inflate(R.layout.friends_newsfeed_item_layout, parent, false));
        } else if (viewType == 2) {
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false));
        } else if (viewType == 3) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false));
        }
        else if (viewType ==4){
            return new AudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));
        }
        // Type 0, or any other value, gets a holder around a bare View, since this method must
        // return a non-null holder; the empty anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the row count changes as soon as the caller's list does.
        return items.size();
    }

    /**
     * Views for one video memory row, looked up once in the constructor and filled on each bind,
     * plus the state for paging that memory's likes.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Explicit reference to the enclosing adapter, reachable from any code that holds only the
         * holder.
         */
        public final NewFriendFeedAdapter adapter = NewFriendFeedAdapter.this;

        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView locationText;
        public TextView postText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        /**
         * Page number for the likes request; starts at 1.
         */
        public int likesPage = 1;
        /**
         * Dialog that shows the likes list; null until something assigns it.
         */
        public BottomSheetDialog likesDialog;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            ImageView likeImage = itemView.findViewById(R.id.likeIv);
            LinearLayout shareLayout = itemView.findViewById(R.id.shareLayout);
            FloatingActionButton optionsFloatingActionButton = itemView.findViewById(R.id.optionsFloatingActionButton);


        }

        /**
         * Requests one page of likes for memoryId. The response listener appends to userBeanList
         * and refreshes adapter, so a caller passes the same list and adapter for every page and
         * raises page itself.
         */
        public final void loadMemoryLikes(final Context context, final String memoryId, final ProgressBar progressBar,
                                     final List<UserBean> userBeanList, final TextView textView, int page,
                                     UserLikesListAdapter adapter) {

            MyUtils.checkConnection(context);

            // The spinner shown here is hidden by whichever listener runs, the success one or the
            // error one.
            progressBar.setVisibility(View.VISIBLE);

            Request likesRequest = new VideoLikesRequest(
                    "https://www.journeyhub.example/api/user/get-memory-likes/" + memoryId + "?page=" + page,
                    new VideoLikesResponseListener5(progressBar,textView,
                            userBeanList,adapter),
                    new VideoLikesErrorListener(context, progressBar));

            // A 30000 ms timeout, 1 retry and a backoff multiplier of 1.0: Volley grows the
            // timeout by itself times the multiplier, so the single retry waits 60000 ms.
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            // Adding to the shared queue starts the request asynchronously; the method returns
            // before any likes arrive, and Volley delivers the listeners on the main thread.
            MyApplication.mRequestQue.add(likesRequest);

        }

    }

    /**
     * Views for one image memory row, including the slider and the owner-only options button, plus
     * the state for paging the memory's likes.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final NewFriendFeedAdapter adapter = NewFriendFeedAdapter.this;

        public SliderView sliderView;
        public CircularImageView profileImage;
        public CircularImageView commentProfileImage;
        public TextView nameText;
        public TextView locationText;
        public TextView postText;
        public TextView timeText;
        public TextView likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        /**
         * Kept as a field, unlike in the other memory holders, because onBindViewHolder shows or
         * hides it per row.
         */
        public FloatingActionButton optionsButton;
        /**
         * Page counter for this row's likes, starting at 1.
         */
        public int likesPage = 1;
        public BottomSheetDialog likesDialog;

        public ImageViewHolder(@NonNull View itemView) {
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
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            ImageView likeImage = itemView.findViewById(R.id.likeIv);
            LinearLayout shareLayout = itemView.findViewById(R.id.shareLayout);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Same flow as the video holder: it shows the spinner, queues a request for the given page
         * of memory likes, and the listeners append to userBeanList and refresh adapter.
         */
        public final void loadMemoryLikes(final Context context, final String memoryId, final ProgressBar progressBar,
                                     final List<UserBean> userBeanList, final TextView textView, int page,
                                     UserLikesListAdapter adapter) {

            MyUtils.checkConnection(context);

            progressBar.setVisibility(View.VISIBLE);

            Request likesRequest = new ImageLikesRequest(
                    "https://www.journeyhub.example/api/user/get-memory-likes/" + memoryId + "?page=" + page,
                    new ImageLikesResponseListener4(progressBar,textView,
                            userBeanList,adapter),
                    new ImageLikesErrorListener(context, progressBar));

            // The retry policy gives a 30 s first attempt and one retry at 60 s, because the
            // multiplier of 1.0 doubles the timeout once.
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            MyApplication.mRequestQue.add(likesRequest);

        }

    }

    /**
     * Views for one audio memory row, including the playback controls, plus the paging state for
     * its likes.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final NewFriendFeedAdapter adapter = NewFriendFeedAdapter.this;

        public RelativeLayout commentLayout;
        public MaterialButton viewAllCommentButton;
        public TextView likesText;
        public TextView timeText;
        public TextView postText;
        public TextView locationText;
        public TextView nameText;
        public CircularImageView commentProfileImage;
        public CircularImageView profileImage;
        /**
         * The three playback buttons are the only controls kept as fields, so onBindViewHolder can
         * attach their listeners.
         */
        public FloatingActionButton repeatAudioButton;
        public FloatingActionButton muteAudioButton;
        public FloatingActionButton stopAudioButton;
        /**
         * Likes page counter, starting at 1.
         */
        public int likesPage = 1;
        public BottomSheetDialog likesDialog;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout memoryLayout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            ImageView likeImage = itemView.findViewById(R.id.likeIv);
            FloatingActionButton playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            CircularSeekBar circularSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            TextView startTimeTextView = itemView.findViewById(R.id.start_time_text_view);
            TextView endTimeTextView = itemView.findViewById(R.id.total_time_text_view);
            LinearLayout shareLayout = itemView.findViewById(R.id.shareLayout);
            FloatingActionButton optionsFloatingActionButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Queues one page of memory likes; results accumulate in userBeanList through the response
         * listener, so repeated calls with a higher page extend the same list.
         */
        public final void loadMemoryLikes(final Context context, final String memoryId, final ProgressBar progressBar,
                                     final List<UserBean> userBeanList, final TextView textView, int page,
                                     UserLikesListAdapter adapter) {

            MyUtils.checkConnection(context);

            progressBar.setVisibility(View.VISIBLE);

            Request likesRequest = new AudioLikesRequest(
                    "https://www.journeyhub.example/api/user/get-memory-likes/" + memoryId + "?page=" + page,
                    new AudioLikesResponseListener5(progressBar,textView,
                            userBeanList,adapter),
                    new AudioLikesErrorListener(context, progressBar));

            // Allows one retry; with a 30000 ms timeout and multiplier 1.0 the retry's timeout is
            // 60000 ms.
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            MyApplication.mRequestQue.add(likesRequest);

        }

    }

    /**
     * Views for one trip row, plus the likes paging state that showBottonSheet resets and its
     * scroll listener advances.
     */
    public class TripViewHolder extends RecyclerView.ViewHolder {
        public final NewFriendFeedAdapter adapter = NewFriendFeedAdapter.this;

        public ImageView likeImage;
        public RelativeLayout commentLayout;
        public CircularImageView commentProfileImage;
        public MaterialButton viewAllCommentButton;
        public TextView likesText;
        public TextView timeText;
        public CircularImageView profileImage;
        public TextView nameText;
        public ImageView coverImage;
        public TextView subtitleText;
        public TextView titleText;
        public CircularImageView userImage;
        public ImageView storyButton;
        public ImageView timelineButton;
        public AppCompatSeekBar progressSeekBar;
        public TextView locationNameText;
        public TextView dateTimelineText;
        /**
         * Page of trip likes most recently requested; showBottonSheet sets it to 1 and the scroll
         * listener adds one per further request.
         */
        public int likesPage = 1;
        /**
         * Set each time showBottonSheet runs, so it points at the most recently opened likes
         * sheet.
         */
        public BottomSheetDialog likesDialog;

        public TripViewHolder(@NonNull View itemView) {

            super(itemView);

            userImage = itemView.findViewById(R.id.userImage);
            titleText = itemView.findViewById(R.id.trip_title);
            subtitleText = itemView.findViewById(R.id.trip_title2);
            FloatingActionButton optionsButton = itemView.findViewById(R.id.optionsButton);
            coverImage = itemView.findViewById(R.id.coverImage);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            TextView locationText = itemView.findViewById(R.id.locationTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeImage = itemView.findViewById(R.id.likeIv);
            storyButton = itemView.findViewById(R.id.trip_story_button);
            timelineButton = itemView.findViewById(R.id.trip_timeline_button);
            progressSeekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            RecyclerView recyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            ImageView moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            locationNameText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            TextView tagTextView = itemView.findViewById(R.id.more_tagged_feed_text_view);
            LinearLayout shareLayout = itemView.findViewById(R.id.shareLayout);
            RelativeLayout moreFiveOptionButton = itemView.findViewById(R.id.more_five_option_button);
            dateTimelineText = itemView.findViewById(R.id.date_timeline_text_view);
        }

        /**
         * Queues one page of likes for tripId; success and error listeners both hide progressBar,
         * and the success path appends into userBeanList.
         */
        public final void loadTripLikes(final Context context, final String tripId, final ProgressBar progressBar,
                                   final List<UserBean> userBeanList, final TextView textView, int page,
                                   UserLikesListAdapter adapter) {

            MyUtils.checkConnection(context);

            progressBar.setVisibility(View.VISIBLE);

            Request likesRequest = new TripLikesRequest(
                    "https://www.journeyhub.example/api/user/get-trip-likes/" + tripId + "?page=" + page,
                    new TripLikesResponseListener(progressBar,textView,
                            userBeanList,adapter),
                    new TripLikesErrorListener(context, progressBar));

            // The first attempt times out after 30000 ms; the one retry gets 60000 ms, since the
            // multiplier of 1.0 adds the current timeout again.
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            MyApplication.mRequestQue.add(likesRequest);

        }

        /**
         * Opens a likes sheet for tripId, loads page 1 into it, and loads further pages when the
         * list is scrolled to its last item.
         */
        public void showBottonSheet(final Context context, final String tripId) {

            // Reset so a reopened sheet starts from the first page instead of continuing the
            // previous sheet's count.
            likesPage = 1;

            // Inflated with a null parent because the dialog becomes its parent in setContentView.
            View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);

            likesDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);

            likesDialog.setContentView(bottomSheetView);

            // design_bottom_sheet is the container BottomSheetDialog wraps the content in, so it
            // exists only after setContentView.
            FrameLayout bottomSheet = likesDialog.findViewById(R.id.design_bottom_sheet);

            BottomSheetHelper.setupBottomSheet(bottomSheet, false, 3);

            // Shown before any data arrives; the spinner and empty list stay visible until the
            // first response.
            likesDialog.show();

            RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);

            final ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);

            final TextView noDataText = bottomSheetView.findViewById(R.id.noDataTv);

            // A fresh list and adapter per sheet, so likes from an earlier opening never mix in;
            // every page's response appends into this same list.
            final List<UserBean> userBeanList = new ArrayList<>();

            final UserLikesListAdapter likesListAdapter = new UserLikesListAdapter(userBeanList, context);

            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, likesListAdapter);

            // Page 1 is requested immediately; later pages come only from the scroll listener.
            loadTripLikes(context, tripId, progressBar, userBeanList, noDataText, likesPage, likesListAdapter);

            // setOnScrollListener replaces any listener set earlier on this RecyclerView instead
            // of adding another.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                // List size at the last page request; -1 so the first bottom-reached check always
                // differs from any real size.
                private int lastRequestedSize = -1;
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                    // load the next page once the last liker is on screen
                    if (MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != lastRequestedSize) {
                        // After page 1 loads 10 likes, reaching the bottom stores 10 and requests
                        // page 2. Further scroll events do nothing while the size stays 10. If
                        // page 2 adds 10, the next bottom requests page 3, and an empty page stops
                        // further requests.
                        lastRequestedSize = userBeanList.size();

                        // Raised before the call so the request asks for the page after the last
                        // one requested.
                        likesPage++;

                        loadTripLikes(context, tripId, progressBar, userBeanList, noDataText, likesPage, likesListAdapter);

                    }

                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

}
