/*
 * Feeds a RecyclerView of explore posts, where each MyExploreBean is either a trip or a memory
 * whose first document's file type picks an image, video or audio layout. getItemViewType maps
 * each item to a code, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * that holder and attaches click listeners built from the holder and bean. The holders also queue
 * Volley requests on MyApplication.mRequestQue: a like toggle through requestPage, and a paged
 * likes list through loadMemoryLikes or loadTripLikes whose listeners append to a caller-owned
 * list. The id stored in MyApplication.sharedPreferences decides which rows show the options and
 * send buttons.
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

import app.network3.DismissProgressListener;
import app.network3.ExploreErrorListener2;
import app.network3.FriendRequestSendRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.TaggedPeopleAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.Bean.MyExploreBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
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

/**
 * State is just the item list and the context used for inflating layouts, fetching drawables and
 * starting Glide loads.
 */
public class MyExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position on every count, type lookup and bind; changing it needs a matching notify
     * call so RecyclerView's view of the items stays in step.
     */
    public List<MyExploreBean> exploreItems;
    public Context context;

    /**
     * Keeps the caller's list reference, so later edits to that list show up on the next count or
     * bind.
     */
    public MyExploreAdapter(Context context, List<MyExploreBean> exploreItems){

        this.context=context;
        this.exploreItems=exploreItems;

    }

    /**
     * Trips and memories are counted alike, and each item becomes one row.
     */
    @Override
    public int getItemCount() {
        int size = exploreItems.size();
        return exploreItems.size();
    }

    /**
     * A trip wins over a memory: an item carrying a trip bean is code 1 even if it also holds a
     * memory. For a memory only the first document's file_type decides, so documents typed "i"
     * then "v" give an image slider (2). Any other file type, no memory, or a null document list
     * returns 0, which onCreateViewHolder and onBindViewHolder both handle as audio.
     */
    @Override
    public int getItemViewType(int position) {
         // These codes must match the literals 1, 2 and 3 tested in onCreateViewHolder and
         // onBindViewHolder.
         final int trip_type = 1;
         final int image_type = 2;
         final int video_type = 3;
         final int audio_type = 4;
        ExploreTripBean exploreTripBean=exploreItems.get(position).getExploreTripBean();
        if (exploreTripBean!=null){
            return trip_type;
        }
        ExploreMemoryBean exploreMemoryBean = exploreItems.get(position).getExploreMemoryBean();
        if (exploreMemoryBean!=null && exploreItems.get(position).getExploreMemoryBean().getMemoryDocBeanList()!=null){
            // Only index 0 is read, so a non-null document list must hold at least one document.
            switch (exploreItems.get(position).getExploreMemoryBean().getMemoryDocBeanList().get(0).getFile_type()) {
                case "v":
                    return video_type;
                case "a":
                    return audio_type;
                case "i":
                    return image_type;
            }
        }
        return 0;
    }

    /**
     * Inflates with the parent for layout params but attachToRoot false, since RecyclerView
     * attaches the row itself. Any code other than 1, 2 or 3, including 0, gets an
     * AudioViewHolder, which is what the final else branch of onBindViewHolder casts to.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1){
            return new TripViewHolder(LayoutInflater.from(context).inflate(R.layout.friends_newsfeed_item_layout,parent,false));
        } else if (viewType == 2){
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout,parent,false));
        } else if (viewType==3){
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout,parent,false));
        }
        return new AudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout,parent,false));
    }

    /**
     * Recomputes the view type in each branch and casts the holder to the class onCreateViewHolder
     * built for that code. Each branch reads its bean, fills texts and images, and attaches new
     * listener objects on every bind, so each listener holds the current holder and bean rather
     * than ones from an earlier bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fetched once; each branch still checks its trip or memory bean for null before casting
        // the holder.
        MyExploreBean myExploreBean =exploreItems.get(position);
        if (getItemViewType(position) == 1){
            if (myExploreBean.getExploreTripBean()!=null){
                // A holder marked non-recyclable is not reused for another position, so per-row
                // state such as its options sheet and viewMode stays with this item.
                holder.setIsRecyclable(false);
                TripViewHolder tripViewHolder = (TripViewHolder)holder;
                ExploreTripBean exploreTripBean = myExploreBean.getExploreTripBean();
                if (exploreTripBean!=null){
                    // The title line and the name text both show the poster's name; the trip's own
                    // title goes to the subtitle.
                    tripViewHolder.tripTitleText.setText(exploreTripBean.getUserBean().getName());
                    tripViewHolder.tripTitleText.setOnClickListener(new ExploreFriendProfileListener(tripViewHolder,exploreTripBean));
                    tripViewHolder.tripSubtitleText.setText(exploreTripBean.getTitle());
                    tripViewHolder.nameText.setText(exploreTripBean.getUserBean().getName());
                    // The route joins start and end locations with " TO ", for example "Paris TO
                    // Rome".
                    tripViewHolder.locationNameText.setText(exploreTripBean.getStart_location()+" TO "+exploreTripBean.getEnd_location());
                    tripViewHolder.timeText.setText(MyUtils.convertTripDateTime(exploreTripBean.getStart_time()));
                    tripViewHolder.viewAllCommentButton.setText("View All "+exploreTripBean.getComment_count()+"");
                    tripViewHolder.likesText.setText("Fligh High "+exploreTripBean.getFligh_high_count());
                    // Both ends are converted with MyUtils.convertTripDateTime, the same converter
                    // used for the time text, and joined with " - ".
                    tripViewHolder.dateTimelineText.setText(  MyUtils.convertTripDateTime(exploreTripBean.getStart_time())+" - "+MyUtils.convertTripDateTime(exploreTripBean.getEnd_time()));
                    // is_liked_count is compared as the string "1"; any other value, including
                    // "0", shows the empty bulb. It must be non-null, since equals is called on
                    // it.
                    if (exploreTripBean.getIs_liked_count().equals("1")){
                        tripViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));

                    }else {
                        tripViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    }
                    // Each tagged person becomes a TaggedPeoplesModel carrying only a profile
                    // picture path, shown by TaggedPeopleAdapter in a horizontal list.
                    if (exploreTripBean.getTagedPeopleBeanList()!=null){
                        ArrayList<TaggedPeoplesModel> taggedPeoplesModelList = new ArrayList<>();
                        for (int i = 0;i<exploreTripBean.getTagedPeopleBeanList().size();i++){
                            TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel();
                            UserDetailModel userDetailModel = new UserDetailModel();
                            userDetailModel.setProfile_pic_url(exploreTripBean.getTagedPeopleBeanList().get(i).getProfile_pic());
                            taggedPeoplesModel.setTaggedUser(userDetailModel);
                            taggedPeoplesModelList.add(taggedPeoplesModel);
                        }
                        tripViewHolder.taggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
                        TaggedPeopleAdapter taggedPeopleAdapter = new TaggedPeopleAdapter(context,taggedPeoplesModelList);
                        tripViewHolder.taggedPeopleRecyclerView.setAdapter(taggedPeopleAdapter);
                        // With 5 or more tagged users the counter shows the number beyond five, so
                        // 7 gives "2+"; with fewer it shows the plain count, so 3 gives "3", and
                        // makes the more-users button visible. Without a tagged list the button is
                        // hidden.
                        if (taggedPeoplesModelList.size()>=5){
                            tripViewHolder.moreTaggedText.setText((taggedPeoplesModelList.size()-5)+"+");
                        }else {
                            tripViewHolder.moreTaggedText.setText(taggedPeoplesModelList.size()+"");
                            tripViewHolder.moreUsersButton.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tripViewHolder.moreUsersButton.setVisibility(View.GONE);
                    }
                    // The poster's picture path, prefixed with the server base address, is loaded
                    // into three avatars, with the no-profile placeholder shown while Glide loads.
                    Glide.with(context).load("https://www.journeys.example/"+exploreTripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(tripViewHolder.profileImage);
                    Glide.with(context).load("https://www.journeys.example/"+exploreTripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(tripViewHolder.userImage);
                    Glide.with(context).load("https://www.journeys.example/"+exploreTripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(tripViewHolder.commentProfileImage);
                    // The cover image uses the no-image placeholder instead of the profile one.
                    Glide.with(context).load("https://www.journeys.example/"+exploreTripBean.getCover_img()).placeholder(R.drawable.ic_no_image).into(tripViewHolder.coverImage);
                    // The comment area and the view-all button each get their own listener
                    // instance, built from the same holder and bean.
                    tripViewHolder.commentLayout.setOnClickListener(new OpenExploreTripCommentsClickListener(tripViewHolder,exploreTripBean));
                    tripViewHolder.viewAllCommentButton.setOnClickListener(new OpenExploreTripCommentsClickListener(tripViewHolder,exploreTripBean));
                    tripViewHolder.likeImage.setOnClickListener(new ExploreTripLikeListener(tripViewHolder,exploreTripBean));
                    // The bulb gets ExploreTripLikeListener and the like count gets
                    // TripLikesSheetClickListener2, both given the same holder and bean.
                    tripViewHolder.likesText.setOnClickListener(new TripLikesSheetClickListener2(tripViewHolder,exploreTripBean));
                }
                tripViewHolder.tripStoryButton.setOnClickListener(new TripStoriesClickListener(tripViewHolder,exploreTripBean));
                tripViewHolder.tripTimelineButton.setOnClickListener(new OpenTripTimelineClickListener2(tripViewHolder,exploreTripBean));
                tripViewHolder.optionsButton.setOnClickListener(new ExploreTripSheetListener(tripViewHolder,exploreTripBean));
                // Share and the more-options area receive only the holder, not the bean.
                tripViewHolder.shareLayout.setOnClickListener(new ShareTripClickListener6(tripViewHolder));
                tripViewHolder.moreOptionsButton.setOnClickListener(new TaggedPeopleClickListener(tripViewHolder));
            }
        }else if (getItemViewType(position) == 2){
            if (myExploreBean.getExploreMemoryBean()!=null){
                holder.setIsRecyclable(false);
                ImageViewHolder imageViewHolder= (ImageViewHolder) holder;
                ExploreMemoryBean exploreMemoryBean = myExploreBean.getExploreMemoryBean();
                if (exploreMemoryBean!=null){
                    // Options are shown only on the viewer's own memory: user_id is compared with
                    // the stored id as integers, so "007" and "7" match. Both must parse, since
                    // parseInt throws NumberFormatException on anything non-numeric, which would
                    // abort the bind.
                    if (Integer.parseInt(exploreMemoryBean.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                        imageViewHolder.optionsButton.setVisibility(View.GONE);
                    }else {
                        imageViewHolder.optionsButton.setVisibility(View.VISIBLE);
                    }
                    imageViewHolder.optionsButton.setOnClickListener(new ExploreMemoryOptionsListener(imageViewHolder));
                    // Each document's file path is prefixed with the server base address, giving
                    // the slider full URLs in the document list's order.
                    ArrayList<String> docUrlList = new ArrayList<>();
                    for (int i=0;i<exploreMemoryBean.getMemoryDocBeanList().size();i++){
                        docUrlList.add("https://www.journeys.example/"+exploreMemoryBean.getMemoryDocBeanList().get(i).getFile());
                    }
                    SliderAdapterExample sliderAdapterExample = new SliderAdapterExample(context,docUrlList);

                    // A fresh slider adapter is set on every bind, followed by the worm indicator
                    // animation, the simple transform and white or gray indicator dots.
                    imageViewHolder.imageSlider.setSliderAdapter(sliderAdapterExample);
                    imageViewHolder.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                    imageViewHolder.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    imageViewHolder.imageSlider.setAutoCycleDirection(2);
                    imageViewHolder.imageSlider.setIndicatorSelectedColor(Color.WHITE);
                    imageViewHolder.imageSlider.setIndicatorUnselectedColor(Color.GRAY);

                    // In image rows the poster avatar and the comment-box avatar both show the
                    // poster's picture.
                    Glide.with(context).load("https://www.journeys.example/"+exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(imageViewHolder.profileImage);
                    Glide.with(context).load("https://www.journeys.example/"+exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(imageViewHolder.commentProfileImage);
                    imageViewHolder.locationText.setText(exploreMemoryBean.getLocation());
                    imageViewHolder.postText.setText(exploreMemoryBean.getPost_text());
                    imageViewHolder.nameText.setText(exploreMemoryBean.getUserBean().getName());
                    imageViewHolder.nameText.setOnClickListener(new ExploreMemoryNameClickListener(imageViewHolder,exploreMemoryBean));
                    // The memory's time goes through the same converter that trips use.
                    imageViewHolder.timeText.setText(MyUtils.convertTripDateTime(exploreMemoryBean.getTime()));
                    imageViewHolder.viewAllCommentButton.setText("View All "+exploreMemoryBean.getComment_count()+"");
                    imageViewHolder.likesText.setText("Fligh High "+exploreMemoryBean.getFligh_high_count());
                    // The same "1" test used for trips picks the filled or empty bulb.
                    if (exploreMemoryBean.getIs_liked_count().equals("1")){
                        imageViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));

                    }else {
                        imageViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    }
                    // Like, comment area, view-all comments and share each get their own listener
                    // class; only share is built without the bean.
                    imageViewHolder.likeImage.setOnClickListener(new ToggleLikeExploreClickListener(imageViewHolder,exploreMemoryBean));
                    imageViewHolder.commentLayout.setOnClickListener(new ExploreMemoryCommentListener(imageViewHolder,exploreMemoryBean));
                    imageViewHolder.viewAllCommentButton.setOnClickListener(new MemoryCommentClickListener5(imageViewHolder,exploreMemoryBean));
                    imageViewHolder.shareLayout.setOnClickListener(new ShareTripClickListener5(imageViewHolder));
                    // The send button shows only on other users' posts. Unlike the options check,
                    // this compares the ids as strings, and it reads the item at the holder's
                    // adapter position rather than the bound position.
                    if (!exploreItems.get(imageViewHolder.getAdapterPosition()).getExploreMemoryBean().getUserBean().getId().equals(MyApplication.sharedPreferences.getKey("id"))){
                        imageViewHolder.sendButton.setVisibility(View.VISIBLE);
                    }else {
                        imageViewHolder.sendButton.setVisibility(View.GONE);
                    }
                    imageViewHolder.sendButton.setOnClickListener(new OpenExploreUserProfileClickListener(imageViewHolder));
                    imageViewHolder.likesText.setOnClickListener(new ExploreLikesOpenListener(imageViewHolder,exploreMemoryBean));
                }
            }
        } else if (getItemViewType(position) == 3){
            if (myExploreBean.getExploreMemoryBean()!=null){
                holder.setIsRecyclable(false);
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                ExploreMemoryBean exploreMemoryBean = myExploreBean.getExploreMemoryBean();
                if (exploreMemoryBean!=null){
                    // Same numeric ownership check as image rows, so a non-numeric id here also
                    // throws during binding.
                    if (Integer.parseInt(exploreMemoryBean.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                        videoViewHolder.optionsButton.setVisibility(View.GONE);
                    }else {
                        videoViewHolder.optionsButton.setVisibility(View.VISIBLE);
                    }
                    videoViewHolder.optionsButton.setOnClickListener(new ExploreMemoryOptionsClickListener2(videoViewHolder));
                    // Only the two avatars are fetched here; no video thumbnail is loaded in this
                    // branch.
                    Glide.with(context).load("https://www.journeys.example/"+exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(videoViewHolder.profileImage);
                    Glide.with(context).load("https://www.journeys.example/"+exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(videoViewHolder.commentProfileImage);
                    videoViewHolder.locationText.setText(exploreMemoryBean.getLocation());
                    videoViewHolder.postText.setText(exploreMemoryBean.getPost_text());
                    videoViewHolder.nameText.setText(exploreMemoryBean.getUserBean().getName());
                    videoViewHolder.timeText.setText(MyUtils.convertTripDateTime(exploreMemoryBean.getTime()));
                    videoViewHolder.viewAllCommentButton.setText("View All "+exploreMemoryBean.getComment_count()+"");
                    videoViewHolder.likesText.setText("Fligh High "+exploreMemoryBean.getFligh_high_count());
                    videoViewHolder.nameText.setOnClickListener(new ExploreFriendProfileClickListener2(videoViewHolder,exploreMemoryBean));
                    if (exploreMemoryBean.getIs_liked_count().equals("1")){
                        videoViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));

                    }else {
                        videoViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    }
                    // The like, comments and likes-count listeners receive the bean; share and
                    // send receive only the holder.
                    videoViewHolder.likeImage.setOnClickListener(new ExploreLikeToggleListener(videoViewHolder,exploreMemoryBean));
                    videoViewHolder.commentLayout.setOnClickListener(new ExploreCommentsClickListener(videoViewHolder,exploreMemoryBean));
                    videoViewHolder.viewAllCommentButton.setOnClickListener(new ExploreMemoryClickListener(videoViewHolder,exploreMemoryBean));
                    videoViewHolder.shareLayout.setOnClickListener(new ExploreShareClickListener(videoViewHolder));
                    // Send visibility compares the poster's string id with the stored id, as in
                    // image rows.
                    if (!exploreItems.get(videoViewHolder.getAdapterPosition()).getExploreMemoryBean().getUserBean().getId().equals(MyApplication.sharedPreferences.getKey("id"))){
                        videoViewHolder.sendButton.setVisibility(View.VISIBLE);
                    }else {
                        videoViewHolder.sendButton.setVisibility(View.GONE);
                    }
                    videoViewHolder.sendButton.setOnClickListener(new ExploreUserClickListener(videoViewHolder));
                    videoViewHolder.likesText.setOnClickListener(new ExploreMemoryLikesClickListener(videoViewHolder,exploreMemoryBean));
                }
            }
        }else {
            // Reached for code 4 and for code 0, so a memory with an unknown file type or no
            // document list is bound as audio. An item with neither bean is skipped and its row
            // keeps the inflated layout.
            if (myExploreBean.getExploreMemoryBean()!=null){
                holder.setIsRecyclable(false);
                AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
                ExploreMemoryBean exploreMemoryBean = myExploreBean.getExploreMemoryBean();
                if (exploreMemoryBean!=null){
                    if (Integer.parseInt(exploreMemoryBean.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                        audioViewHolder.optionsButton.setVisibility(View.GONE);
                    }else {
                        audioViewHolder.optionsButton.setVisibility(View.VISIBLE);
                    }
                    audioViewHolder.optionsButton.setOnClickListener(new ExploreMemoryOptionsClickListener(audioViewHolder));
                    Glide.with(context).load("https://www.journeys.example/"+exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(audioViewHolder.profileImage);
                    Glide.with(context).load("https://www.journeys.example/"+exploreMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(audioViewHolder.commentProfileImage);
                    // Play is given the bean as well as the holder; stop, mute and repeat get only
                    // the holder, whose mediaPlayer field progressRunnable reads.
                    audioViewHolder.playAudioButton.setOnClickListener(new AudioPlayClickListener(audioViewHolder,exploreMemoryBean));
                    audioViewHolder.stopAudioButton.setOnClickListener(new StopPlayingClickListener2(audioViewHolder));
                    audioViewHolder.muteAudioButton.setOnClickListener(new MuteToggleListener(audioViewHolder));
                    audioViewHolder.repeatAudioButton.setOnClickListener(new ExploreLoopToggleListener(audioViewHolder));
                    audioViewHolder.locationText.setText(exploreMemoryBean.getLocation());
                    audioViewHolder.postText.setText(exploreMemoryBean.getPost_text());
                    audioViewHolder.nameText.setText(exploreMemoryBean.getUserBean().getName());
                    audioViewHolder.nameText.setOnClickListener(new OpenExploreFriendProfileClickListener(audioViewHolder,exploreMemoryBean));
                    audioViewHolder.timeText.setText(MyUtils.convertTripDateTime(exploreMemoryBean.getTime()));
                    audioViewHolder.viewAllCommentButton.setText("View All "+exploreMemoryBean.getComment_count()+"");
                    audioViewHolder.likesText.setText("Fligh High "+exploreMemoryBean.getFligh_high_count());
                    if (exploreMemoryBean.getIs_liked_count().equals("1")){
                        audioViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));

                    }else {
                        audioViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    }
                    audioViewHolder.likeImage.setOnClickListener(new ExploreLikeClickListener(audioViewHolder,exploreMemoryBean));
                    audioViewHolder.commentLayout.setOnClickListener(new ExploreCommentClickListener2(audioViewHolder,exploreMemoryBean));
                    audioViewHolder.viewAllCommentButton.setOnClickListener(new ExploreCommentsClickListener2(audioViewHolder,exploreMemoryBean));
                    audioViewHolder.shareLayout.setOnClickListener(new ExploreShareClickListener2(audioViewHolder));
                    if (!exploreItems.get(audioViewHolder.getAdapterPosition()).getExploreMemoryBean().getUserBean().getId().equals(MyApplication.sharedPreferences.getKey("id"))){
                        audioViewHolder.sendButton.setVisibility(View.VISIBLE);
                    }else {
                        audioViewHolder.sendButton.setVisibility(View.GONE);
                    }
                    audioViewHolder.sendButton.setOnClickListener(new ExploreUserClickListener2(audioViewHolder));
                    audioViewHolder.likesText.setOnClickListener(new ExploreLikesClickListener(audioViewHolder,exploreMemoryBean));
                }
            }
        }
    }

    /**
     * Holds one audio row's views plus its playback state: the media player, a prepared flag and a
     * handler that drives progressRunnable.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder{
        /**
         * Gives code that holds only the holder access to the enclosing adapter.
         */
        public final MyExploreAdapter adapter = MyExploreAdapter.this;
        public LinearLayout shareLayout;
        public CircularImageView profileImage,commentProfileImage;
        public TextView nameText,locationText,postText,timeText,likesText,startTimeText,totalTimeText;
        public MaterialButton viewAllCommentButton,sendButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton playAudioButton,stopAudioButton,muteAudioButton,repeatAudioButton,optionsButton;
        public CircularSeekBar audioSeekBar;
        /**
         * progressRunnable updates the UI only while this is non-null, and stops rescheduling
         * itself once it is null.
         */
        public MediaPlayer mediaPlayer;
        public Boolean isPrepared = true;
        public int viewMode =1;
        public BottomSheetDialog optionsSheet;
        /**
         * Each view is looked up once by id in memory_audio_layout; findViewById returns null for
         * an id the layout lacks.
         */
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
            likeImage = itemView.findViewById(R.id.likeIv);
            playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            audioSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            startTimeText = itemView.findViewById(R.id.start_time_text_view);
            totalTimeText = itemView.findViewById(R.id.total_time_text_view);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            sendButton = itemView.findViewById(R.id.sendButton);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);

        }

        /**
         * Used to repost progressRunnable, so it must be set before the runnable first runs.
         */
        public Handler progressHandler;
        // Updates the elapsed/remaining time and the seek bar every 100 ms while a player is set
        public Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer!=null){
                    long total = mediaPlayer.getDuration();
                    long current = mediaPlayer.getCurrentPosition();
                    startTimeText.setText(DateFormat.format("mm:ss",current).toString());
                    totalTimeText.setText(DateFormat.format("mm:ss",total-current).toString());
                    // Both values are milliseconds. Progress is a whole percentage: at 30000 ms of
                    // 120000 ms it is 30000*100/120000 = 25, while the remaining-time text shows
                    // 90000 ms as 01:30. Multiplying before dividing keeps whole-percent precision
                    // in long arithmetic.
                    int progress = (int)(current * 100/total);
                    audioSeekBar.setProgress(progress);
                    progressHandler.postDelayed(this,100);
                }
            }
        };

        /**
         * Queues a like or unlike for one memory: type and memory_id go into
         * MemoryLikeUnlikeRequest, the holder and position go to the success listener, and the
         * holder alone goes to the error listener.
         */
        public static void requestPage(AudioViewHolder audioViewHolder, int position,int type,String memory_id) {
            Request<String> request = new MemoryLikeUnlikeRequest(new TripLikeResponseListener(audioViewHolder,position),new ExploreErrorListener(audioViewHolder),type,memory_id);
            // Volley waits 30 s and retries once; with backoff multiplier 1 the retry's timeout
            // grows to 30 + 30 = 60 s.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Loads one page of an audio memory's likers. The url argument and page number end the
         * request path, so "42" and 2 end in 42?page=2. The progress bar is shown before queueing
         * and hidden by AudioLikesListener on a reply or by AudioLikesErrorListener3 on failure,
         * and parsed users are appended to users, which likesListAdapter displays.
         */
        public final void loadMemoryLikes(Context context,String url,ProgressBar progressBar,List<UserBean> users,TextView empty_text,int page,UserLikesListAdapter likesListAdapter){
            // Its result isn't used here; the request is queued right after it.
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request<String> request = new AudioLikesRequest("https://www.journeys.example/api/user/get-memory-likes/"+url+"?page="+page,new AudioLikesListener(progressBar,empty_text,users,likesListAdapter),new AudioLikesErrorListener3(context,progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Holds one image row's views, including the slider, and carries no playback state.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder{
        public final MyExploreAdapter adapter = MyExploreAdapter.this;
        public LinearLayout shareLayout;
        public SliderView imageSlider;
        public CircularImageView profileImage,commentProfileImage;
        public TextView nameText,locationText,postText,timeText,likesText;
        public MaterialButton viewAllCommentButton,sendButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton optionsButton;
        public BottomSheetDialog optionsSheet;
        public int viewMode =1;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageSlider = itemView.findViewById(R.id.sliderView);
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
            shareLayout = itemView.findViewById(R.id.shareLayout);
            sendButton = itemView.findViewById(R.id.sendButton);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Unlike the audio and video versions, no position is passed: the response and error
         * listeners get only the holder, while type and memory_id go into
         * MemoryLikeUnlikeRequest3.
         */
        public static void requestPage(ImageViewHolder imageViewHolder,int type,String memory_id) {
            Request<String> request = new MemoryLikeUnlikeRequest3(new TripLikeResponseListener3(imageViewHolder), new MemoryLikeErrorListener(imageViewHolder), type, memory_id);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Pages likers like the audio version, but replies go to ImageLikesListener and failures
         * to ImageLikesErrorListener3.
         */
        public final void loadMemoryLikes(Context context,String url,ProgressBar progressBar,List<UserBean> users,TextView empty_text,int page,UserLikesListAdapter likesListAdapter){
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request<String> request = new ImageLikesRequest("https://www.journeys.example/api/user/get-memory-likes/"+url+"?page="+page,new ImageLikesListener(progressBar,empty_text,users,likesListAdapter),new ImageLikesErrorListener3(context,progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Has the same fields as an image row, without the slider.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder{
        public final MyExploreAdapter adapter = MyExploreAdapter.this;
        public LinearLayout shareLayout;
        public CircularImageView profileImage,commentProfileImage;
        public TextView nameText,locationText,postText,timeText,likesText;
        public MaterialButton viewAllCommentButton,sendButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton optionsButton;
        public BottomSheetDialog optionsSheet;
        public int viewMode =1;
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
            shareLayout = itemView.findViewById(R.id.shareLayout);
            sendButton = itemView.findViewById(R.id.sendButton);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }

        /**
         * Like the audio version, hands the position to the success listener together with the
         * holder.
         */
        public static void requestPage(VideoViewHolder videoViewHolder,int position,int type,String memory_id) {
            Request<String> request = new MemoryLikeUnlikeRequest4(new ExploreLikeResponseListener(videoViewHolder,position),new MyExploreErrorListener(videoViewHolder),type,memory_id);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Pages likers through VideoLikesListener and VideoLikesErrorListener3, with the same path
         * and page parameter as the other holders.
         */
        public final void loadMemoryLikes(Context context,String url,ProgressBar progressBar,List<UserBean> users,TextView empty_text,int page,UserLikesListAdapter likesListAdapter){
            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request<String> request = new VideoLikesRequest("https://www.journeys.example/api/user/get-memory-likes/"+url+"?page="+page,new VideoLikesListener(progressBar,empty_text,users,likesListAdapter),new VideoLikesErrorListener3(context,progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Holds a trip row's views, including the tagged-people list, the more-users controls and the
     * story and timeline buttons.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder{
        public final MyExploreAdapter adapter = MyExploreAdapter.this;
        public CircularImageView userImage,profileImage,commentProfileImage;
        public TextView tripTitleText,tripSubtitleText,nameText,locationNameText,timeText,likesText,dateTimelineText,moreTaggedText;
        public MaterialButton viewAllCommentButton,tripStoryButton,tripTimelineButton;
        public ImageView coverImage,likeImage,moreUsersButton;
        public RecyclerView taggedPeopleRecyclerView;
        public RelativeLayout commentLayout,moreOptionsButton,mainContentContainer;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public BottomSheetDialog optionsSheet;
        public int viewMode =1;
        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.userImage);
            tripTitleText = itemView.findViewById(R.id.trip_title);
            tripSubtitleText = itemView.findViewById(R.id.trip_title2);
            optionsButton = itemView.findViewById(R.id.optionsButton);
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
            tripStoryButton = itemView.findViewById(R.id.trip_story_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
            AppCompatSeekBar seekBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            locationNameText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            moreOptionsButton = itemView.findViewById(R.id.more_five_option_button);
            mainContentContainer = itemView.findViewById(R.id.main_content_container);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            dateTimelineText = itemView.findViewById(R.id.date_timeline_text_view);
        }

        /**
         * Pages a trip's likers from the trip-likes path, so trip "9" and page 1 end in 9?page=1.
         * TripLikesListener appends to memoryLikesBeanList and hides pb; on failure
         * TripLikesErrorListener2 reports the error and hides pb.
         */
        public final void loadTripLikes(Context context,String url,ProgressBar pb,List<UserBean> memoryLikesBeanList,TextView empty_text,int page,UserLikesListAdapter memoryLikesAdapter){
            MyUtils.checkConnection(context);
            pb.setVisibility(View.VISIBLE);
            Request<String> request = new TripLikesRequest("https://www.journeys.example/api/user/get-trip-likes/"+url+"?page="+page,new TripLikesListener(pb,empty_text,memoryLikesBeanList,memoryLikesAdapter),new TripLikesErrorListener2(context,pb));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Queues a trip like or unlike: position and trip_id go into TripLikeUnlikeRequest, the
         * success listener is built with no arguments, and only the error listener gets the
         * holder.
         */
        public static void requestPage(TripViewHolder tripViewHolder, int position,String trip_id) {
            Request<String> request = new TripLikeUnlikeRequest(new TripLikeSuccessListener(),new TripLikeErrorListener(tripViewHolder),position,trip_id);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Shows a progress dialog with MyUtils.showProgressDialog on the adapter's context, then
     * queues FriendRequestSendRequest for user_id with DismissProgressListener and
     * ExploreErrorListener2, both given this adapter.
     */
    public static void requestFeed(MyExploreAdapter myExploreAdapter,String user_id){
        MyUtils.showProgressDialog(myExploreAdapter.context,false);
        Request<String> request = new FriendRequestSendRequest(new DismissProgressListener(myExploreAdapter),new ExploreErrorListener2(myExploreAdapter),user_id);
        // Uses the same 30 s, single-retry policy as every other request queued in this class.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(request);
    }
}
