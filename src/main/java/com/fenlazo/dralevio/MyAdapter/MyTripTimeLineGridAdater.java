/*
 * Feeds a RecyclerView of trip memories, choosing one of three card layouts from the file type of
 * each memory's first document and filling the card with the poster's details, counts, like state
 * and click listeners. getItemViewType maps that file type to a code, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder recomputes the code to pick its binding branch and
 * cast, so the three must stay in step. Each inner holder looks up its views once, keeps a
 * reference to this adapter, and offers a static sendRequest that queues a request built from a
 * memory id, list position and HTTP method, plus a fetchLikes that loads one page of likers into a
 * caller-owned list through the Volley queue held by MyApplication. The audio holder also drives
 * its time labels and seek bar from a MediaPlayer through a self-reposting Runnable.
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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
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

import app.network.ProfilePicLoader;
import app.network.TripMemoryBinder;
import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Holds no view state beyond the context and the list; holders read both back through their
 * adapter field. The list is read by position on every call, so a caller that changes it must
 * notify this adapter.
 */
public class MyTripTimeLineGridAdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Indexed directly by adapter position, and also passed whole to each image card's slider
     * adapter.
     */
    public List<TripMemoryBean> memories;

    /**
     * Keeps the caller's list reference, not a copy, so later changes to it are seen on the next
     * bind.
     */
    public MyTripTimeLineGridAdater(Context context, List<TripMemoryBean> memories) {
        this.context=context;
        this.memories=memories;
    }

    @Override
    public int getItemCount() {
        memories.size();
        // Every entry counts as a row, including memories whose doc list is null, whose card is
        // inflated but left unbound.
        return memories.size();
    }

    /**
     * Only the first document's file type decides the code; later documents do not affect the
     * choice. A null doc list gives 0, while a non-null list must hold at least one entry because
     * get(0) is read, and its file type must be non-null for the string switch.
     */
    @Override
    public int getItemViewType(int position) {

        int res;

        res=0;

        //Return 2 if It is an Image Status
        //Return 3 if It is a Video Status
        //Return 4 if It is an Audio Status
        //Return 0 otherwise
        if(memories.get(position).getMemoryDocBeanList()!=null){

            // For example a first document of type "v" yields 3, while a type such as "pdf"
            // matches no case and leaves 0.
            String mType=memories.get(position).getMemoryDocBeanList().get(0).getFile_type();

                switch (mType){
                    case "i":res=2;
                        break;
                    case "v":res=3;
                        break;
                    case "a":res=4;
                        break;
                }


        }


        return res;
    }

    /**
     * Only 2 and 3 get their own layouts; 4 and 0 both reach the final branch, so a memory with no
     * documents or an unrecognised first file type still gets an AudioViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // Passing the parent with attachToRoot false gives the layout its parent's
            // LayoutParams while leaving attachment to the RecyclerView.
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent,false));
        } else if(viewType == 3){
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent,false));
        }else{
            return new AudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent,false));
        }
    }

    /**
     * Recomputes the view-type code for each branch instead of reading it from the holder, so each
     * cast relies on getItemViewType returning the same code it gave when this holder was created.
     * Every bind creates fresh listener objects that capture holder2 and this position's memory.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Captured by the listeners below, which keep this same object even if the list is later
        // reordered.
        TripMemoryBean currentMemory = memories.get(position);

        if (getItemViewType(position) == 2) {
            // A null doc list binds nothing and leaves the inflated layout as it is. Otherwise the
            // holder is marked non-recyclable, which keeps RecyclerView from putting it into its
            // recycled pool for reuse at another position.
            if (currentMemory.getMemoryDocBeanList()!=null) {

                // Setting holder to non-recyclable
                holder.setIsRecyclable(false);

                ImageViewHolder holder2 = (ImageViewHolder) holder;

                // Hidden at the start of each bind regardless of its previous state.
                holder2.contentLayout.setVisibility(View.GONE);

                holder2.shareLayout.setOnClickListener(new SharePostClickListener2(holder2));

                // The options button shows only when the memory's user id equals the "id" key from
                // the app's shared preferences; its listener is attached either way, and a GONE
                // button receives no taps.
                if(!currentMemory.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))){
                    holder2.optionsButton.setVisibility(View.GONE);
                }else{
                    holder2.optionsButton.setVisibility(View.VISIBLE);
                }

                holder2.optionsButton.setOnClickListener(new GridMemoryOptionsClickListener2(holder2));

                // One URL per document, in doc-list order, each formed by putting the site base
                // prefix in front of the stored file path, so a file "trips/1.jpg" becomes the
                // base followed by "trips/1.jpg".
                ArrayList<String> sliderImageList = new ArrayList<String>();

                for (int i = 0; i < currentMemory.getMemoryDocBeanList().size(); i++) {
                    String mediaSource = "https://www.journeys.example/" + currentMemory.getMemoryDocBeanList().get(i).getFile();
                    sliderImageList.add(mediaSource);
                }

                // Create the slider adapter
                SliderAdapterExample adapter = new SliderAdapterExample(context, sliderImageList, memories,"grid");

                // The slider adapter receives the URL list, the whole memories list and the "grid"
                // string; the indicator and transform settings that follow are reapplied on every
                // bind.
                holder2.imageSlider.setSliderAdapter(adapter);

                holder2.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                holder2.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                holder2.imageSlider.setAutoCycleDirection(2);

                holder2.imageSlider.setIndicatorSelectedColor(Color.WHITE);
                holder2.imageSlider.setIndicatorUnselectedColor(Color.GRAY);

                ((RequestBuilder) ProfilePicLoader.loadProfilePic(currentMemory, new StringBuilder("https://www.journeys.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(holder2.profileImage);

                ((RequestBuilder) ProfilePicLoader.loadProfilePic(currentMemory, new StringBuilder("https://www.journeys.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(holder2.commentProfileImage);

                // Showing the people who liked the post
                holder2.likesText.setOnClickListener(new ShowLikesClickListener2(holder2, currentMemory));

                //Shows Location
                holder2.locationText.setText(currentMemory.getLocation());

                //Shows Text Accompanying the post
                holder2.postText.setText(currentMemory.getPost_text());

                // Shows the name of the user who posted the content
                TripMemoryBinder.bindUserName(currentMemory, holder2.nameText);

                // The profile picture above is requested twice through separate ProfilePicLoader
                // calls, one into the header image and one into the comment row, each with
                // ic_no_profile passed in. The name tap listener captures the same memory as the
                // others.
                holder2.nameText.setOnClickListener(new TripMemoryProfileClickListener(holder2, currentMemory));

                //Shows time of the post
                holder2.timeText.setText(MyUtils.convertTripDateTime(currentMemory.getTime()));

                // Shows the Number of Comments Present on a Post
                holder2.viewAllCommentButton.setText("View All " + currentMemory.getComment_count() + "");

                //Shows the How many people liked a specific post
                holder2.likesText.setText("Fligh High " + currentMemory.getFligh_high_count());

                // Show whether the user has liked the post or not
                if (currentMemory.getIs_liked_count().equals("1")) {
                    // Only the exact string "1" selects the full bulb; "0", "2" or any other value
                    // shows the empty one, and a null value would throw on equals.
                    holder2.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                } else {
                    holder2.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }

                // Listen for clicks on the like button
                holder2.likeImage.setOnClickListener(new ToggleLikeTimelineClickListener(holder2, currentMemory));

                // Open Comments Section
                holder2.commentLayout.setOnClickListener(new GridMemoryCommentListener(holder2, currentMemory));

                //Open Comments Section
                holder2.viewAllCommentButton.setOnClickListener(new TripMemoryCommentClickListener5(holder2, currentMemory));

            }

        } else if (getItemViewType(position) == 3) {

            // Same null guard and non-recyclable marking as the image branch, but with no slider
            // and with video-specific listener classes.
            if (currentMemory.getMemoryDocBeanList()!=null) {

                // Setting holder to non-recyclable
                holder.setIsRecyclable(false);

                VideoViewHolder holder2 = (VideoViewHolder) holder;

                holder2.contentLayout.setVisibility(View.GONE);

                // Set visible on every bind, so any earlier visibility of the button is reset
                // here.
                holder2.viewMemoryButton.setVisibility(View.VISIBLE);

                holder2.viewMemoryButton.setOnClickListener(new MemoryGridClickListener2(holder2));

                holder2.shareLayout.setOnClickListener(new ShareTripClickListener8(holder2));

                // Same owner check as the image card: visible only when the poster's id matches
                // the stored "id".
                if(!currentMemory.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))){
                    holder2.optionsButton.setVisibility(View.GONE);
                }else{
                    holder2.optionsButton.setVisibility(View.VISIBLE);
                }

                holder2.optionsButton.setOnClickListener(new MemoryOptionsClickListener12(holder2));

                ((RequestBuilder) ProfilePicLoader.loadProfilePic(currentMemory, new StringBuilder("https://www.journeys.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(holder2.profileImage);

                ((RequestBuilder) ProfilePicLoader.loadProfilePic(currentMemory, new StringBuilder("https://www.journeys.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(holder2.commentProfileImage);

                // Showing the people who liked the post
                holder2.likesText.setOnClickListener(new TripTimeLineGridLikesClickListener(holder2, currentMemory));

                //Shows Location
                holder2.locationText.setText(currentMemory.getLocation());

                //Shows Text Accompanying the post
                holder2.postText.setText(currentMemory.getPost_text());

                // Shows the name of the user who posted the content
                TripMemoryBinder.bindUserName(currentMemory, holder2.nameText);

                holder2.nameText.setOnClickListener(new TripGridFriendProfileClickListener(holder2, currentMemory));

                //Shows time of the post
                holder2.timeText.setText(MyUtils.convertTripDateTime(currentMemory.getTime()));

                // Shows the Number of Comments Present on a Post
                holder2.viewAllCommentButton.setText("View All " + currentMemory.getComment_count() + "");

                //Shows the How many people liked a specific post
                holder2.likesText.setText("Fligh High " + currentMemory.getFligh_high_count());

                // Show whether the user has liked the post or not
                if (currentMemory.getIs_liked_count().equals("1")) {
                    // Same rule as the image card: only "1" gives the full bulb.
                    holder2.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                } else {
                    holder2.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }

                // Listen for clicks on the like button
                holder2.likeImage.setOnClickListener(new TimelineGridLikeToggleListener(holder2, currentMemory));

                // Open Comments Section
                holder2.commentLayout.setOnClickListener(new TripMemoryCommentClickListener(holder2, currentMemory));

                //Open Comments Section
                holder2.viewAllCommentButton.setOnClickListener(new MemoryCommentClickListener(holder2, currentMemory));

            }

        }else{
            // Reached for code 4 and also for code 0: a null doc list binds nothing here, while a
            // non-null list whose first type matched no case is bound as audio.
            if (currentMemory.getMemoryDocBeanList()!=null) {

                // Setting holder to non-recyclable
                holder.setIsRecyclable(false);

                AudioViewHolder holder2 = (AudioViewHolder) holder;

                holder2.contentLayout.setVisibility(View.GONE);

                // Unlike the other two cards, the whole memoryLayout gets a tap listener here,
                // using the field only the audio holder keeps.
                holder2.memoryLayout.setOnClickListener(new TimelineGridClickListener(holder2));

                holder2.shareLayout.setOnClickListener(new SharePostClickListener(holder2));

                if(!currentMemory.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))){
                    holder2.optionsButton.setVisibility(View.GONE);
                }else{
                    holder2.optionsButton.setVisibility(View.VISIBLE);
                }

                // The options listener and the play, stop, mute and repeat listeners attached next
                // all receive this holder, which owns the mediaPlayer, handler, autoPlay and
                // repeatMode fields.
                holder2.optionsButton.setOnClickListener(new MemoryOptionsClickListener(holder2));

                ((RequestBuilder) ProfilePicLoader.loadProfilePic(currentMemory, new StringBuilder("https://www.journeys.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(holder2.profileImage);

                ((RequestBuilder) ProfilePicLoader.loadProfilePic(currentMemory, new StringBuilder("https://www.journeys.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(holder2.commentProfileImage);

                //Play Audio
                holder2.playAudioButton.setOnClickListener(new MemoryAudioPlayClickListener(holder2, currentMemory));

                // Showing the people who liked the post
                holder2.likesText.setOnClickListener(new GridTripLikesSheetClickListener(holder2, currentMemory));

                //Stops Playing audio
                holder2.stopAudioButton.setOnClickListener(new StopPlayingClickListener(holder2));

                //Mute Or Unmute the Audio
                holder2.muteAudioButton.setOnClickListener(new VideoMuteClickListener(holder2));

                // Loop Or Unloop the audio
                holder2.repeatAudioButton.setOnClickListener(new LoopToggleClickListener5(holder2));

                //Shows Location
                holder2.locationText.setText(currentMemory.getLocation());

                //Shows Text Accompanying the post
                holder2.postText.setText(currentMemory.getPost_text());

                // Shows the name of the user who posted the content
                TripMemoryBinder.bindUserName(currentMemory, holder2.nameText);

                holder2.nameText.setOnClickListener(new OpenTripMemberProfileClickListener(holder2, currentMemory));

                //Shows time of the post
                holder2.timeText.setText(MyUtils.convertTripDateTime(currentMemory.getTime()));

                // Shows the Number of Comments Present on a Post
                holder2.viewAllCommentButton.setText("View All " + currentMemory.getComment_count() + "");

                //Shows the How many people liked a specific post
                holder2.likesText.setText("Fligh High " + currentMemory.getFligh_high_count());

                // Show whether the user has liked the post or not
                if (currentMemory.getIs_liked_count().equals("1")) {
                    // Only the exact string "1" shows the full bulb here too.
                    holder2.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                } else {
                    holder2.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }

                // Listen for clicks on the like button
                holder2.likeImage.setOnClickListener(new GridTripLikeToggleListener(holder2, currentMemory));

                // Open Comments Section
                holder2.commentLayout.setOnClickListener(new MemoryCommentClickListener7(holder2, currentMemory));

                //Open Comments Section
                holder2.viewAllCommentButton.setOnClickListener(new CommentsClickListener2(holder2, currentMemory));

            }
        }

    }


    /**
     * Holds an image card's views, found once in the constructor, plus per-card state: a likes
     * page counter starting at 1 and an optionsSheet field that starts null.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Captures the enclosing adapter so code that only has the holder can reach its context
         * and memories list.
         */
        public final MyTripTimeLineGridAdater adapter = MyTripTimeLineGridAdater.this;

        public BottomSheetDialog optionsSheet;
        /**
         * Starts at 1 for each new holder; fetchLikes takes its page as a parameter and neither
         * reads nor advances this field.
         */
        public int likesPage = 1;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, timeText, likesText, locationText, postText;
        public ImageView likeImage;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public SliderView imageSlider;
        public FloatingActionButton optionsButton;

        public LinearLayout shareLayout,contentLayout;

        /**
         * Looks up every view once, so binding only sets content and listeners; an id missing from
         * the layout leaves its field null.
         */
        public ImageViewHolder(@NonNull View itemView) {

            super(itemView);

            imageSlider=itemView.findViewById(R.id.sliderView);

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

            likeImage = itemView.findViewById(R.id.likeIv);

            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);


            shareLayout = itemView.findViewById(R.id.shareLayout);

            contentLayout = itemView.findViewById(R.id.layout);

            MaterialButton viewMemoryButton = itemView.findViewById(R.id.viewMemoryButton);

            LinearLayout main=itemView.findViewById(R.id.main);


        }

        /**
         * Static, so the target holder is passed in. The response listener gets the holder, memory
         * id and list position, the error listener gets the holder, and method goes straight to
         * the request.
         */
        public static void sendRequest(ImageViewHolder holder, int memoryPosition, int method, String memoryId) {

            MemoryLikeUnlikeRequest2 request = new MemoryLikeUnlikeRequest2(
                    new LikeUnlikeResponseListener(holder, memoryId, memoryPosition),
                    new TimelineErrorListener(holder), method, memoryId);

            // Volley waits 30000 ms on the first attempt and allows one retry; with multiplier 1.0
            // the retry's timeout grows to 30000 + 30000 × 1.0 = 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            // Added to the application-wide queue, which sends it asynchronously, so this method
            // returns at once.
            MyApplication.mRequestQue.add(request);
        }

        /**
         * The likesPage parameter shadows the holder field of the same name, and only the
         * parameter reaches the URL. The caller owns users and the adapter; ImageLikesListener2
         * appends parsed likers to that list and notifies the adapter.
         */
        public final void fetchLikes(Context context, String memoryId, ProgressBar likesProgressBar, List<UserBean> users, TextView emptyView, int likesPage, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            // Shown before queuing; ImageLikesListener2 hides it when a response arrives, and on
            // failure hiding it is up to the error listener passed alongside.
            likesProgressBar.setVisibility(View.VISIBLE);

            // For memory id 57 and page 2 the path ends in get-memory-likes/57?page=2; the id is
            // inserted as is.
            String uri = "https://www.journeys.example/api/user/get-memory-likes/" + memoryId + "?page=" + likesPage;
            ImageLikesRequest request = new ImageLikesRequest(uri, new ImageLikesListener2(likesProgressBar, emptyView, users, adapter), new ImageLikesErrorListener5(context, likesProgressBar));
            // Same 30000 ms, one-retry policy as sendRequest.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(request);
        }

    }



    /**
     * Holds a video card's views like the image holder, without the slider and with
     * viewMemoryButton kept as a field; its like and likes-list requests use the video request and
     * listener classes.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {

        public final MyTripTimeLineGridAdater adapter = MyTripTimeLineGridAdater.this;

        public BottomSheetDialog optionsSheet;
        /**
         * Starts at 1 for each holder; fetchLikes below takes its page as a parameter instead of
         * reading this field.
         */
        public int likesPage = 1;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, timeText, likesText, locationText, postText;
        public ImageView likeImage;
        public MaterialButton viewAllCommentButton,viewMemoryButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout,contentLayout;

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

            likeImage = itemView.findViewById(R.id.likeIv);

            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);

            shareLayout = itemView.findViewById(R.id.shareLayout);

            contentLayout = itemView.findViewById(R.id.layout);

            viewMemoryButton = itemView.findViewById(R.id.viewMemoryButton);

        }

        /**
         * Static like the image version: the holder, memory id and position go to the response
         * listener, the holder to the error listener.
         */
        public static void sendRequest(VideoViewHolder holder, int memoryPosition, int method, String memoryId) {

            MemoryLikeRequest2 request = new MemoryLikeRequest2(
                    new LikeTripResponseListener2(holder, memoryId, memoryPosition),
                    new TripTimeLineVolleyErrorListener(holder), method, memoryId);

            // One retry, first timeout 30000 ms, growing to 60000 ms on the retry.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            MyApplication.mRequestQue.add(request);
        }

        /**
         * As in the image holder, the likesPage parameter, not the field, reaches the URL, and
         * VideoLikesListener2 fills the caller's users list.
         */
        public final void fetchLikes(Context context, String memoryId, ProgressBar likesProgressBar, List<UserBean> users, TextView emptyView, int likesPage, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            likesProgressBar.setVisibility(View.VISIBLE);

            // Same likes endpoint as the other holders; only the request and listener classes
            // differ.
            String uri = "https://www.journeys.example/api/user/get-memory-likes/" + memoryId + "?page=" + likesPage;
            VideoLikesRequest request = new VideoLikesRequest(uri, new VideoLikesListener2(likesProgressBar, emptyView, users, adapter), new VideoLikesErrorListener5(context, likesProgressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(request);
        }

    }

    /**
     * Holds an audio card's views plus playback state: mediaPlayer and handler start null and are
     * not assigned in this class, autoPlay starts true and repeatMode starts at 1.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder {

        public final MyTripTimeLineGridAdater adapter = MyTripTimeLineGridAdater.this;

        /**
         * Must be non-null whenever progressUpdateRunnable runs with a player set, because the
         * runnable re-posts itself through it.
         */
        public Handler handler;
        public LinearLayout memoryLayout;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, timeText, likesText, locationText, postText;
        public ImageView likeImage;
        /**
         * Polled by progressUpdateRunnable; setting it back to null ends the update loop at its
         * next tick.
         */
        public MediaPlayer mediaPlayer;
        public FloatingActionButton playAudioButton, stopAudioButton, muteAudioButton, repeatAudioButton;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public CircularSeekBar audioProgressBar;
        public TextView startTimeText, totalTimeText;
        public Boolean autoPlay = true;
        public FloatingActionButton optionsButton;

        public LinearLayout shareLayout,contentLayout;

        public BottomSheetDialog optionsSheet;

        public AudioViewHolder(@NonNull View itemView) {

            super(itemView);

            memoryLayout = itemView.findViewById(R.id.memoryLayout);

            profileImage = itemView.findViewById(R.id.profileIv);

            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);

            nameText = itemView.findViewById(R.id.nameTv);

            locationText = itemView.findViewById(R.id.locationTv);

            postText = itemView.findViewById(R.id.postTv);

            timeText = itemView.findViewById(R.id.timeTv);

            likesText = itemView.findViewById(R.id.likesTv);

            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);

            commentLayout = itemView.findViewById(R.id.commentLayout);

            likeImage = itemView.findViewById(R.id.likeIv);

            playAudioButton = itemView.findViewById(R.id.play_audio_button);

            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);

            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);

            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);

            audioProgressBar = itemView.findViewById(R.id.audio_progress_seek_bar);

            startTimeText = itemView.findViewById(R.id.start_time_text_view);

            totalTimeText = itemView.findViewById(R.id.total_time_text_view);

            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);

            shareLayout = itemView.findViewById(R.id.shareLayout);

            contentLayout = itemView.findViewById(R.id.layout);

            MaterialButton viewMemoryButton = itemView.findViewById(R.id.viewMemoryButton);

        }

        /**
         * Static like the other holders' versions, queuing one request with the holder, memory id,
         * position and method.
         */
        public static void sendRequest(AudioViewHolder holder, int memoryPosition, int method, String memoryId) {

            MemoryLikeRequest4 request = new MemoryLikeRequest4(
                    new LikeTripResponseListener3(holder, memoryId, memoryPosition),
                    new TripTimeLineGridErrorListener(holder), method, memoryId);

            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            MyApplication.mRequestQue.add(request);
        }

        /**
         * The likesPage parameter, not a holder field, selects the page, and AudioLikesListener2
         * appends the likers to the caller's users list.
         */
        public final void fetchLikes(Context context, String memoryId, ProgressBar likesProgressBar, List<UserBean> users, TextView emptyView, int likesPage, UserLikesListAdapter adapter) {
            MyUtils.checkConnection(context);
            likesProgressBar.setVisibility(View.VISIBLE);

            String uri = "https://www.journeys.example/api/user/get-memory-likes/" + memoryId + "?page=" + likesPage;
            AudioLikesRequest request = new AudioLikesRequest(uri, new AudioLikesListener2(likesProgressBar, emptyView, users, adapter), new AudioLikesErrorListener5(context, likesProgressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(request);
        }

        public int repeatMode = 1;

        /**
         * Once posted, updates the two time labels and the circular seek bar from the player and
         * re-posts itself every 100 ms while mediaPlayer is non-null; removing it from the handler
         * or nulling the player ends the loop.
         */
        public Runnable progressUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {

                    // Despite its name this holds the total duration in milliseconds; it is used
                    // both for the time left and as the divisor below.
                    long startTime = mediaPlayer.getDuration();

                    long currentDuration = mediaPlayer.getCurrentPosition();

                    startTimeText.setText("" + DateFormat.format("mm:ss", currentDuration).toString());

                    // Shows the time left, duration minus position: a 200000 ms clip at 50000 ms
                    // gives 150000 ms remaining.
                    totalTimeText.setText("" + DateFormat.format("mm:ss", startTime - currentDuration).toString());

                    // Percent played as an integer: 50000 × 100 / 200000 = 25. The multiplication
                    // stays in long before the cast, and a zero duration would throw
                    // ArithmeticException here.
                    int progress = (int) (currentDuration * 100L / startTime);

                    audioProgressBar.setProgress(progress);

                    // Re-posted only inside the null check, so the first tick after mediaPlayer
                    // becomes null is the last.
                    handler.postDelayed(this, 100);
                }
            }
        };

    }

}
