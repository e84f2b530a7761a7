/*
 * Binds a list of hangout memories to RecyclerView rows, choosing an image, video or audio row
 * from the file type of each memory's first document. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder recomputes the
 * type and casts the holder to fill in text, pictures, like state and click handlers. The three
 * holder classes keep view references and a link back to the adapter. The image holder can fetch
 * the users who liked an experience, and the audio holder carries a player and a repeating
 * progress updater. Like and like-list requests go through the app's shared Volley queue with the
 * same retry policy.
 */
package com.fenlazo.dralevio.Hangout;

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

import app.hangout.comment.MemoryLikeErrorListener;
import app.hangout.comment.MemoryLikeListener;
import app.hangout.comment.MemoryLikeRequest;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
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

public class HangoutMemoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating rows, Glide loads and drawable lookups.
     */
    public Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's list, and
     * changes show once the caller notifies the adapter.
     */
    public List<HangoutMemory> memories;
    public HangoutMemoryAdapter(Context context, List<HangoutMemory> memories) {
        this.context = context;
        this.memories = memories;
    }

    @Override
    public int getItemViewType(int i) {
        int viewType=0;
        if (memories.get(i).getHangoutMemoryDocsList()!=null){
            memories.get(i).getHangoutMemoryDocsList().size();
            if (memories.get(i).getHangoutMemoryDocsList().size()>0){
                if (memories.get(i).getHangoutMemoryDocsList().get(0).getFile_type().equals("i")) {
                    viewType = 1;
                } else if (memories.get(i).getHangoutMemoryDocsList().get(0).getFile_type().equals("a")) {
                    viewType = 2;
                } else {
                    viewType = 3;
                }
            }

        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HangoutMemory memory = memories.get(position);
        // Recomputed from the list; each cast below assumes it matches the type onCreateViewHolder
        // was given for this holder, otherwise the cast throws ClassCastException.
        int viewType = getItemViewType(position);

        // Type 0 is bound through the audio branch, since onCreateViewHolder inflates the audio
        // layout for it. Its playback and share controls are hidden.
        if (viewType == 1) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;

            if (memory != null) {
                holder.locationText.setVisibility(View.GONE);
                // Handlers are built on every bind from the current holder and memory, replacing
                // the ones left by the item the holder showed before.
                holder.shareLayout.setOnClickListener(new SharePostImageListener(holder));

                // Both ids are parsed to int before comparing, so "007" and "7" count as the same
                // user, and the options button shows only on the viewer's own memories. Visibility
                // is set in both branches because a recycled holder keeps the last item's state.
                if (Integer.parseInt(memory.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    holder.optionsButton.setVisibility(View.GONE);
                } else {
                    holder.optionsButton.setVisibility(View.VISIBLE);
                }

                holder.optionsButton.setOnClickListener(new ImageHangoutOptionsClickListener(holder));

                ArrayList<String> images = new ArrayList<>();
                // Every document becomes a slide, not only the first; each one's file path is
                // appended to the server base URL.
                for (int index = 0; index < memory.getHangoutMemoryDocsList().size(); index++) {
                    images.add("https://www.journeys.example/"+memory.getHangoutMemoryDocsList().get(index).getFile());
                }

                if (images.size()!=0){
                    // A new slider adapter is made on every bind, so a recycled holder shows this
                    // memory's images and not the previous item's.
                    SliderAdapterExample adapter = new SliderAdapterExample(context, images);

                    holder.sliderView.setSliderAdapter(adapter);

                    holder.sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    holder.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    holder.sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                    holder.sliderView.setIndicatorSelectedColor(Color.WHITE);
                    holder.sliderView.setIndicatorUnselectedColor(Color.GRAY);
                }


                // The same poster picture fills the header avatar and the comment-row avatar; the
                // placeholder shows until Glide finishes loading.
                Glide.with(context).load("https://www.journeys.example/" + memory.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
                Glide.with(context).load("https://www.journeys.example/" + memory.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.commentProfileImage);

                holder.postText.setText(memory.getPost_text());
                holder.nameText.setText(memory.getUserBean().getName());
                holder.timeText.setText(MyUtils.convertTripDateTime(memory.getTime()));

                holder.likesText.setText("Fligh High " + memory.getLikes_count());

                // The icon depends only on whether the current user's own like count is above
                // zero; the total in likesText is set separately.
                if (memory.getMy_like_count() > 0) {
                    holder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    holder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                holder.likeImage.setOnClickListener(new ImageLikeToggleListener(holder, memory));

                holder.viewAllCommentsButton.setOnClickListener(new OpenImageCommentListener(holder, memory));
                holder.commentLayout.setOnClickListener(new OpenImageCommentSecondaryListener(holder, memory));
                holder.nameText.setOnClickListener(new ImageFriendProfileClickListener(holder, memory));


                holder.likesText.setOnClickListener(new LikesListClickListener(holder, memory));



            }
        }

        else if(viewType==3){

            // Video rows get the same header, text, like and comment wiring as image rows, but no
            // slider and no media controls.
            VideoViewHolder holder = (VideoViewHolder) viewHolder;

            if (memory != null) {

                holder.locationText.setVisibility(View.GONE);
                holder.shareLayout.setOnClickListener(new HangoutShareListener(holder));

                if (Integer.parseInt(memory.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                    holder.optionsButton.setVisibility(View.GONE);
                } else {
                    holder.optionsButton.setVisibility(View.VISIBLE);
                }

                holder.optionsButton.setOnClickListener(new HangoutOptionsClickListener2(holder));

                Glide.with(context).load("https://www.journeys.example/" + memory.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
                Glide.with(context).load("https://www.journeys.example/" + memory.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.commentProfileImage);

                holder.postText.setText(memory.getPost_text());
                holder.nameText.setText(memory.getUserBean().getName());
                holder.timeText.setText(MyUtils.convertTripDateTime(memory.getTime()));

                holder.likesText.setText("Fligh High " + memory.getLikes_count());

                if (memory.getMy_like_count() > 0) {
                    holder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    holder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }

                holder.likeImage.setOnClickListener(new HangoutLikeClickListener(holder, memory));

                holder.viewAllCommentsButton.setOnClickListener(new HangoutCommentClickListener(holder, memory));
                holder.commentLayout.setOnClickListener(new HangoutCommentButtonListener(holder, memory));
                holder.nameText.setOnClickListener(new HangoutUserProfileListener(holder, memory));

                }
             }
             else if (viewType==2 || viewType==0){

               // This cast holds because onCreateViewHolder's else branch builds an
               // AudioViewHolder for every type other than 1 and 3.
               AudioViewHolder holder = (AudioViewHolder) viewHolder;

                if (memory != null) {
                    holder.locationText.setVisibility(View.GONE);
                    holder.shareLayout.setOnClickListener(new SharePostAudioListener(holder));

                    if (Integer.parseInt(memory.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        holder.optionsButton.setVisibility(View.GONE);
                    } else {
                        holder.optionsButton.setVisibility(View.VISIBLE);
                    }

                    holder.optionsButton.setOnClickListener(new HangoutOptionsClickListener(holder));

                    Glide.with(context).load("https://www.journeys.example/" + memory.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
                    Glide.with(context).load("https://www.journeys.example/" + memory.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.commentProfileImage);
                    // Audio rows show the poster picture a third time, in the audioProfile view.
                    Glide.with(context).load("https://www.journeys.example/" + memory.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.audioProfileImage);

                    holder.postText.setText(memory.getPost_text());
                    holder.nameText.setText(memory.getUserBean().getName());
                    holder.timeText.setText(MyUtils.convertTripDateTime(memory.getTime()));
                    holder.likesText.setText("Fligh High " + memory.getLikes_count());

                    if (memory.getMy_like_count() > 0) {
                        holder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        holder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    holder.likeImage.setOnClickListener(new LikeToggleListener(holder, memory));

                    holder.viewAllCommentsButton.setOnClickListener(new OpenCommentListener(holder, memory));
                    holder.commentLayout.setOnClickListener(new OpenCommentSecondaryListener(holder, memory));

                    // Type 2 shows the playback controls, the progress ring and the share layout,
                    // while type 0 hides all of them. Both values are applied on every bind, so a
                    // reused holder does not keep the other type's visibility.
                    int audioVisibility = viewType == 2 ? View.VISIBLE : View.GONE;
                    holder.playAudioButton.setVisibility(audioVisibility);
                    holder.stopAudioButton.setVisibility(audioVisibility);
                    holder.muteAudioButton.setVisibility(audioVisibility);
                    holder.loopAudioButton.setVisibility(audioVisibility);
                    holder.audioProgress.setVisibility(audioVisibility);
                    holder.shareLayout.setVisibility(audioVisibility);

                    // Handlers are attached even when the controls are hidden; a GONE view
                    // receives no taps, so on type 0 rows they stay inactive.
                    holder.playAudioButton.setOnClickListener(new AudioPlayToggleListener(holder, memory));

                    holder.stopAudioButton.setOnClickListener(new AudioStopListener(holder));
                    holder.muteAudioButton.setOnClickListener(new AudioMuteToggleListener(holder));
                    holder.loopAudioButton.setOnClickListener(new AudioLoopToggleListener(holder));
                    holder.nameText.setOnClickListener(new FriendProfileClickListener(holder, memory));
                }
             }
        }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Types 1 and 3 get their own layouts; 0, 2 and any other value fall through to the audio
        // layout and holder.
        if (i==1) {
            // attachToRoot is false because RecyclerView adds the row itself, while the parent
            // still supplies the layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.my_exp_image_layout2, viewGroup, false);
            return new ImageViewHolder(view);

        } else if(i==3){
            View view = LayoutInflater.from(context).inflate(R.layout.my_exp_video_layout, viewGroup, false);
            return new VideoViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.my_exp_audio_layout, viewGroup, false);
            return new AudioViewHolder(view);
        }

    }



    @Override
    public int getItemCount() {
        return memories.size();
    }


    /**
     * Builds a like request for one memory and passes the adapter into the request and into both
     * listeners. The action string and counter are given to both the request and the response
     * listener, so the listener sees the same values the request was built with. The request then
     * goes on the app-wide Volley queue.
     */
    public static void enqueueLikeRequest(HangoutMemoryAdapter memoryLikeListener, int likesCounter, int memoryId, String memoryLikedAction) {
        MemoryLikeRequest memoryLikeRequest = new MemoryLikeRequest(
                memoryLikeListener,
                new MemoryLikeListener(memoryLikeListener, memoryLikedAction, likesCounter),
                new MemoryLikeErrorListener(memoryLikeListener),
                memoryId, memoryLikedAction, likesCounter
        );

        // The timeout is 30 s with one retry; a backoff multiplier of 1.0 makes Volley double the
        // timeout on the retry, so a stalled request waits 30 s and then 60 s before failing.
        memoryLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        MyApplication.mRequestQue.add(memoryLikeRequest);

    }


    /**
     * Holds the views of a video row: the same header, text, comment, like and share views as the
     * image holder, without a slider.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only the holder reach the enclosing adapter, such as its context
         * and memories list.
         */
        public final HangoutMemoryAdapter adapter = HangoutMemoryAdapter.this;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, postText, timeText, likesText,locationText;
        public MaterialButton viewAllCommentsButton;
        public ImageView likeImage;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;


        public VideoViewHolder(@NonNull View v) {
            super(v);

            // findViewById returns null for ids missing from the inflated layout, so each holder
            // has to be paired with the layout onCreateViewHolder inflates for its type.
            profileImage = v.findViewById(R.id.profileIv);
            commentProfileImage = v.findViewById(R.id.commentProfileIv);
            nameText = v.findViewById(R.id.nameTv);
            postText = v.findViewById(R.id.postTv);
            timeText = v.findViewById(R.id.timeTv);
            likesText = v.findViewById(R.id.likesTv);
            viewAllCommentsButton = v.findViewById(R.id.viewAllCommentButton);
            commentLayout = v.findViewById(R.id.commentLayout);
            likeImage = v.findViewById(R.id.likeIv);
            optionsButton = v.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = v.findViewById(R.id.shareLayout);
            locationText = v.findViewById(R.id.locationTv);
        }

    }



    /**
     * Holds the views of an image row, including the slider, and provides the likes-list loader.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final HangoutMemoryAdapter adapter = HangoutMemoryAdapter.this;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, postText, timeText, likesText,locationText;
        public MaterialButton viewAllCommentsButton;
        public ImageView likeImage;
        public RelativeLayout commentLayout;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        public SliderView sliderView;
        public int sliderMode = 1;

        public BottomSheetDialog bottomSheet;

        public ImageViewHolder(@NonNull View v) {
            super(v);

            profileImage = v.findViewById(R.id.profileIv);
            commentProfileImage = v.findViewById(R.id.commentProfileIv);
            nameText = v.findViewById(R.id.nameTv);
            postText = v.findViewById(R.id.postTv);
            timeText = v.findViewById(R.id.timeTv);
            likesText = v.findViewById(R.id.likesTv);
            viewAllCommentsButton = v.findViewById(R.id.viewAllCommentButton);
            commentLayout = v.findViewById(R.id.commentLayout);
            sliderView = v.findViewById(R.id.sliderView);
            likeImage = v.findViewById(R.id.likeIv);
            optionsButton=v.findViewById(R.id.optionsFloatingActionButton);
            shareLayout=v.findViewById(R.id.shareLayout);
            locationText=v.findViewById(R.id.locationTv);

        }

        /**
         * Fetches one page of the users who liked experienceId. It shows the progress bar, then
         * queues an authenticated GET whose response listener appends to users and refreshes the
         * given adapter, and whose error listener hides the bar. The adapter parameter is the
         * likes-list adapter and shadows this holder's adapter field. Calling with page 1, 2, 3 in
         * turn builds all the pages up in users, since the response listener never clears it.
         */
        public final void loadExperienceLikes(Context e,String experienceId, ProgressBar progressBar, List<UserBean> users, TextView log, int page, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(e);

            progressBar.setVisibility(View.VISIBLE);

            AuthenticatedStringRequest authenticatedStringRequest = new AuthenticatedStringRequest(
                    "https://www.journeys.example/api/user/get-experience-likes/" + experienceId + "?page=" + page,
                    new ExperienceLikesResponseListener(progressBar, log,users,adapter),
                    new ExperienceLikesErrorListener(e,progressBar));

            // Same retry policy as like requests: 30 s, then 60 s on the single retry.
            authenticatedStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            MyApplication.mRequestQue.add(authenticatedStringRequest);
        }
    }


    /**
     * Holds the audio row's views plus playback state: a MediaPlayer, a loop flag that starts as
     * true, and a Handler that drives the progress updater.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final HangoutMemoryAdapter adapter = HangoutMemoryAdapter.this;
        public CircularImageView profileImage, commentProfileImage, audioProfileImage;
        public TextView nameText, postText, timeText,likesText,locationText;
        public MaterialButton viewAllCommentsButton;
        public ImageView likeImage;
        public CircularSeekBar audioProgress;
        public RelativeLayout commentLayout;
        public FloatingActionButton playAudioButton, stopAudioButton, muteAudioButton, loopAudioButton, optionsButton;
        public LinearLayout shareLayout;
        public TextView startTimeText, endTimeText;
        /**
         * Polled by progressRunnable; while it is null, the updater does nothing and does not post
         * itself again.
         */
        public MediaPlayer player;
        public Boolean loopFlag = true;
        /**
         * Posts progressRunnable again every 100 ms, so it must be non-null whenever the runnable
         * runs with a player set.
         */
        public Handler handler;

        public AudioViewHolder(@NonNull View v) {
            super(v);

            profileImage = v.findViewById(R.id.profileIv);
            commentProfileImage = v.findViewById(R.id.commentProfileIv);
            audioProfileImage = v.findViewById(R.id.audioProfile);
            nameText = v.findViewById(R.id.nameTv);
            postText = v.findViewById(R.id.postTv);
            timeText = v.findViewById(R.id.timeTv);
            likesText = v.findViewById(R.id.likesTv);
            viewAllCommentsButton = v.findViewById(R.id.viewAllCommentButton);
            commentLayout = v.findViewById(R.id.commentLayout);
            likeImage = v.findViewById(R.id.likeIv);
            audioProgress = v.findViewById(R.id.audioProgress);
            playAudioButton = v.findViewById(R.id.playAudio);
            stopAudioButton = v.findViewById(R.id.stopAudio);
            muteAudioButton = v.findViewById(R.id.muteAudio);
            loopAudioButton = v.findViewById(R.id.loopAudio);
            startTimeText = v.findViewById(R.id.startTimeTextView);
            endTimeText = v.findViewById(R.id.endTimeTextView);
            optionsButton=v.findViewById(R.id.optionsFloatingActionButton);
            shareLayout=v.findViewById(R.id.shareLayout);
            locationText=v.findViewById(R.id.locationTv);
        }

        // Updates the elapsed/remaining time and the progress bar every 100 ms while a player exists
        public Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    final long TotalDurationTime = player.getDuration();
                    final long CurrentPositionTime = player.getCurrentPosition();
                    startTimeText.setText("" + DateFormat.format("mm:ss", CurrentPositionTime).toString());
                    // The end text shows the remaining time, the duration minus the current
                    // position, not the total length.
                    endTimeText.setText("" + DateFormat.format("mm:ss", TotalDurationTime - CurrentPositionTime).toString());
                    // Multiplying before dividing keeps integer precision: at 30000 ms into a
                    // 120000 ms track, 3000000 / 120000 gives 25, whereas 30000 / 120000 would
                    // already be 0.
                    int progress = (int) ((CurrentPositionTime * 100) / TotalDurationTime);
                    audioProgress.setProgress(progress);
                    // The runnable posts itself again only inside the null check, so the loop ends
                    // on the first run that finds player null.
                    handler.postDelayed(this, 100);
                }
            }
        };
    }


}
