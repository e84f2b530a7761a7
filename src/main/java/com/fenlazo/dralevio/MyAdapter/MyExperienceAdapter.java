/*
 * Binds a list of experience posts to RecyclerView rows of three layouts, image, audio and video,
 * chosen from the source type of each post's first media document. getItemViewType picks a type
 * number, and onCreateViewHolder inflates the matching layout into one of three inner holder
 * classes. onBindViewHolder then fills that holder from the model and attaches new click listeners
 * built from the holder and the model. Each holder also has requestPage, which queues a request
 * built from a page, a type and a url on the app-wide Volley queue, and loadExperienceLikes, which
 * fetches one page of users who liked a post into a caller's list. The audio holder also keeps a
 * MediaPlayer, a Handler and a runnable that redraws playback progress.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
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

public class MyExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts and load drawables, and as the scope of every Glide load.
     */
    public Context context;


    /**
     * The caller's list itself, not a copy; it is read by position on each call, so changes show
     * once the caller notifies the adapter.
     */
    public List<MyExperienceFeedModel> feedList;

    public MyExperienceAdapter(Context context, List<MyExperienceFeedModel> feedList) {
        this.context = context;
        this.feedList = feedList;
    }

    @Override
    public int getItemViewType(int position) {
        // A post with no media list is type 0. Otherwise only the first document's source type
        // decides: "i" gives 1, "a" gives 2 and anything else gives 3. For example, a post whose
        // documents are an audio file and then an image is type 2. A non-null list must hold at
        // least one document, or get(0) throws.
        if (feedList.get(position).getMemoryDoc() != null) {
            if (feedList.get(position).getMemoryDoc().get(0).getSrcType().equals("i")) {
                return 1;
            } else if (feedList.get(position).getMemoryDoc().get(0).getSrcType().equals("a")) {
                return 2;
            } else {
                return 3;
            }
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyExperienceFeedModel currentEntity = feedList.get(position);

        // Each branch casts the holder, relying on onCreateViewHolder having built it for the same
        // type number. Type 0 matches no branch, so such a row is inflated but left unbound.
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            //Image
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            if (currentEntity != null) {
                imageViewHolder.location.setVisibility(View.GONE);

                // Listeners are replaced on every bind because holders are recycled; a listener
                // left from an earlier bind would still hold the previous row's holder and model.
                imageViewHolder.shareLayout.setOnClickListener(new SharePostImageClickListener(imageViewHolder));

                // The options button shows only on posts whose user id equals the int parsed from
                // the "id" preference, so that preference must hold a decimal integer or parseInt
                // throws. Both visibilities are set explicitly because a recycled holder keeps the
                // last row's state.
                if (currentEntity.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    imageViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    imageViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                imageViewHolder.optionsButton.setOnClickListener(new NoOpClickListener3());

                // One slider page per media document, each relative source url prefixed with the
                // same base address used for profile pictures.
                List<String> links2 = new ArrayList<>();
                for (int linkCount = 0; linkCount < currentEntity.getMemoryDoc().size(); linkCount++) {
                    links2.add("https://www.travel-app.example/" + currentEntity.getMemoryDoc().get(linkCount).getSrcUrl());
                }

                if (links2.size() != 0) {
                    SliderAdapterExample adapter;
                    // A new slider adapter is made on each bind, so the slider shows this row's
                    // links rather than those of a recycled row.
                    adapter = new SliderAdapterExample(context, links2);


                    imageViewHolder.sliderView.setSliderAdapter(adapter);

                    imageViewHolder.sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    imageViewHolder.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    imageViewHolder.sliderView.setAutoCycleDirection(2);
                    imageViewHolder.sliderView.setIndicatorSelectedColor(Color.WHITE);
                    imageViewHolder.sliderView.setIndicatorUnselectedColor(Color.GRAY);
                }

                // The same profile picture fills both the header avatar and the avatar beside the
                // comment entry, with the placeholder shown while loading.
                Glide.with(context).load("https://www.travel-app.example/" + currentEntity.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(imageViewHolder.profileImage);

                Glide.with(context).load("https://www.travel-app.example/" + currentEntity.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(imageViewHolder.commentProfileImage);

                imageViewHolder.postText.setText(currentEntity.getPostText());
                imageViewHolder.name.setText(currentEntity.getUser().getName());
                imageViewHolder.time.setText(MyUtils.convertTripDateTime(currentEntity.getTime()));

                // Counts appear as raw numbers inside fixed labels. For example, a comment count
                // of 5 gives "View All 5" and a count of 12 gives "Fligh High 12".
                imageViewHolder.viewAllCommentButton.setText("View All " + currentEntity.getCommentCount() + "");
                imageViewHolder.likes.setText("Fligh High " + currentEntity.getFlighHighCount());
                // Only a value of exactly 1 selects the first drawable; 0 or any other number
                // selects the other one.
                if (currentEntity.getIsLikedCount() == 1)
                    imageViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                else
                    imageViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));


                //CLICK LISTENER
                imageViewHolder.likeIcon.setOnClickListener(new ExperienceLikeClickListener2(imageViewHolder, currentEntity));

                // The View All button and the comment row each get their own listener class, both
                // built from this row's holder and model.
                imageViewHolder.viewAllCommentButton.setOnClickListener(new ExpAdapterCommentClickListener(imageViewHolder, currentEntity));
                imageViewHolder.commentLayout.setOnClickListener(new OpenExperienceCommentsClickListener(imageViewHolder, currentEntity));

                // The name and the likes label also receive listeners holding this holder and
                // model, so each tap acts on the post bound here, not on a recycled row's post.
                imageViewHolder.name.setOnClickListener(new ExperienceFriendProfileListener2(imageViewHolder, currentEntity));
                imageViewHolder.likes.setOnClickListener(new ShowLikesSheetClickListener2(imageViewHolder, currentEntity));

            }
        } else if (getItemViewType(position) == 3) {
            //Video
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            if (currentEntity != null) {

                videoViewHolder.location.setVisibility(View.GONE);
                // Follows the same bind steps as the image row, minus the slider, but with the
                // video row's own listener classes.
                videoViewHolder.shareLayout.setOnClickListener(new MemoryShareAudioVideoClickListener(videoViewHolder));

                if (currentEntity.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    videoViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    videoViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                videoViewHolder.optionsButton.setOnClickListener(new NoOpClickListener());

                Glide.with(context).load("https://www.travel-app.example/" + currentEntity.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(videoViewHolder.profileImage);

                Glide.with(context).load("https://www.travel-app.example/" + currentEntity.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(videoViewHolder.commentProfileImage);

                videoViewHolder.postText.setText(currentEntity.getPostText());
                videoViewHolder.name.setText(currentEntity.getUser().getName());
                videoViewHolder.time.setText(MyUtils.convertTripDateTime(currentEntity.getTime()));

                videoViewHolder.viewAllCommentButton.setText("View All " + currentEntity.getCommentCount() + "");
                videoViewHolder.likes.setText("Fligh High " + currentEntity.getFlighHighCount());
                if (currentEntity.getIsLikedCount() == 1)
                    videoViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                else
                    videoViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                //CLICK LISTENER
                videoViewHolder.likeIcon.setOnClickListener(new ExperienceLikeClickListener(videoViewHolder, currentEntity));


                videoViewHolder.viewAllCommentButton.setOnClickListener(new ExperienceCommentClickListener(videoViewHolder, currentEntity));
                videoViewHolder.commentLayout.setOnClickListener(new ExperienceCommentClickListener2(videoViewHolder, currentEntity));

                videoViewHolder.name.setOnClickListener(new ExperienceProfileClickListener(videoViewHolder, currentEntity));
                videoViewHolder.likes.setOnClickListener(new MyExperienceLikesClickListener(videoViewHolder, currentEntity));
            }
        } else if (getItemViewType(position) == 2) {
            // Audio rows bind the same header, counts and like icon, plus a third avatar on the
            // player and the playback controls.
            AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
            if (currentEntity != null) {
                audioViewHolder.location.setVisibility(View.GONE);

                audioViewHolder.shareLayout.setOnClickListener(new ExperienceShareClickListener(audioViewHolder));

                if (currentEntity.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    audioViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    audioViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                audioViewHolder.optionsButton.setOnClickListener(new NoOpClickListener2());

                Glide.with(context).load("https://www.travel-app.example/" + currentEntity.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(audioViewHolder.profileImage);
                Glide.with(context).load("https://www.travel-app.example/" + currentEntity.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(audioViewHolder.commentProfileImage);
                // A third copy of the profile picture fills the avatar shown on the player.
                Glide.with(context).load("https://www.travel-app.example/" + currentEntity.getUser().getProfile_pic_url()).placeholder(R.drawable.ic_no_profile).into(audioViewHolder.audioProfileImage);

                audioViewHolder.postText.setText(currentEntity.getPostText());
                audioViewHolder.name.setText(currentEntity.getUser().getName());
                audioViewHolder.time.setText(MyUtils.convertTripDateTime(currentEntity.getTime()));

                audioViewHolder.viewAllCommentButton.setText("View All " + currentEntity.getCommentCount() + "");
                audioViewHolder.likes.setText("Fligh High " + currentEntity.getFlighHighCount());
                if (currentEntity.getIsLikedCount() == 1)
                    audioViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                else
                    audioViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                //CLICK LISTENER
                audioViewHolder.likeIcon.setOnClickListener(new MyExperienceLikeClickListener(audioViewHolder, currentEntity));

                audioViewHolder.viewAllCommentButton.setOnClickListener(new ExperienceCommentClickListener3(audioViewHolder, currentEntity));
                audioViewHolder.commentLayout.setOnClickListener(new ExpMemoryCommentClickListener(audioViewHolder, currentEntity));


                // Play, stop, mute and loop each get their own listener. All of them take this
                // holder, which holds the mediaPlayer and handler fields, and only the play
                // listener also takes the model.
                audioViewHolder.playButton.setOnClickListener(new ExperienceAudioToggleListener(audioViewHolder, currentEntity));

                audioViewHolder.stopButton.setOnClickListener(new StopPlayingClickListener3(audioViewHolder));
                audioViewHolder.muteButton.setOnClickListener(new ExperienceAudioMuteClickListener(audioViewHolder));
                audioViewHolder.loopButton.setOnClickListener(new LoopToggleClickListener2(audioViewHolder));

                audioViewHolder.name.setOnClickListener(new FriendProfileClickListener11(audioViewHolder, currentEntity));
                audioViewHolder.likes.setOnClickListener(new MemoryLikesClickListener(audioViewHolder, currentEntity));
            }
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Types 1 and 3 get the image and video layouts, and every other type, 2 and also 0, gets
        // the audio layout. Inflating with attachToRoot false lets the RecyclerView attach the
        // view itself, as it requires.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.my_exp_image_layout, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == 3) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.my_exp_video_layout, parent, false);
            return new VideoViewHolder(view1);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.my_exp_audio_layout, parent, false);
            return new AudioViewHolder(view);
        }

    }

    @Override
    public int getItemCount() {
        return feedList.size();
    }

    /**
     * Holds one image row's views, looked up once at construction so each bind reuses them instead
     * of searching the tree again.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter, kept as a field so code that holds only the holder can still
         * reach it.
         */
        public final MyExperienceAdapter adapter = MyExperienceAdapter.this;
        public int playState = 1;
        public BottomSheetDialog bottomSheet;

        public CircularImageView profileImage, commentProfileImage;
        public TextView name, postText, time, location, likes;
        public ImageView likeIcon;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;

        public SliderView sliderView;


        /**
         * Every id must exist in my_exp_image_layout; findViewById returns null for a missing one,
         * and the first bind that uses that view then throws.
         */
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);


            name = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            time = itemView.findViewById(R.id.timeTv);

            likes = itemView.findViewById(R.id.likesTv);


            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);


            commentLayout = itemView.findViewById(R.id.commentLayout);

            sliderView = itemView.findViewById(R.id.sliderView);


            likeIcon = itemView.findViewById(R.id.likeIv);


            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);

            shareLayout = itemView.findViewById(R.id.shareLayout);

            location = itemView.findViewById(R.id.locationTv);


        }

        /**
         * Static, so the holder is passed in. The response listener keeps the holder, url and
         * page, and the error listener keeps the holder. 30 * 1000 is the initial timeout in
         * milliseconds, 30 seconds, in place of Volley's shorter default; retry count and backoff
         * multiplier keep Volley's defaults, so each retry waits longer than the last.
         */
        public static void requestPage(ImageViewHolder imageViewHolder, int page, int type, String url) {

            ExperienceLikeRequest2 request = new ExperienceLikeRequest2(
                    new ExperienceLikeResponseListener3(imageViewHolder, url, page),
                    new LikeErrorListener(imageViewHolder), type, url
            );
            //Set Retry Policy
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //Add to QUE
            MyApplication.mRequestQue.add(request);

        }

        /**
         * Fetches one page of users who liked post id. The progress bar is shown before the
         * request is queued and hidden by whichever listener runs, success or error. The response
         * listener appends to userBeans and notifies userLikesListAdapter, so the caller must pass
         * the list that this adapter displays. It changes view visibility, so it must be called on
         * the main thread.
         */
        public final void loadExperienceLikes(Context context, String id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyText, int page, UserLikesListAdapter userLikesListAdapter) {

            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            // The id and page go into the path and query. For example, id 42 and page 2 give a
            // path ending in get-experience-likes/42?page=2, and each later page adds its users to
            // the same list.
            ImageLikesRequest request = new ImageLikesRequest(
                    "https://www.travel-app.example/api/user/get-experience-likes/" + id + "?page=" + page,
                    new ImageLikesResponseListener2(progressBar, emptyText, userBeans, userLikesListAdapter),
                    new ImageLikesErrorListener2(context, progressBar)
            );

            //Set Retry Policy
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Add to QUE
            MyApplication.mRequestQue.add(request);

        }

    }

    /**
     * Holds an audio row's views plus its playback state: mediaPlayer, handler, and
     * progressUpdater, which reads the player and writes the time labels and the seek bar.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final MyExperienceAdapter adapter = MyExperienceAdapter.this;

        /**
         * Null until assigned. It must be set before progressUpdater is first posted, because the
         * runnable reschedules itself through it.
         */
        public Handler handler;

        /**
         * progressUpdater reads this on every run. Setting it to null stops the updates at the
         * next run.
         */
        public MediaPlayer mediaPlayer;
        public Boolean autoPlay = true;

        public int playState = 1;
        public BottomSheetDialog bottomSheet;


        public CircularImageView profileImage, commentProfileImage, audioProfileImage;
        public TextView name, postText, time, startTime, endTime, location, likes;
        public ImageView likeIcon;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public CircularSeekBar audioProgress;
        public FloatingActionButton optionsButton, playButton, stopButton, muteButton, loopButton;
        public LinearLayout shareLayout;


        /**
         * Along with the header views shared with other rows, this looks up the player avatar,
         * four control buttons, the circular seek bar and the start and end time labels in
         * my_exp_audio_layout.
         */
        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            audioProfileImage = itemView.findViewById(R.id.audioProfile);

            name = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            time = itemView.findViewById(R.id.timeTv);

            likes = itemView.findViewById(R.id.likesTv);


            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);


            commentLayout = itemView.findViewById(R.id.commentLayout);

            audioProgress = itemView.findViewById(R.id.audioProgress);

            playButton = itemView.findViewById(R.id.playAudio);
            stopButton = itemView.findViewById(R.id.stopAudio);
            muteButton = itemView.findViewById(R.id.muteAudio);
            loopButton = itemView.findViewById(R.id.loopAudio);


            startTime = itemView.findViewById(R.id.startTimeTextView);
            endTime = itemView.findViewById(R.id.endTimeTextView);


            likeIcon = itemView.findViewById(R.id.likeIv);


            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);

            shareLayout = itemView.findViewById(R.id.shareLayout);

            location = itemView.findViewById(R.id.locationTv);

        }

        // Updates the elapsed/remaining time and progress every 100 ms while a player is set
        public Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {

                // This null check is the loop's only stop condition; once mediaPlayer is null,
                // nothing is posted again.
                if (mediaPlayer != null) {

                    long total = mediaPlayer.getDuration();
                    long currentDuration = mediaPlayer.getCurrentPosition();
                    startTime.setText("" + DateFormat.format("mm:ss", currentDuration).toString());
                    // The end label shows remaining time, total minus current, not the full
                    // length.
                    endTime.setText("" + DateFormat.format("mm:ss", total - currentDuration).toString());
                    // Multiplies before dividing, in long arithmetic, so the percentage is not cut
                    // to zero early. For example, 30,000 ms of 120,000 ms gives 3,000,000 /
                    // 120,000 = 25, while dividing first would give 0.
                    int progress = (int) (currentDuration * 100 / total);
                    audioProgress.setProgress(progress);

                    handler.postDelayed(this, 100);
                }

            }
        };

        /**
         * Same pattern as the image holder's requestPage, built with the audio row's request,
         * response and error listener classes and the same 30-second timeout.
         */
        public static void requestPage(AudioViewHolder audioViewHolder, int page, int type, String url) {

            ExperienceLikeUnlikeRequest request = new ExperienceLikeUnlikeRequest(
                    new LikeResponseListener(audioViewHolder, url, page),
                    new ExperienceErrorListener(audioViewHolder), type, url
            );
            //Set Retry Policy
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //Add to QUE
            MyApplication.mRequestQue.add(request);

        }

        /**
         * Same flow as the image holder's version, including the shown-then-hidden progress bar
         * and the appending into userBeans, but with the audio request and listener classes.
         */
        public final void loadExperienceLikes(Context context, String id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyText, int page, UserLikesListAdapter userLikesListAdapter) {

            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            AudioLikesRequest request = new AudioLikesRequest(
                    "https://www.travel-app.example/api/user/get-experience-likes/" + id + "?page=" + page,
                    new AudioLikesResponseListener2(progressBar, emptyText, userBeans, userLikesListAdapter),
                    new AudioLikesErrorListener2(context, progressBar)
            );

            //Set Retry Policy
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Add to QUE
            MyApplication.mRequestQue.add(request);

        }

    }

    /**
     * Same views as the image row minus the slider; no player state is kept here.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final MyExperienceAdapter adapter = MyExperienceAdapter.this;
        public int playState = 1;
        public BottomSheetDialog bottomSheet;

        public CircularImageView profileImage, commentProfileImage;
        public TextView name, postText, time, location, likes;
        public ImageView likeIcon;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;


        /**
         * Every id must exist in my_exp_video_layout, or the first bind that uses the missing view
         * throws.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);

            name = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            time = itemView.findViewById(R.id.timeTv);

            likes = itemView.findViewById(R.id.likesTv);


            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);


            commentLayout = itemView.findViewById(R.id.commentLayout);

            likeIcon = itemView.findViewById(R.id.likeIv);


            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);

            shareLayout = itemView.findViewById(R.id.shareLayout);

            location = itemView.findViewById(R.id.locationTv);

        }

        /**
         * Same pattern as the other holders' requestPage, built with the video row's request and
         * listener classes.
         */
        public static void requestPage(VideoViewHolder videoViewHolder, int page, int type, String url) {

            ExperienceLikeUnlikeRequest2 request = new ExperienceLikeUnlikeRequest2(
                    new ExperienceLikeResponseListener(videoViewHolder, url, page),
                    new MyExperienceErrorListener(videoViewHolder), type, url
            );
            //Set Retry Policy
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //Add to QUE
            MyApplication.mRequestQue.add(request);

        }

        /**
         * Same flow as the image holder's version, using the video request and listener classes,
         * so the caller's list and adapter must again belong together.
         */
        public final void loadExperienceLikes(Context context, String id, ProgressBar progressBar, List<UserBean> userBeans, TextView emptyText, int page, UserLikesListAdapter userLikesListAdapter) {

            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            VideoLikesRequest request = new VideoLikesRequest(
                    "https://www.travel-app.example/api/user/get-experience-likes/" + id + "?page=" + page,
                    new VideoLikesResponseListener2(progressBar, emptyText, userBeans, userLikesListAdapter),
                    new VideoLikesErrorListener2(context, progressBar)
            );

            //Set Retry Policy
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Add to QUE
            MyApplication.mRequestQue.add(request);

        }

    }


}
