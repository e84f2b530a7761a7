/*
 * Drives a RecyclerView of trip memories, giving each one an image, video or audio card chosen
 * from its first document's file type. onCreateViewHolder inflates the matching layout into one of
 * three holder classes. onBindViewHolder recomputes the type and fills that holder from the
 * TripMemoryBean: author name and pictures, location, post text, time, like and comment counts,
 * and click listeners built from the holder and, for most of them, the memory. Each holder also
 * carries its card's network calls. A static requestData queues a like request on
 * MyApplication.mRequestQue, and loadLikes fetches one page of likers into a caller's list through
 * the matching Audio, Video or Image likes request and listeners.
 */
package com.fenlazo.dralevio.Adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import app.network.ProfilePicLoader;
import app.network.TripMemoryBinder;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class MyFeedShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating layouts and, during binding, for Glide and for loading the like
     * drawables.
     */
    public Context context;
    /**
     * Held by reference, not copied; getItemCount reads its size, so whoever changes this list
     * must notify the adapter.
     */
    public List<TripMemoryBean> memories;

    public MyFeedShowAdapter(Context context, List<TripMemoryBean> memories) {
        this.context = context;
        this.memories = memories;
    }

    /**
     * Maps the first document's file_type to a view type: "i" gives 2 (images), "v" gives 3
     * (video) and "a" gives 4 (audio). A null or empty document list or any other code gives 0,
     * which onCreateViewHolder and onBindViewHolder both treat as audio. Only the first document
     * decides, so a memory mixing file types is laid out by its first file.
     */
    @Override
    public int getItemViewType(int position) {
        List<MemoryDocBean> list = memories.get(position).getMemoryDocBeanList();
        int type = 0;
        if (list != null && !list.isEmpty()) {
            switch (memories.get(position).getMemoryDocBeanList().get(0).getFile_type()) {
                case "a":
                    type = 4;
                    break;
                case "i":
                    type = 2;
                    break;
                case "v":
                    type = 3;
                    break;
            }
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Only 2 and 3 get their own layouts; 4, 0 and any other number fall to the audio layout.
        // attachToRoot is false because RecyclerView adds the item view itself.
        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false);
            holder = new ImageViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false);
            holder = new VideoViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false);
            holder = new AudioViewHolder(view);
        }
        return holder;
    }

    /**
     * Each branch casts holder to the class onCreateViewHolder built for the same number, so the
     * two methods must keep the same mapping: 2 images, 3 video, everything else audio.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TripMemoryBean memoryBean = memories.get(position);
        int type = getItemViewType(position);
        if (type == 2) {
            // getItemViewType returns 2 only for a non-empty document list, so this check holds
            // whenever this branch runs.
            if (memoryBean.getMemoryDocBeanList() != null) {
                // setIsRecyclable(false) stops RecyclerView from reusing this holder for another
                // position, so its slider adapter and listeners stay with this memory.
                holder.setIsRecyclable(false);
                ((ImageViewHolder) holder).rootLayout.setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).shareLayout.setOnClickListener(new PostShareClickListener((ImageViewHolder) holder));
                // The options button is shown only when the memory's user_id equals the id stored
                // in shared preferences; its click listener is attached either way.
                if (memoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                    ((ImageViewHolder) holder).optionsButton.setVisibility(View.VISIBLE);
                } else {
                    ((ImageViewHolder) holder).optionsButton.setVisibility(View.GONE);
                }
                ((ImageViewHolder) holder).optionsButton.setOnClickListener(new MemoryOptionsClickListener3((ImageViewHolder) holder));
                // Each document's file path is prefixed with the site's base address, in list
                // order, so a document with file "m/1.jpg" becomes the base address followed by
                // "m/1.jpg".
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < memoryBean.getMemoryDocBeanList().size(); i++) {
                    images.add("https://www.journey-feed.example/" + memoryBean.getMemoryDocBeanList().get(i).getFile());
                }
                // A new slider adapter is made on every bind and replaces whatever the slider
                // showed before.
                SliderAdapterExample adapter = new SliderAdapterExample(context, images);
                ((ImageViewHolder) holder).imageSlider.setSliderAdapter(adapter);
                ((ImageViewHolder) holder).imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                ((ImageViewHolder) holder).imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                ((ImageViewHolder) holder).imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                ((ImageViewHolder) holder).imageSlider.setIndicatorSelectedColor(Color.WHITE);
                ((ImageViewHolder) holder).imageSlider.setIndicatorUnselectedColor(Color.GRAY);
                // ProfilePicLoader builds a Glide request from the memory, the base address and
                // ic_no_profile, and its result is cast to RequestBuilder so into() can target the
                // view. The same picture is loaded twice, into the header image and the
                // comment-row image, each through its own RequestManager.
                RequestManager manager = Glide.with(context);
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.journey-feed.example/"), manager, R.drawable.ic_no_profile))
                        .into(((ImageViewHolder) holder).profileImage);
                RequestManager manager1 = Glide.with(context);
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.journey-feed.example/"), manager1, R.drawable.ic_no_profile))
                        .into(((ImageViewHolder) holder).commentProfileImage);
                ((ImageViewHolder) holder).likesText.setOnClickListener(new LikesClickListener2((ImageViewHolder) holder, memoryBean));
                ((ImageViewHolder) holder).locationText.setText(memoryBean.getLocation());
                ((ImageViewHolder) holder).postText.setText(memoryBean.getPost_text());
                // The author name is written by TripMemoryBinder, and the name's click listener
                // gets this holder and memory.
                TripMemoryBinder.bindUserName(memoryBean, ((ImageViewHolder) holder).nameText);
                ((ImageViewHolder) holder).nameText.setOnClickListener(new FriendProfileClickListener((ImageViewHolder) holder, memoryBean));
                ((ImageViewHolder) holder).timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));
                ((ImageViewHolder) holder).viewAllCommentButton.setText("View All " + memoryBean.getComment_count() + "");
                ((ImageViewHolder) holder).likesText.setText("Fligh High " + memoryBean.getFligh_high_count());
                // is_liked_count is compared as a string: only exactly "1" selects flyhen, and any
                // other value, such as "0" or "2", selects flyhblc.
                if (memoryBean.getIs_liked_count().equals("1")) {
                    ((ImageViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    ((ImageViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                ((ImageViewHolder) holder).likeImage.setOnClickListener(new FeedLikeClickListener((ImageViewHolder) holder, memoryBean));
                ((ImageViewHolder) holder).commentLayout.setOnClickListener(new FeedCommentClickListener((ImageViewHolder) holder, memoryBean));
                ((ImageViewHolder) holder).viewAllCommentButton.setOnClickListener(new MemoryCommentClickListener((ImageViewHolder) holder, memoryBean));
            }
        } else if (getItemViewType(position) == 3) {
            // Type 3 also implies a non-empty document list, so this check and the emptiness check
            // two lines down both pass here.
            if (memoryBean.getMemoryDocBeanList() != null) {
                int fileLength = memoryBean.getMemoryDocBeanList().size();
                holder.setIsRecyclable(false);
                ((VideoViewHolder) holder).rootLayout.setVisibility(View.VISIBLE);
                if (memoryBean.getMemoryDocBeanList() != null && !memoryBean.getMemoryDocBeanList().isEmpty()) {
                    ((VideoViewHolder) holder).shareLayout.setOnClickListener(new MemoryShareClickListener((VideoViewHolder) holder));
                    if (memoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                        ((VideoViewHolder) holder).optionsButton.setVisibility(View.VISIBLE);
                    } else {
                        ((VideoViewHolder) holder).optionsButton.setVisibility(View.GONE);
                    }
                    ((VideoViewHolder) holder).optionsButton.setOnClickListener(new MemoryOptionsClickListener((VideoViewHolder) holder));
                    // The video card gets the same header, counts and listeners as the image card,
                    // but with its own listener classes and no slider; no media is attached during
                    // binding.
                    RequestManager manager = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.journey-feed.example/"), manager, R.drawable.ic_no_profile))
                            .into(((VideoViewHolder) holder).profileImage);
                    RequestManager manager1 = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.journey-feed.example/"), manager1, R.drawable.ic_no_profile))
                            .into(((VideoViewHolder) holder).commentProfileImage);
                    ((VideoViewHolder) holder).likesText.setOnClickListener(new MemoryLikesClickListener((VideoViewHolder) holder, memoryBean));
                    ((VideoViewHolder) holder).locationText.setText(memoryBean.getLocation());
                    ((VideoViewHolder) holder).postText.setText(memoryBean.getPost_text());
                    TripMemoryBinder.bindUserName(memoryBean, ((VideoViewHolder) holder).nameText);
                    ((VideoViewHolder) holder).nameText.setOnClickListener(new FriendProfileClickListener2((VideoViewHolder) holder, memoryBean));
                    ((VideoViewHolder) holder).timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));
                    ((VideoViewHolder) holder).viewAllCommentButton.setText("View All " + memoryBean.getComment_count() + "");
                    ((VideoViewHolder) holder).likesText.setText("Fligh High " + memoryBean.getFligh_high_count());
                    if (memoryBean.getIs_liked_count().equals("1")) {
                        ((VideoViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        ((VideoViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    ((VideoViewHolder) holder).likeImage.setOnClickListener(new MemoryLikeClickListener2((VideoViewHolder) holder, memoryBean));
                    ((VideoViewHolder) holder).commentLayout.setOnClickListener(new MemoryCommentClickListener4((VideoViewHolder) holder, memoryBean));
                    ((VideoViewHolder) holder).viewAllCommentButton.setOnClickListener(new MemoryCommentButtonClickListener((VideoViewHolder) holder, memoryBean));
                }
            }
        } else {
            // This branch takes types 4 and 0. For type 0 with a null document list nothing is
            // bound and the holder stays recyclable. For type 0 with an empty list the root layout
            // is shown and recycling is disabled, but the inner check below skips all text, images
            // and listeners.
            if (memoryBean.getMemoryDocBeanList() != null) {
                holder.setIsRecyclable(false);
                ((AudioViewHolder) holder).rootLayout.setVisibility(View.VISIBLE);
                if (memoryBean.getMemoryDocBeanList() != null && !memoryBean.getMemoryDocBeanList().isEmpty()) {
                    ((AudioViewHolder) holder).shareLayout.setOnClickListener(new MemoryShareClickListener2((AudioViewHolder) holder));
                    if (memoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                        ((AudioViewHolder) holder).optionsButton.setVisibility(View.VISIBLE);
                    } else {
                        ((AudioViewHolder) holder).optionsButton.setVisibility(View.GONE);
                    }
                    ((AudioViewHolder) holder).optionsButton.setOnClickListener(new MemoryOptionsClickListener2((AudioViewHolder) holder));
                    // Besides the shared header fields, the audio card wires play, stop, mute and
                    // repeat buttons. Play receives this memory, while stop, mute and repeat
                    // receive only the holder.
                    RequestManager manager = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.journey-feed.example/"), manager, R.drawable.ic_no_profile))
                            .into(((AudioViewHolder) holder).profileImage);
                    RequestManager manager1 = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.journey-feed.example/"), manager1, R.drawable.ic_no_profile))
                            .into(((AudioViewHolder) holder).commentProfileImage);
                    ((AudioViewHolder) holder).playAudioButton.setOnClickListener(new MemoryAudioPlayClickListener((AudioViewHolder) holder, memoryBean));
                    ((AudioViewHolder) holder).likesText.setOnClickListener(new LikesClickListener((AudioViewHolder) holder, memoryBean));
                    ((AudioViewHolder) holder).stopAudioButton.setOnClickListener(new StopPlayClickListener((AudioViewHolder) holder));
                    ((AudioViewHolder) holder).muteAudioButton.setOnClickListener(new MuteClickListener((AudioViewHolder) holder));
                    ((AudioViewHolder) holder).repeatAudioButton.setOnClickListener(new LoopToggleClickListener((AudioViewHolder) holder));
                    ((AudioViewHolder) holder).locationText.setText(memoryBean.getLocation());
                    ((AudioViewHolder) holder).postText.setText(memoryBean.getPost_text());
                    TripMemoryBinder.bindUserName(memoryBean, ((AudioViewHolder) holder).nameText);
                    ((AudioViewHolder) holder).nameText.setOnClickListener(new FriendProfileClickListener3((AudioViewHolder) holder, memoryBean));
                    ((AudioViewHolder) holder).timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));
                    ((AudioViewHolder) holder).viewAllCommentButton.setText("View All " + memoryBean.getComment_count() + "");
                    ((AudioViewHolder) holder).likesText.setText("Fligh High " + memoryBean.getFligh_high_count());
                    if (memoryBean.getIs_liked_count().equals("1")) {
                        ((AudioViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        ((AudioViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    ((AudioViewHolder) holder).likeImage.setOnClickListener(new MemoryLikeClickListener((AudioViewHolder) holder, memoryBean));
                    ((AudioViewHolder) holder).commentLayout.setOnClickListener(new MemoryCommentClickListener2((AudioViewHolder) holder, memoryBean));
                    ((AudioViewHolder) holder).viewAllCommentButton.setOnClickListener(new MemoryCommentClickListener3((AudioViewHolder) holder, memoryBean));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every memory takes a row, including one with a null document list, which the audio
        // branch leaves unbound.
        return memories.size();
    }

    /**
     * View holder for audio cards, which adds playback state to the shared card views. mediaPlayer
     * starts null, so progressUpdater does nothing until a player is set; isPlaying starts true
     * and repeatMode starts at 1.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same object as MyFeedShowAdapter.this, reachable by code that holds only the holder.
         */
        public final MyFeedShowAdapter adapter = MyFeedShowAdapter.this;

        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton playAudioButton, stopAudioButton, muteAudioButton, repeatAudioButton, optionsButton;
        public TextView startTimeText, totalTimeText;
        public CircularSeekBar progressSeekBar;
        public Handler handler;
        public Boolean isPlaying = true;
        public LinearLayout shareLayout, rootLayout;
        public BottomSheetDialog optionsDialog;

        public MediaPlayer mediaPlayer;
        /**
         * Each run reposts itself while mediaPlayer is non-null; once mediaPlayer is null a run
         * returns without reposting, which ends the loop. For example, position 50000 of 200000 ms
         * puts 50000 ms formatted in the start label, the remaining 150000 ms in the total label,
         * and 25 on the seek bar.
         */
        public Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    long tot = mediaPlayer.getDuration();
                    long cur = mediaPlayer.getCurrentPosition();
                    startTimeText.setText(DateFormat.format("mm:ss", cur).toString());
                    totalTimeText.setText(DateFormat.format("mm:ss", tot - cur).toString());
                    // Multiplying by 100L before dividing keeps the arithmetic in long and the
                    // percent from truncating to zero: 1999 of 2000 ms gives 99.
                    progressSeekBar.setProgress((int) (100L * cur / tot));
                    handler.postDelayed(this, 100); // 100ms
                }
            }
        };
        public int repeatMode = 1;

        /**
         * Looks up each view by id in the inflated audio layout; findViewById returns null for an
         * id the layout lacks, and binding that field would then fail.
         */
        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memory_audio_layout = (LinearLayout) itemView.findViewById(R.id.memoryLayout);
            profileImage = (CircularImageView) itemView.findViewById(R.id.profileIv);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            postText = (TextView) itemView.findViewById(R.id.postTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            likeImage = (ImageView) itemView.findViewById(R.id.likeIv);
            playAudioButton = (FloatingActionButton) itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = (FloatingActionButton) itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = (FloatingActionButton) itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = (FloatingActionButton) itemView.findViewById(R.id.repeat_audio_button);
            progressSeekBar = (CircularSeekBar) itemView.findViewById(R.id.audio_progress_seek_bar);
            // These two are assigned without a cast, relying on findViewById's generic return
            // type.
            startTimeText = itemView.findViewById(R.id.start_time_text_view);
            totalTimeText = itemView.findViewById(R.id.total_time_text_view);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        }


        /**
         * Queues a like request for an audio card. The holder, audioFile and mode go to
         * MemoryLikeResponseListener, the holder goes to MemoryLikeErrorListener, and
         * MemoryLikeRequest receives pageNo and audioFile. Being static, it needs the holder
         * passed in.
         */
        public static void requestData(AudioViewHolder holder, final int mode, int pageNo, String audioFile) {
            MemoryLikeResponseListener response = new MemoryLikeResponseListener(holder, audioFile, mode);
            MemoryLikeErrorListener error = new MemoryLikeErrorListener(holder);
            MemoryLikeRequest chunkFileCallback = new MemoryLikeRequest(response, error, pageNo, audioFile);
            // DefaultRetryPolicy(30000, 1, 1.0f) gives a 30 s first timeout and one retry; with
            // multiplier 1.0 Volley adds the full timeout again, so the retry waits 60 s.
            chunkFileCallback.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            // The app-wide queue keeps the request, and through its listeners this holder, until
            // the request finishes.
            MyApplication.mRequestQue.add(chunkFileCallback);
        }

        /**
         * url becomes the path segment after get-memory-likes/ and page the page query, so url
         * "17" and page 3 end the address with get-memory-likes/17?page=3.
         */
        public final void loadLikes(Context context, String url, ProgressBar progressBar, List<UserBean> list, TextView emptyText, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            // AudioLikesListener hides this bar on any response, and AudioLikesErrorListener hides
            // it on failure.
            progressBar.setVisibility(View.VISIBLE);
            // list is never cleared, so each page's users are appended after those already there;
            // paging through likers needs the same list and adapter on every call.
            AudioLikesRequest likesRequest = new AudioLikesRequest("https://www.journey-feed.example/api/user/get-memory-likes/" + url + "?page=" + page, new AudioLikesListener(progressBar, emptyText, list, adapter), new AudioLikesErrorListener(context, progressBar));
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(likesRequest);
        }
    }

    /**
     * View holder for video cards: the same header, counts, comment and options views as the audio
     * card, without playback fields or a slider.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final MyFeedShowAdapter adapter = MyFeedShowAdapter.this;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout, rootLayout;
        public BottomSheetDialog optionsDialog;
        public int viewMode = 1;

        /**
         * Looks up the same ids as the other holders, in the video layout, which must define them
         * all.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout memory_audio_layout = (LinearLayout) itemView.findViewById(R.id.memoryLayout);
            profileImage = (CircularImageView) itemView.findViewById(R.id.profileIv);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            postText = (TextView) itemView.findViewById(R.id.postTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            likeImage = (ImageView) itemView.findViewById(R.id.likeIv);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        }

        /**
         * Follows AudioViewHolder.requestData but uses LikeResponseListener and LikeErrorListener.
         * responsePart goes only to the response listener, while the shared MemoryLikeRequest
         * class gets page and url. It uses the same 30 s, one-retry policy.
         */
        public static void requestData(VideoViewHolder holder, int responsePart, int page, String url) {
            LikeResponseListener responseListener = new LikeResponseListener(holder, url, responsePart);
            LikeErrorListener errorListener = new LikeErrorListener(holder);
            MemoryLikeRequest memoryLikeRequest = new MemoryLikeRequest(responseListener, errorListener, page, url);
            memoryLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(memoryLikeRequest);
        }

        /**
         * Same paging rules as AudioViewHolder.loadLikes: the list is appended to and never
         * cleared. Here the request goes through VideoLikesRequest with its listener and error
         * listener.
         */
        public final void loadLikes(Context context, String url, ProgressBar progressBar, List<UserBean> list, TextView emptyText, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            VideoLikesRequest likesRequest = new VideoLikesRequest("https://www.journey-feed.example/api/user/get-memory-likes/" + url + "?page=" + page, new VideoLikesListener(progressBar, emptyText, list, adapter), new VideoLikesErrorListener(context, progressBar));
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(likesRequest);
        }
    }

    /**
     * View holder for image cards; adapter, outer and owner are three fields holding the same
     * enclosing adapter.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final MyFeedShowAdapter adapter = MyFeedShowAdapter.this;
        public final MyFeedShowAdapter outer = MyFeedShowAdapter.this;
        public final MyFeedShowAdapter owner = MyFeedShowAdapter.this;

        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton optionsButton;
        public SliderView imageSlider;
        public LinearLayout shareLayout, rootLayout;
        public BottomSheetDialog optionsDialog;
        public int viewMode = 1;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The slider is the one view the other holders lack; binding gives it a fresh adapter
            // of image URLs each time.
            imageSlider = itemView.findViewById(R.id.sliderView);
            LinearLayout memory_audio_layout = (LinearLayout) itemView.findViewById(R.id.memoryLayout);
            profileImage = (CircularImageView) itemView.findViewById(R.id.profileIv);
            commentProfileImage = (CircularImageView) itemView.findViewById(R.id.commentProfileIv);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
            postText = (TextView) itemView.findViewById(R.id.postTv);
            timeText = (TextView) itemView.findViewById(R.id.timeTv);
            likesText = (TextView) itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = (MaterialButton) itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.commentLayout);
            likeImage = (ImageView) itemView.findViewById(R.id.likeIv);
            optionsButton = (FloatingActionButton) itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        }

        /**
         * Uses the second variants, MemoryLikeResponseListener2, MemoryLikeErrorListener2 and
         * MemoryLikeRequest2, with the same 30 s, one-retry policy as the other holders.
         */
        public static void requestData(ImageViewHolder holder, int responsePart, int page, String url) {
            MemoryLikeResponseListener2 responseListener = new MemoryLikeResponseListener2(holder, url, responsePart);
            MemoryLikeErrorListener2 errorListener = new MemoryLikeErrorListener2(holder);
            MemoryLikeRequest2 memoryLikeRequest2 = new MemoryLikeRequest2(responseListener, errorListener, page, url);
            memoryLikeRequest2.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(memoryLikeRequest2);
        }

        /**
         * Same paging as the other loadLikes methods, routed through ImageLikesRequest,
         * ImageLikesListener and ImageLikesErrorListener.
         */
        public final void loadLikes(Context context, String url, ProgressBar progressBar, List<UserBean> list, TextView emptyText, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            ImageLikesRequest likesRequest = new ImageLikesRequest("https://www.journey-feed.example/api/user/get-memory-likes/" + url + "?page=" + page, new ImageLikesListener(progressBar, emptyText, list, adapter), new ImageLikesErrorListener(context, progressBar));
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(likesRequest);
        }
    }

}
