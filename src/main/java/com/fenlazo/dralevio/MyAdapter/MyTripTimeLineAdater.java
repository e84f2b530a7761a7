/*
 * Binds trip memories to RecyclerView rows in three layouts chosen from the file type of each
 * memory's first document: image slider, video or audio player. getItemViewType turns that type
 * into a code, onCreateViewHolder inflates the matching holder, and onBindViewHolder recomputes
 * the code so its cast meets the holder class that was built. Each bind fills the row from its
 * TripMemoryBean and hands the holder and bean to click listeners. The holders keep the row's
 * views, reach this adapter through their adapter field, and queue Volley requests for liking a
 * memory and for paging through its likers on MyApplication.mRequestQue.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
import com.fenlazo.dralevio.Adapter.LatestCommentUserAdapter;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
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

/**
 * tripMemories is kept by reference, so whoever changes that list must notify this adapter before
 * rows reflect the change.
 */
public class MyTripTimeLineAdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, loading drawables, building the nested list adapters and starting
     * Glide loads; the holders' fetchLikes methods take their own context instead.
     */
    public Context context;
    /**
     * Read by position in getItemViewType and onBindViewHolder; its size is the row count.
     */
    public List<TripMemoryBean> tripMemories;
    public MemoryOptionsFragment memoryOptionsFragment;
    public MemoryOptionsTripExpandFragment tripOptionsFragment;
    public FirebaseAnalytics analytics;

    /**
     * The context is kept for the adapter's lifetime and also feeds FirebaseAnalytics.getInstance.
     */
    public MyTripTimeLineAdater(Context context, List<TripMemoryBean> tripMemories) {
        this.context = context;
        this.tripMemories = tripMemories;

        analytics = FirebaseAnalytics.getInstance(context);
    }


    /**
     * One row per memory, including memories whose document list is null; those get code 0, an
     * audio holder, and a bind that sets nothing.
     */
    @Override
    public int getItemCount() {
        tripMemories.size();
        return tripMemories.size();
    }

    /**
     * Row type comes from file_type: "a" gives 4, "i" gives 2 and "v" gives 3. A null or empty
     * document list, or any other type string, leaves 0, which later gets the audio layout.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        List<MemoryDocBean> memoryDocBeanList = tripMemories.get(position).getMemoryDocBeanList();
        if (memoryDocBeanList != null && !memoryDocBeanList.isEmpty()) {
            // Only the first document decides, so a memory holding an image followed by a video is
            // drawn as an image row.
            String type = tripMemories.get(position).getMemoryDocBeanList().get(0).getFile_type();
            // a = audio, i = images, v = video
            switch (type) {
                // Matching is exact and case-sensitive, so "A" or "image" leaves the code at 0.
                case "a":
                    viewType = 4;
                    break;
                case "i":
                    viewType = 2;
                    break;
                case "v":
                    viewType = 3;
                    break;
            }
        }

        return viewType;
    }

    /**
     * Listeners below receive the bean object read at bind time rather than the position, which is
     * only used for the lookups at the top.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final TripMemoryBean tripMemoryBean = tripMemories.get(position);

        // Each branch re-asks getItemViewType, so codes 4 and 0 both fall to the final else and
        // bind as audio, the same split onCreateViewHolder makes.
        if (getItemViewType(position) == 2) {

            if (tripMemoryBean.getMemoryDocBeanList() != null) {
                // Taking the holder out of the recycle pool keeps it tied to this row, so the
                // nested adapters, slider and listeners set below are not moved onto another
                // memory's row.
                holder.setIsRecyclable(false);
                // The cast holds because onCreateViewHolder builds an ImageViewHolder for code 2
                // and RecyclerView binds a holder created for the row's own type.
                final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // memoryLayout is made visible only after the document list passes its null check,
                // so a row whose list is null keeps the layout's own default visibility.
                imageViewHolder.memoryLayout.setVisibility(View.VISIBLE);

                //Sharing memory
                imageViewHolder.shareLayout.setOnClickListener(new TripTimeLineShareClickListener(imageViewHolder));

                // The options button shows only when the memory's user_id equals the "id" value
                // stored in MyApplication.sharedPreferences; any other owner hides it.
                if (!tripMemoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                    imageViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    imageViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                try {
                    // A fresh horizontal FlighHighUserListAdapter is built on every bind from the
                    // memory's user list; a null or empty list hides the strip instead.
                    if (tripMemoryBean.getUserBeanNewUserList() != null && tripMemoryBean.getUserBeanNewUserList().size() > 0) {
                        imageViewHolder.flightHighRecyclerView.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter myTripUserFlightHideUserListAdapter = new FlighHighUserListAdapter(context, tripMemoryBean.getUserBeanNewUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        imageViewHolder.flightHighRecyclerView.setLayoutManager(linearLayoutManager);
                        imageViewHolder.flightHighRecyclerView.setAdapter(myTripUserFlightHideUserListAdapter);
                        // Called right after setAdapter on a freshly built adapter whose list is
                        // already filled.
                        myTripUserFlightHideUserListAdapter.notifyDataSetChanged();

                    } else {
                        imageViewHolder.flightHighRecyclerView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Printing the exception lets the bind carry on to the comment list and the
                    // rest of the row.
                    e.printStackTrace();
                }


                // Runs in its own try so a failure in the strip above cannot skip the comment
                // list.
                try {
                    // Latest commenters get their own vertical list, shown only when that list is
                    // non-empty.
                    if (tripMemoryBean.getLatestCommentedUserList() != null && tripMemoryBean.getLatestCommentedUserList().size() > 0) {
                        imageViewHolder.latestCommentRecyclerView.setVisibility(View.VISIBLE);
                        LatestCommentUserAdapter myTripLatestCommentUserAdapter = new LatestCommentUserAdapter(context, tripMemoryBean.getLatestCommentedUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        imageViewHolder.latestCommentRecyclerView.setLayoutManager(linearLayoutManager);
                        imageViewHolder.latestCommentRecyclerView.setAdapter(myTripLatestCommentUserAdapter);
                        myTripLatestCommentUserAdapter.notifyDataSetChanged();

                    } else {
                        imageViewHolder.latestCommentRecyclerView.setVisibility(View.GONE);
                    }


                } catch (Exception e) {

                    // A failure here leaves the list's visibility unchanged and does not stop the
                    // slider, texts or listeners below from binding.
                    e.printStackTrace();
                }


                //Show options memory
                imageViewHolder.optionsButton.setOnClickListener(new TripMemoryOptionsClickListener(imageViewHolder));


                // Each document's file path is appended to the fixed base URL in document order,
                // so three documents give three slider pages.
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < tripMemoryBean.getMemoryDocBeanList().size(); i++) {
                    imageList.add("https://www.journeys.example/" + tripMemoryBean.getMemoryDocBeanList().get(i).getFile());
                }



                //set adapter to the slider
                SliderAdapterExample adapter = new SliderAdapterExample(context, imageList);
                // A new SliderAdapterExample replaces any earlier one on each bind; indicator
                // colours follow, white for the current page and gray for the others.
                imageViewHolder.imageSlider.setSliderAdapter(adapter);
                imageViewHolder.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation
                imageViewHolder.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                imageViewHolder.imageSlider.setAutoCycleDirection(2);
                imageViewHolder.imageSlider.setIndicatorSelectedColor(Color.WHITE);
                imageViewHolder.imageSlider.setIndicatorUnselectedColor(Color.GRAY);

                //Set Profile Image
                RequestManager profileRequestManager = Glide.with(context);
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeys.example/"), profileRequestManager, R.drawable.ic_no_profile))
                        .into(imageViewHolder.profileImage);

                //Set Comment Profile Image
                RequestManager commentRequestManager = Glide.with(context);
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeys.example/"), commentRequestManager, R.drawable.ic_no_profile))
                        .into(imageViewHolder.commentProfileImage);


                // set listener to the Likes
                // see the users who have liked the memory
                imageViewHolder.likesText.setOnClickListener(new TimelineLikesClickListener(imageViewHolder, tripMemoryBean));


                //location text
                if (!tripMemoryBean.getLocation().equalsIgnoreCase("null")) {
                    // Reached when location is not the literal word "null" in any letter case, so
                    // "NULL" hides the text and icon while an empty string still shows them.
                    imageViewHolder.locationText.setText(tripMemoryBean.getLocation());
                    imageViewHolder.locationText.setVisibility(View.VISIBLE);
                    imageViewHolder.locationIcon.setVisibility(View.VISIBLE);
                } else {
                    // Label and icon are hidden together, e.g. for a location of "Null".
                    imageViewHolder.locationText.setVisibility(View.GONE);
                    imageViewHolder.locationIcon.setVisibility(View.GONE);
                }

                //text post text
                if (!tripMemoryBean.getPost_text().equalsIgnoreCase("null")) {
                    // Post text gets the same case-insensitive "null" test as the location, but
                    // only postText itself is hidden.
                    imageViewHolder.postText.setText(tripMemoryBean.getPost_text());
                } else {
                    imageViewHolder.postText.setVisibility(View.GONE);
                }

                //name
                TripMemoryBinder.bindUserName(tripMemoryBean, imageViewHolder.nameText);

                //Open Member Profile
                imageViewHolder.nameText.setOnClickListener(new TimelineFriendProfileClickListener(imageViewHolder, tripMemoryBean));


                //time
                imageViewHolder.timeText.setText(MyUtils.convertTripDateTime(tripMemoryBean.getTime()));


                //view all comment
                imageViewHolder.viewAllCommentButton.setText("View All " + tripMemoryBean.getComment_count() + "");

                //likes
                imageViewHolder.likesText.setText("Fligh High " + tripMemoryBean.getFligh_high_count());
                // Just before this, the counts become labels, e.g. 7 likes give "Fligh High 7" and
                // 3 comments give "View All 3". Only the exact string "1" picks flyhen; "0", "2"
                // or any other value picks flyhblc.
                if (tripMemoryBean.getIs_liked_count().equals("1")) {
                    imageViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    imageViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                imageViewHolder.likeImage.setOnClickListener(new MemoryLikeClickListener(imageViewHolder, tripMemoryBean));


                //open Comment Fragment
                imageViewHolder.commentLayout.setOnClickListener(new TripMemoryCommentsClickListener(imageViewHolder, tripMemoryBean));

                //view all comments
                imageViewHolder.viewAllCommentButton.setOnClickListener(new TripMemoryCommentClickListener2(imageViewHolder, tripMemoryBean));
            }


        } else if (getItemViewType(position) == 3) {

            // getItemViewType only returns 3 for a non-empty list, so this check and the emptiness
            // test below pass whenever this branch runs.
            if (tripMemoryBean.getMemoryDocBeanList() != null) {
                tripMemoryBean.getMemoryDocBeanList().size();
                // As with image rows, the holder stays out of the recycle pool so its listeners
                // remain with this memory.
                holder.setIsRecyclable(false);
                // Matches the VideoViewHolder that onCreateViewHolder builds for code 3.
                final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                // As in image rows, the inner layout shows once the list has passed the null
                // check.
                videoViewHolder.memoryLayout.setVisibility(View.VISIBLE);

                if (tripMemoryBean.getMemoryDocBeanList() != null && !tripMemoryBean.getMemoryDocBeanList().isEmpty()) {

                    //Sharing memory
                    videoViewHolder.shareLayout.setOnClickListener(new TripTimelineShareClickListener(videoViewHolder));

                    // Same owner test as image rows against the stored "id" value.
                    if (!tripMemoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                        videoViewHolder.optionsButton.setVisibility(View.GONE);
                    } else {
                        videoViewHolder.optionsButton.setVisibility(View.VISIBLE);
                    }
                    try {
                        // Built per bind as in image rows; the catch below only prints, so earlier
                        // visibility stays in place on failure.
                        if (tripMemoryBean.getUserBeanNewUserList() != null && tripMemoryBean.getUserBeanNewUserList().size() > 0) {
                            videoViewHolder.flightHighRecyclerView.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter myTripUserFlightHideUserListAdapter = new FlighHighUserListAdapter(context, tripMemoryBean.getUserBeanNewUserList());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            videoViewHolder.flightHighRecyclerView.setLayoutManager(linearLayoutManager);
                            videoViewHolder.flightHighRecyclerView.setAdapter(myTripUserFlightHideUserListAdapter);
                            myTripUserFlightHideUserListAdapter.notifyDataSetChanged();

                        } else {
                            videoViewHolder.flightHighRecyclerView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A separate try, so a failing strip above still lets the commenters bind.
                    try {
                        // Video rows also show latest commenters, in a vertical list that is
                        // hidden when empty.
                        if (tripMemoryBean.getLatestCommentedUserList() != null && tripMemoryBean.getLatestCommentedUserList().size() > 0) {
                            videoViewHolder.latestCommentRecyclerView.setVisibility(View.VISIBLE);
                            LatestCommentUserAdapter myTripLatestCommentUserAdapter = new LatestCommentUserAdapter(context, tripMemoryBean.getLatestCommentedUserList());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            videoViewHolder.latestCommentRecyclerView.setLayoutManager(linearLayoutManager);
                            videoViewHolder.latestCommentRecyclerView.setAdapter(myTripLatestCommentUserAdapter);
                            myTripLatestCommentUserAdapter.notifyDataSetChanged();

                        } else {
                            videoViewHolder.latestCommentRecyclerView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    //Show options memory
                    videoViewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener5(videoViewHolder));

                    //profile Image
                    RequestManager profileRequestManager = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeys.example/"), profileRequestManager, R.drawable.ic_no_profile))
                            .into(videoViewHolder.profileImage);

                    //Set Comment Profile Image
                    RequestManager commentRequestManager = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeys.example/"), commentRequestManager, R.drawable.ic_no_profile))
                            .into(videoViewHolder.commentProfileImage);
                    // set listener to the Likes
                    // see the users who have liked the memory
                    videoViewHolder.likesText.setOnClickListener(new TimeLineLikesClickListener(videoViewHolder, tripMemoryBean));

                    //location text
                    videoViewHolder.locationText.setText(tripMemoryBean.getLocation());

                    //text post text
                    videoViewHolder.postText.setText(tripMemoryBean.getPost_text());

                    //name
                    TripMemoryBinder.bindUserName(tripMemoryBean, videoViewHolder.nameText);

                    //Open Member Profile
                    videoViewHolder.nameText.setOnClickListener(new TripTimelineProfileClickListener(videoViewHolder, tripMemoryBean));

                    //time
                    videoViewHolder.timeText.setText(MyUtils.convertTripDateTime(tripMemoryBean.getTime()));

                    //view all comment
                    videoViewHolder.viewAllCommentButton.setText("View All " + tripMemoryBean.getComment_count() + "");

                    //likes
                    videoViewHolder.likesText.setText("Fligh High " + tripMemoryBean.getFligh_high_count());
                    // Unlike image rows, the location and post text above are set as given, so a
                    // value of "null" appears as that word. The like drawable uses the same exact
                    // "1" test.
                    if (tripMemoryBean.getIs_liked_count().equals("1")) {
                        videoViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        videoViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    videoViewHolder.likeImage.setOnClickListener(new MemoryLikeClickListener3(videoViewHolder, tripMemoryBean));

                    //open Comment Fragment
                    videoViewHolder.commentLayout.setOnClickListener(new OpenMemoryCommentsTimelineListener(videoViewHolder, tripMemoryBean));

                    //view all comments
                    videoViewHolder.viewAllCommentButton.setOnClickListener(new MemoryCommentListener(videoViewHolder, tripMemoryBean));

                }
            }


        } else {
            // Reached for code 4 and for code 0, which covers unknown file types as well as null
            // or empty document lists. A null list binds nothing; an empty one passes this check
            // but fails the next, so only memoryLayout is made visible.
            if (tripMemoryBean.getMemoryDocBeanList() != null) {
                // The holder is kept out of the recycle pool here too, which keeps this row's
                // MediaPlayer and handler fields on the holder that owns them.
                holder.setIsRecyclable(false);
                // onCreateViewHolder builds an AudioViewHolder for every code other than 2 and 3,
                // so this cast matches both codes that reach here.
                final AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
                // An empty document list still reaches this line, so the layout appears even
                // though nothing else in the row is filled.
                audioViewHolder.memoryLayout.setVisibility(View.VISIBLE);

                if (tripMemoryBean.getMemoryDocBeanList() != null && !tripMemoryBean.getMemoryDocBeanList().isEmpty()) {
                    //Sharing memory
                    audioViewHolder.shareLayout.setOnClickListener(new MemoryShareClickListener(audioViewHolder));
                    // Same owner test as the other row types.
                    if (!tripMemoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                        audioViewHolder.optionsButton.setVisibility(View.GONE);
                    } else {
                        audioViewHolder.optionsButton.setVisibility(View.VISIBLE);
                    }
                    // If building the strip throws, it keeps whatever visibility it had.
                    // Audio rows have no latest-commenter list.
                    try {
                        if (tripMemoryBean.getUserBeanNewUserList() != null && tripMemoryBean.getUserBeanNewUserList().size() > 0) {
                            audioViewHolder.flightHighRecyclerView.setVisibility(View.VISIBLE);
                            FlighHighUserListAdapter myTripUserFlightHideUserListAdapter = new FlighHighUserListAdapter(context, tripMemoryBean.getUserBeanNewUserList());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            audioViewHolder.flightHighRecyclerView.setLayoutManager(linearLayoutManager);
                            audioViewHolder.flightHighRecyclerView.setAdapter(myTripUserFlightHideUserListAdapter);
                            myTripUserFlightHideUserListAdapter.notifyDataSetChanged();

                        } else {
                            audioViewHolder.flightHighRecyclerView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //Show options memory
                    audioViewHolder.optionsButton.setOnClickListener(new MemoryOptionsTimelineClickListener(audioViewHolder));

                    //profile Image
                    RequestManager profileRequestManager = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeys.example/"), profileRequestManager, R.drawable.ic_no_profile))
                            .into(audioViewHolder.profileImage);

                    //Set Comment Profile Image
                    RequestManager commentRequestManager = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(tripMemoryBean, new StringBuilder("https://www.journeys.example/"), commentRequestManager, R.drawable.ic_no_profile))
                            .into(audioViewHolder.commentProfileImage);

                    //Play
                    audioViewHolder.playAudioButton.setOnClickListener(new MemoryAudioPlayListener(audioViewHolder, tripMemoryBean));

                    // set listener to the Likes
                    // see the users who have liked the memory or trip
                    audioViewHolder.likesText.setOnClickListener(new TripLikesClickListener(audioViewHolder, tripMemoryBean));

                    //Stop Audio Play
                    audioViewHolder.stopAudioButton.setOnClickListener(new StopPlayingClickListener5(audioViewHolder));

                    //Toggle Mute
                    audioViewHolder.muteAudioButton.setOnClickListener(new MuteToggleClickListener3(audioViewHolder));

                    //Repeat Loop Toggle
                    audioViewHolder.repeatAudioButton.setOnClickListener(new TimelineLoopToggleListener(audioViewHolder));

                    //location text
                    audioViewHolder.locationText.setText(tripMemoryBean.getLocation());

                    //text post text
                    audioViewHolder.postText.setText(tripMemoryBean.getPost_text());

                    //name
                    TripMemoryBinder.bindUserName(tripMemoryBean, audioViewHolder.nameText);

                    //Open Member Profile
                    audioViewHolder.nameText.setOnClickListener(new FriendProfileClickListener8(audioViewHolder, tripMemoryBean));

                    //time
                    audioViewHolder.timeText.setText(MyUtils.convertTripDateTime(tripMemoryBean.getTime()));

                    //view all comment
                    audioViewHolder.viewAllCommentButton.setText("View All " + tripMemoryBean.getComment_count() + "");

                    //likes
                    audioViewHolder.likesText.setText("Fligh High " + tripMemoryBean.getFligh_high_count());
                    // Same like drawable choice as the other rows. The play, stop, mute and repeat
                    // buttons above each receive this holder, whose mediaPlayer, handler,
                    // isPlaying and repeatMode fields belong to this row because the holder is not
                    // recycled.
                    if (tripMemoryBean.getIs_liked_count().equals("1")) {
                        audioViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        audioViewHolder.likeImage.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }
                    audioViewHolder.likeImage.setOnClickListener(new MyTripLikeClickListener(audioViewHolder, tripMemoryBean));

                    //open Comment Fragment
                    audioViewHolder.commentLayout.setOnClickListener(new OpenTripTimelineCommentsClickListener(audioViewHolder, tripMemoryBean));

                    //view all comments
                    audioViewHolder.viewAllCommentButton.setOnClickListener(new TripMemoryCommentClickListener4(audioViewHolder, tripMemoryBean));


                }
            }
        }


    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches the returned row
     * view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Code 2 gets the image layout and 3 the video layout; 4, 0 and any other code get the
        // audio layout, the holder that onBindViewHolder's last branch casts to.
        if (viewType == 2) {
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false));
        } else if (viewType == 3) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false));
        } else {
            return new AudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));
        }

    }


    //Image Show
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that only holds the holder reach this adapter, with its context and memory
         * list.
         */
        public final MyTripTimeLineAdater adapter = MyTripTimeLineAdater.this;

        public LinearLayout memoryLayout;
        public TextView nameText, timeText, locationText, postText, likesText;
        public CircularImageView profileImage,commentProfileImage;
        public ImageView likeImage,locationIcon;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public RecyclerView flightHighRecyclerView, latestCommentRecyclerView;

        public int viewType = 1;

        //Slider
        public SliderView imageSlider;

        /**
         * Option Bottom Sheet Dialog
         */
        public BottomSheetDialog optionsSheet;

        /**
         * Looks up each view once by id; an id missing from memory_images_layout leaves its field
         * null, and the first bind that touches it throws.
         */
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            //slider
            imageSlider = itemView.findViewById(R.id.sliderView);

            LinearLayout memoryRoot = itemView.findViewById(R.id.memoryLayout);
            memoryLayout = itemView.findViewById(R.id.layout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeImage = itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);

            // locationIcon exists only on image rows, which is why only the image branch hides an
            // icon along with the location text.
            locationIcon = itemView.findViewById(R.id.location_icon);
            flightHighRecyclerView = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecyclerView = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }


        /**
         * Method to enqueue a like request
         */
        public static void enqueueRequest(final ImageViewHolder viewHolder, final int position, final int likeIt, final String memoryId) {


            // The success listener gets the holder, memory id and position, the error listener
            // only the holder; likeIt and memoryId also go into the request itself.
            final TripMemoryLikeRequest2 likeRequest = new TripMemoryLikeRequest2(new LikeResponseListener3(viewHolder, memoryId, position), new TripTimelineErrorListener2(viewHolder), likeIt, memoryId);
            // One retry: the first attempt times out after 30000 ms and, with backoff multiplier
            // 1.0, the retry gets 30000 + 30000 = 60000 ms.
            likeRequest.setRetryPolicy(
                    new DefaultRetryPolicy(
                            30000,
                            1,
                            1.0f
                    )
            );


            // Queueing returns at once; the listeners run later, when the response or error is
            // delivered.
            MyApplication.mRequestQue.add(likeRequest);

        }

        /**
         * Method to fetch likes from the API
         *
         * @param context
         * @param memoryId     Memory Id whose likes has to be fetched
         * @param progressBar  ProgressBar to be updated
         * @param userBeans    List to populate
         * @param emptyTextView Text to display when list is empty
         * @param page         Page of the list to be fetched
         * @param likeAdapter  Adapter to update
         */
        public void fetchLikes(final Context context, final String memoryId, final ProgressBar progressBar, final List<UserBean> userBeans, final TextView emptyTextView, final int page, final UserLikesListAdapter likeAdapter) {

            MyUtils.checkConnection(context);
            // Shown before queueing; ImageLikesSuccessListener and ImageLikesErrorListener5 each
            // hide it when the request finishes either way.
            progressBar.setVisibility(View.VISIBLE);

            // memoryId goes into the path and page into the page query parameter, so id 42 and
            // page 2 end the URL with 42?page=2; parsed likers are appended to userBeans, never
            // replacing it.
            ImageLikesRequest likesRequest = new ImageLikesRequest("https://www.journeys.example/api/user/get-memory-likes/" + memoryId + "?page=" + page, new ImageLikesSuccessListener(progressBar, emptyTextView, userBeans, likeAdapter), new ImageLikesErrorListener5(context, progressBar));
            // Same 30000 ms first timeout and single retry as the like request.
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            // Returns before the response arrives; the success listener fills userBeans and
            // notifies likeAdapter later.
            MyApplication.mRequestQue.add(likesRequest);
        }

    }


    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * As in ImageViewHolder, the outer adapter reached from the holder.
         */
        public final MyTripTimeLineAdater adapter = MyTripTimeLineAdater.this;

        public LinearLayout memoryLayout;
        public TextView nameText, timeText, locationText, postText, likesText;
        public CircularImageView profileImage,commentProfileImage;
        public ImageView likeImage;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public RecyclerView flightHighRecyclerView, latestCommentRecyclerView;
        public int viewType = 1;

        /**
         * Option Bottom Sheet Dialog
         */
        public BottomSheetDialog optionsSheet;

        /**
         * Same lookups as the image holder minus the slider and location icon; the ids must exist
         * in memory_video_layout or the fields stay null.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout memoryRoot = itemView.findViewById(R.id.memoryLayout);
            memoryLayout = itemView.findViewById(R.id.layout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeImage = itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            flightHighRecyclerView = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentRecyclerView = (RecyclerView) itemView.findViewById(R.id.LatestCommentedRecyclerView);
        }


        /**
         * Method to enqueue a like request
         */
        public static void enqueueRequest(final VideoViewHolder viewHolder, final int position, final int likeIt, final String memoryId) {


            // Pairs MemoryLikeRequest with LikeTripResponseListener, given holder, memory id and
            // position, and TripTimelineErrorListener, given the holder.
            final MemoryLikeRequest likeRequest = new MemoryLikeRequest(new LikeTripResponseListener(viewHolder, memoryId, position), new TripTimelineErrorListener(viewHolder), likeIt, memoryId);
            // Timeout of 30000 ms, one retry at 60000 ms after the 1.0 backoff.
            likeRequest.setRetryPolicy(
                    new DefaultRetryPolicy(
                            30000,
                            1,
                            1.0f
                    )
            );


            // Returns before the like request completes; its listeners run afterwards.
            MyApplication.mRequestQue.add(likeRequest);

        }

        /**
         * Method to fetch likes from the API
         * @param context
         * @param memoryId
         * @param progressBar
         * @param userBeans
         * @param emptyTextView
         * @param page
         * @param likeAdapter
         */
        public void fetchLikes(final Context context, final String memoryId, final ProgressBar progressBar, final List<UserBean> userBeans, final TextView emptyTextView, final int page, final UserLikesListAdapter likeAdapter) {

            MyUtils.checkConnection(context);
            // Made visible here and hidden again by VideoLikesSuccessListener or
            // VideoLikesErrorListener5.
            progressBar.setVisibility(View.VISIBLE);

            // Same endpoint shape as the image holder; each page's likers are appended to
            // userBeans, so the caller clears it before page 1 when a fresh list is wanted.
            VideoLikesRequest likesRequest = new VideoLikesRequest("https://www.journeys.example/api/user/get-memory-likes/" + memoryId + "?page=" + page, new VideoLikesSuccessListener(progressBar, emptyTextView, userBeans, likeAdapter), new VideoLikesErrorListener5(context, progressBar));
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            MyApplication.mRequestQue.add(likesRequest);
        }

    }


    /**
     * Besides the common row views, holds per-row playback state: the MediaPlayer, the Handler
     * that drives progressUpdater, the isPlaying and repeatMode fields, the circular seek bar and
     * the two time labels.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final MyTripTimeLineAdater adapter = MyTripTimeLineAdater.this;

        public LinearLayout memoryLayout;
        public TextView nameText, timeText, locationText, postText, likesText, startTimeText, totalTimeText;
        public CircularImageView profileImage,commentProfileImage;
        public ImageView likeImage;
        public FloatingActionButton optionsButton, playAudioButton, stopAudioButton, muteAudioButton, repeatAudioButton;
        public LinearLayout shareLayout;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public RecyclerView flightHighRecyclerView ;

        /**
         * Option Bottom Sheet Dialog
         */
        public BottomSheetDialog optionsSheet;

        //Media Player
        public MediaPlayer mediaPlayer;

        public Boolean isPlaying = true;

        /**
         * Set by progressUpdater to the played percent, e.g. 25 at a quarter of the track.
         */
        public CircularSeekBar audioProgressBar;

        //Audio Update Handler
        public Handler handler;

        public int repeatMode = 1;


        /**
         * Looks up the row views plus the four audio buttons, seek bar and time labels in
         * memory_audio_layout; mediaPlayer and handler are not set here and start null.
         */
        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout memoryRoot = itemView.findViewById(R.id.memoryLayout);
            memoryLayout = itemView.findViewById(R.id.layout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            likeImage = itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);

            //Audio Buttons
            playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);

            //seekbar
            audioProgressBar = itemView.findViewById(R.id.audio_progress_seek_bar);

            // time Text view
            startTimeText = itemView.findViewById(R.id.start_time_text_view);
            totalTimeText = itemView.findViewById(R.id.total_time_text_view);

            flightHighRecyclerView = (RecyclerView) itemView.findViewById(R.id.fligh_highRecyclerView);
        }

        /**
         * Refreshes the elapsed label, remaining label and percent once, then reposts itself on
         * handler every 100 ms for as long as mediaPlayer is non-null; setting mediaPlayer to null
         * ends the loop at the next tick. handler must be assigned before the first run, since the
         * repost uses it.
         */
        public Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                //Update the audio progress
                if (mediaPlayer != null) {
                    // Both values are milliseconds read from the player at this tick.
                    long duration = mediaPlayer.getDuration();
                    long startTime = mediaPlayer.getCurrentPosition();
                    // DateFormat.format treats the millisecond value as a point in time and
                    // renders its minutes and seconds as two digits each.
                    startTimeText.setText("" + DateFormat.format("mm:ss", startTime).toString());
                    // The second label counts down: a 180000 ms track at 60000 ms formats 120000
                    // ms as its remaining time.
                    totalTimeText.setText("" + DateFormat.format("mm:ss", duration - startTime).toString());
                    // Multiplying before dividing keeps the percent from truncating: 45000 * 100 /
                    // 180000 = 25, where dividing 45000 by 180000 first would give 0.
                    int currentProgress = (int) (startTime * 100 / duration);
                    audioProgressBar.setProgress(currentProgress);
                    // This repost is what keeps the updates going; without it the labels and bar
                    // would change only once per post.
                    handler.postDelayed(this, 100);
                }
            }
        };


        /**
         * Method to enqueue a like request
         */
        public static void enqueueRequest(final AudioViewHolder viewHolder, final int position, final int likeIt, final String memoryId) {


            // Pairs TripMemoryLikeRequest with TripLikeResponseListener4, given holder, memory id
            // and position, and TimeLineErrorListener, given the holder.
            final TripMemoryLikeRequest likeRequest = new TripMemoryLikeRequest(new TripLikeResponseListener4(viewHolder, memoryId, position), new TimeLineErrorListener(viewHolder), likeIt, memoryId);
            // Same 30000 ms timeout with one retry at 60000 ms.
            likeRequest.setRetryPolicy(
                    new DefaultRetryPolicy(
                            30000,
                            1,
                            1.0f
                    )
            );


            MyApplication.mRequestQue.add(likeRequest);

        }

        /**
         * Method to fetch likes from the API
         *
         * @param context
         * @param memoryId  Memory Id whose likes has to be fetched
         * @param progressBar ProgressBar to be updated
         * @param likes       List to populate
         * @param emptyTextView Text to display when list is empty
         * @param page        Page of the list to be fetched
         * @param likeAdapter Adapter to update
         */
        public void fetchLikes(final Context context, final String memoryId, final ProgressBar progressBar, final List<UserBean> likes, final TextView emptyTextView, final int page, final UserLikesListAdapter likeAdapter) {

            MyUtils.checkConnection(context);
            // Shown here and hidden by AudioLikesSuccessListener or AudioLikesErrorListener5 once
            // the request ends.
            progressBar.setVisibility(View.VISIBLE);

            // Same URL shape as the other holders, e.g. memory 42 and page 3 end with 42?page=3;
            // likers are appended to the caller's likes list.
            AudioLikesRequest likesRequest = new AudioLikesRequest("https://www.journeys.example/api/user/get-memory-likes/" + memoryId + "?page=" + page, new AudioLikesSuccessListener(progressBar, emptyTextView, likes, likeAdapter), new AudioLikesErrorListener5(context, progressBar));
            likesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            MyApplication.mRequestQue.add(likesRequest);
        }
    }
}
