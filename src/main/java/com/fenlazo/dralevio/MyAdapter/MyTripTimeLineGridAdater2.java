/*
 * Binds a list of trip memories to RecyclerView rows of three kinds, picked from the file type of
 * each memory's first document: an image slider card, a video card or an audio player card.
 * getItemViewType chooses the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the shared fields and attaches a separate listener object to each
 * control. The shared fields are the profile images, location, post text, name, time, like state
 * and comment count. Each holder also offers loadPage and loadLikes, which build Volley requests
 * and add them to MyApplication.mRequestQue. The adapter reads memoryList directly, so callers
 * that change that list must notify the adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ProfilePicLoader;
import app.network.TripMemoryBinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.MemoryGridActivity;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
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

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class MyTripTimeLineGridAdater2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, Glide loads, drawables and starting MemoryGridActivity, so it must stay
     * usable for as long as rows are bound or clicked.
     */
    public Context context;
    /**
     * Kept by reference; both binding and the main card click read entries from this same list by
     * position.
     */
    public List<TripMemoryBean> memoryList;
    /**
     * View type codes returned by getItemViewType. A 0 also comes back when no kind matches, and
     * onCreateViewHolder treats 0 and GRID alike.
     */
    private static final int IMAGE = 2;
    private static final int VIDEO = 3;
    private static final int GRID = 4;


    public MyTripTimeLineGridAdater2(Context context, List<TripMemoryBean> memoryList) {

        this.context = context;
        this.memoryList = memoryList;


    }

    @Override
    public int getItemCount() {
        memoryList.size();
        return memoryList.size();

    }

    /**
     * Only the first document's file type decides the kind: "a" gives GRID, "i" IMAGE, "v" VIDEO,
     * and a null document list or any other code leaves 0. A present list needs at least one entry
     * because get(0) is read, and the file type must not be null for the string switch. For
     * example, documents typed ["i", "v"] make an image row.
     */
    @Override
    public int getItemViewType(int position) {


        int size = 0;

        if (memoryList.get(position).getMemoryDocBeanList() != null) {

            switch (memoryList.get(position).getMemoryDocBeanList().get(0).getFile_type()) {
                case "a":
                    size = GRID;
                    break;


                case "i":
                    size = IMAGE;
                    break;

                case "v":
                    size = VIDEO;
                    break;

            }

        }
        return size;
    }

    /**
     * Anything other than IMAGE or VIDEO, including GRID and the fallback 0, inflates the audio
     * layout, so every row gets a holder even for unknown file types.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == IMAGE) {
            return new MemoryImagesViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout2, parent, false));
        } else if (viewType == VIDEO) {

            return new MemoryVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout, parent, false));

        } else {
            return new MemoryAudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout, parent, false));


        }

    }

    /**
     * Calls getItemViewType again so that each cast matches the holder class onCreateViewHolder
     * made for this position. Only the last branch can see a null document list, and there the row
     * is left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TripMemoryBean memoryBean = memoryList.get(position);
        if (getItemViewType(position) == IMAGE) {
            if (memoryBean.getMemoryDocBeanList() != null) {
                // A non-recyclable holder is not handed to another position by RecyclerView. Each
                // bind still creates fresh listener objects and, where users are present, a fresh
                // horizontal adapter.
                holder.setIsRecyclable(false);
                MemoryImagesViewHolder imagesViewHolder = (MemoryImagesViewHolder) holder;
                // The content layout is hidden on every bind; nothing in this method shows it
                // again.
                imagesViewHolder.contentLayout.setVisibility(View.GONE);
                imagesViewHolder.shareLayout.setOnClickListener(new TripShareClickListener(imagesViewHolder));
                // The options button shows only for the poster: the memory's user_id is compared
                // with the "id" saved in shared preferences, and getUser_id() must not be null
                // because equals is called on it.
                if (!memoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                    imagesViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    imagesViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }

                try {
                    // The horizontal user list shows only when it has at least one user; any
                    // exception while setting it up is printed and the rest of the bind carries
                    // on.
                    if (memoryBean.getUserBeanNewUserList() != null && memoryBean.getUserBeanNewUserList().size() > 0) {
                        imagesViewHolder.flighHighRecyclerView.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter1 = new FlighHighUserListAdapter(context, memoryBean.getUserBeanNewUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        imagesViewHolder.flighHighRecyclerView.setLayoutManager(linearLayoutManager);
                        imagesViewHolder.flighHighRecyclerView.setAdapter(adapter1);
                        adapter1.notifyDataSetChanged();
                    } else {
                        imagesViewHolder.flighHighRecyclerView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                imagesViewHolder.optionsButton.setOnClickListener(new TripTimeLineGridOptionsClickListener(imagesViewHolder));


                // Each document's file name gets the same base URL prefix, so the slider receives
                // one full URL per document in list order, while imagesGrid below shows only the
                // first.
                ArrayList<String> imagesList = new ArrayList<>();
                for (int j = 0; j < memoryBean.getMemoryDocBeanList().size(); j++) {
                    imagesList.add("https://www.memories.example/" + memoryBean.getMemoryDocBeanList().get(j).getFile());
                }
                // The slider adapter also gets the whole memoryList and the mode string "grid",
                // beside the per-row URLs.
                SliderAdapterExample adapter = new SliderAdapterExample(context, imagesList, memoryList, "grid");
                ((MemoryImagesViewHolder) holder).imageSlider.setSliderAdapter(adapter);
                ((MemoryImagesViewHolder) holder).imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                ((MemoryImagesViewHolder) holder).imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                ((MemoryImagesViewHolder) holder).imageSlider.setAutoCycleDirection(2);
                ((MemoryImagesViewHolder) holder).imageSlider.setIndicatorSelectedColor(Color.WHITE);
                ((MemoryImagesViewHolder) holder).imageSlider.setIndicatorUnselectedColor(Color.GRAY);


                // Glide shows ic_no_profile in imagesGrid until the first document's image has
                // loaded.
                Glide.with(context).load("https://www.memories.example/" + memoryBean.getMemoryDocBeanList().get(0).getFile()).placeholder(R.drawable.ic_no_profile).into(((MemoryImagesViewHolder) holder).imagesGrid);
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.memories.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(((MemoryImagesViewHolder) holder).profileImage);
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.memories.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(((MemoryImagesViewHolder) holder).commentProfileImage);

                ((MemoryImagesViewHolder) holder).likesText.setOnClickListener(new ImagesLikesTextClickListener(imagesViewHolder, memoryBean));


                //set Location,post text,post username,post time
                ((MemoryImagesViewHolder) holder).locationText.setText(memoryBean.getLocation());
                ((MemoryImagesViewHolder) holder).postText.setText(memoryBean.getPost_text());


                //set Name
                TripMemoryBinder.bindUserName(memoryBean, ((MemoryImagesViewHolder) holder).nameText);
                ((MemoryImagesViewHolder) holder).nameText.setOnClickListener(new TimelineFriendProfileListener(imagesViewHolder, memoryBean));

                ((MemoryImagesViewHolder) holder).timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));
                ((MemoryImagesViewHolder) holder).viewAllCommentButton.setText("View All " + memoryBean.getComment_count() + "");
                ((MemoryImagesViewHolder) holder).likesText.setText("Fligh High " + memoryBean.getFligh_high_count());
                // Only the exact string "1" counts as liked and shows the full bulb; "0", "2" or
                // anything else shows the empty one, and the value must not be null.
                if (memoryBean.getIs_liked_count().equals("1")) {
                    ((MemoryImagesViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                } else {
                    ((MemoryImagesViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }
                ((MemoryImagesViewHolder) holder).likeImage.setOnClickListener(new TripMemoryLikeClickListener(imagesViewHolder, memoryBean));

                ((MemoryImagesViewHolder) holder).commentLayout.setOnClickListener(new TimeLineGridMemoryCommentClickListener(imagesViewHolder, memoryBean));
                ((MemoryImagesViewHolder) holder).viewAllCommentButton.setOnClickListener(new GridTripCommentsClickListener(imagesViewHolder, memoryBean));

            }

        } else if (getItemViewType(position) == VIDEO) {
            if (memoryBean.getMemoryDocBeanList() != null) {
                holder.setIsRecyclable(false);
                MemoryVideoViewHolder videoViewHolder = (MemoryVideoViewHolder) holder;
                videoViewHolder.contentLayout.setVisibility(View.GONE);
                // Only video rows show viewMemoryButton on bind and route its click to
                // MemoryGridClickListener; image rows open through the main card click set in
                // their holder.
                videoViewHolder.viewMemoryButton.setVisibility(View.VISIBLE);
                videoViewHolder.viewMemoryButton.setOnClickListener(new MemoryGridClickListener(videoViewHolder));
                videoViewHolder.shareLayout.setOnClickListener(new TripTimelineGridShareClickListener(videoViewHolder));
                // Same owner check as for image rows: the options button is hidden unless the
                // poster's id matches the stored "id".
                if (!memoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                    videoViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    videoViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                try {
                    if (memoryBean.getUserBeanNewUserList() != null && memoryBean.getUserBeanNewUserList().size() > 0) {
                        videoViewHolder.flighHighRecyclerView.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter1 = new FlighHighUserListAdapter(context, memoryBean.getUserBeanNewUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        videoViewHolder.flighHighRecyclerView.setLayoutManager(linearLayoutManager);
                        videoViewHolder.flighHighRecyclerView.setAdapter(adapter1);
                        adapter1.notifyDataSetChanged();
                    } else {
                        videoViewHolder.flighHighRecyclerView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Video rows use their own listener classes for options, likes, name, like icon
                // and comments, each built with this holder and, where needed, the bound memory.
                videoViewHolder.optionsButton.setOnClickListener(new GridMemoryOptionsClickListener(videoViewHolder));
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.memories.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(((MemoryVideoViewHolder) holder).profileImage);
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.memories.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(((MemoryVideoViewHolder) holder).commentProfileImage);

                ((MemoryVideoViewHolder) holder).likesText.setOnClickListener(new GridTimeLineLikesClickListener(videoViewHolder, memoryBean));


                //set Location,post text,post username,post time
                ((MemoryVideoViewHolder) holder).locationText.setText(memoryBean.getLocation());
                ((MemoryVideoViewHolder) holder).postText.setText(memoryBean.getPost_text());

                //set Name
                TripMemoryBinder.bindUserName(memoryBean, ((MemoryVideoViewHolder) holder).nameText);
                ((MemoryVideoViewHolder) holder).nameText.setOnClickListener(new GridTripProfileClickListener(videoViewHolder, memoryBean));


                ((MemoryVideoViewHolder) holder).timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));

                ((MemoryVideoViewHolder) holder).viewAllCommentButton.setText("View All " + memoryBean.getComment_count() + "");
                ((MemoryVideoViewHolder) holder).likesText.setText("Fligh High " + memoryBean.getFligh_high_count());
                if (memoryBean.getIs_liked_count().equals("1")) {
                    ((MemoryVideoViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                } else {
                    ((MemoryVideoViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }

                ((MemoryVideoViewHolder) holder).likeImage.setOnClickListener(new TripMemoryLikeClickListener2(videoViewHolder, memoryBean));

                ((MemoryVideoViewHolder) holder).commentLayout.setOnClickListener(new GridTripCommentListener(videoViewHolder, memoryBean));
                ((MemoryVideoViewHolder) holder).viewAllCommentButton.setOnClickListener(new OpenGridCommentsClickListener2(videoViewHolder, memoryBean));

            }
        } else {

            // Reached for GRID rows and for the 0 fallback. With a null document list nothing is
            // bound here and the holder is not marked non-recyclable.
            if (memoryBean.getMemoryDocBeanList() != null) {
                holder.setIsRecyclable(false);
                final MemoryAudioViewHolder audioViewHolder = (MemoryAudioViewHolder) holder;
                audioViewHolder.contentLayout.setVisibility(View.GONE);

                // Audio rows take taps on memoryLayout, a view only this holder keeps as a field.
                audioViewHolder.memoryLayout.setOnClickListener(new MemoryGridClickListener3(audioViewHolder));
                audioViewHolder.shareLayout.setOnClickListener(new ShareTimelineMemoryClickListener(audioViewHolder));
                if (!memoryBean.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                    audioViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    audioViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                try {
                    if (memoryBean.getUserBeanNewUserList() != null && memoryBean.getUserBeanNewUserList().size() > 0) {
                        audioViewHolder.flighHighRecyclerView.setVisibility(View.VISIBLE);
                        FlighHighUserListAdapter adapter = new FlighHighUserListAdapter(context, memoryBean.getUserBeanNewUserList());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        audioViewHolder.flighHighRecyclerView.setLayoutManager(linearLayoutManager);
                        audioViewHolder.flighHighRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        audioViewHolder.flighHighRecyclerView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The options button and the later play, stop, mute and repeat controls get
                // listener objects built with this holder, which exposes mediaPlayer, handler and
                // progressUpdater as public fields.
                audioViewHolder.optionsButton.setOnClickListener(new TripTimelineOptionsListener(audioViewHolder));

                //set images
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.memories.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(((MemoryAudioViewHolder) holder).profileImage);
                ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.memories.example/"), Glide.with(context), R.drawable.ic_no_profile)).into(((MemoryAudioViewHolder) holder).commentProfileImage);


                ((MemoryAudioViewHolder) holder).playAudioButton.setOnClickListener(new TripAudioPlayClickListener(audioViewHolder, memoryBean));
                ((MemoryAudioViewHolder) holder).likesText.setOnClickListener(new TripGridLikesClickListener(audioViewHolder, memoryBean));

                ((MemoryAudioViewHolder) holder).stopAudioButton.setOnClickListener(new StopPlaybackClickListener(audioViewHolder));

                ((MemoryAudioViewHolder) holder).muteAudioButton.setOnClickListener(new MuteToggleClickListener2(audioViewHolder));

                ((MemoryAudioViewHolder) holder).repeatAudioButton.setOnClickListener(new LoopToggleClickListener(audioViewHolder));


                //set Location,post text,post username,post time
                ((MemoryAudioViewHolder) holder).locationText.setText(memoryBean.getLocation());
                ((MemoryAudioViewHolder) holder).postText.setText(memoryBean.getPost_text());

                //set Name
                TripMemoryBinder.bindUserName(memoryBean, ((MemoryAudioViewHolder) holder).nameText);

                ((MemoryAudioViewHolder) holder).nameText.setOnClickListener(new FriendProfileClickListener4(audioViewHolder, memoryBean));


                ((MemoryAudioViewHolder) holder).timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));

                ((MemoryAudioViewHolder) holder).viewAllCommentButton.setText("View All " + memoryBean.getComment_count() + "");
                ((MemoryAudioViewHolder) holder).likesText.setText("Fligh High " + memoryBean.getFligh_high_count());
                // Same liked rule as the other kinds: only "1" shows the full bulb.
                if (memoryBean.getIs_liked_count().equals("1")) {
                    ((MemoryAudioViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                } else {
                    ((MemoryAudioViewHolder) holder).likeImage.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }

                ((MemoryAudioViewHolder) holder).likeImage.setOnClickListener(new GridTripLikeClickListener(audioViewHolder, memoryBean));

                ((MemoryAudioViewHolder) holder).commentLayout.setOnClickListener(new GridMemoryCommentClickListener(audioViewHolder, memoryBean));
                ((MemoryAudioViewHolder) holder).viewAllCommentButton.setOnClickListener(new OpenGridCommentsClickListener(audioViewHolder, memoryBean));

            }
        }
    }

    /**
     * Holds the views of memory_images_layout2 and the request helpers for image rows. The
     * constructor looks up every view once and attaches the main card click itself. That click
     * reads the holder's position when tapped, so it follows the row even after items shift.
     */
    public final class MemoryImagesViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only this holder a reference to the enclosing adapter instance.
         */
        public final MyTripTimeLineGridAdater2 adapter = MyTripTimeLineGridAdater2.this;
        public SliderView imageSlider;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public LinearLayout shareLayout;
        public FloatingActionButton optionsButton;
        /**
         * Set to 1 in the constructor; nothing in this class changes it.
         */
        public int playbackState;
        public BottomSheetDialog optionsDialog;
        public LinearLayout contentLayout;
        public RecyclerView flighHighRecyclerView;
        public CardView mainCard;
        public ImageView imagesGrid;

        public MemoryImagesViewHolder(@NonNull View itemView) {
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
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            contentLayout = itemView.findViewById(R.id.layout);
            MaterialButton viewMemoryButton = itemView.findViewById(R.id.viewMemoryButton);
            LinearLayout linearLayout = itemView.findViewById(R.id.main);
            flighHighRecyclerView = itemView.findViewById(R.id.fligh_highRecyclerView);
            mainCard=itemView.findViewById(R.id.maion_card);
            imagesGrid=itemView.findViewById(R.id.images_grid);
            playbackState = 1;

            mainCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While layout is pending, getAdapterPosition() returns -1, so the tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, MemoryGridActivity.class);
                    Gson gson = new Gson();
                    // The tapped memory travels to MemoryGridActivity as Gson JSON text under the
                    // "data" extra, not as an object reference.
                    intent.putExtra("data", gson.toJson(memoryList.get(position)));
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Builds a MemoryLikeRequest3 from fetchType and type and gives its response listener the
         * caller, type and currentPage. It sets a 30-second initial timeout with Volley's default
         * retry count and backoff multiplier, then queues the request. Being static, it works only
         * on the holder passed in as caller.
         */
        public static void loadPage(final MemoryImagesViewHolder caller, int currentPage, int fetchType, final String type) {
            Request<String> request = new MemoryLikeRequest3(new MemoryLikeResponseListener(caller, type, currentPage), new VolleyErrorListener2(caller), fetchType, type);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);

        }

        public final void loadLikes(Context context, String memoryId, final ProgressBar progressBar, List<UserBean> list, final TextView noLikeTv, int currentPage, UserLikesListAdapter adapter) {

            // Nothing here reads a result from the connection check, so the request is queued
            // either way.
            MyUtils.checkConnection(context);
            // The bar stays visible until ImagesLikesResponseListener or ImagesLikesErrorListener
            // runs and hides it.
            progressBar.setVisibility(View.VISIBLE);
            // The URL path ends with the memory id and a page query: memoryId 42 and currentPage 3
            // give .../get-memory-likes/42?page=3. Passing the same list and adapter with a higher
            // page adds that page's users after the ones already loaded.
            Request<String> request = new ImagesLikesRequest("https://www.memories.example/api/user/get-memory-likes/" + memoryId + "?page=" + currentPage, new ImagesLikesResponseListener(progressBar, noLikeTv, list, adapter), new ImagesLikesErrorListener(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }


    }

    /**
     * Holds the views of memory_video_layout. Unlike the image holder it keeps viewMemoryButton as
     * a field and attaches no click listener of its own, so all its clicks come from
     * onBindViewHolder.
     */
    public final class MemoryVideoViewHolder extends RecyclerView.ViewHolder {
        public final MyTripTimeLineGridAdater2 adapter = MyTripTimeLineGridAdater2.this;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;

        /**
         * Starts at 1 and is not changed anywhere in this class.
         */
        public int playbackState;

        public FloatingActionButton optionsButton;
        public BottomSheetDialog optionsDialog;
        public LinearLayout shareLayout;
        public LinearLayout contentLayout;
        public MaterialButton viewMemoryButton;
        public RecyclerView flighHighRecyclerView;

        public MemoryVideoViewHolder(@NonNull View itemView) {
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
            flighHighRecyclerView = itemView.findViewById(R.id.fligh_highRecyclerView);

            playbackState = 1;
        }

        /**
         * Same shape as the image holder's loadPage, with LikeUnlikeRequest,
         * TripLikeResponseListener2 and GridTripErrorListener. All three holders feed the one
         * shared queue.
         */
        public static void loadPage(final MemoryVideoViewHolder caller, int currentPage, int fetchType, final String type) {
            Request<String> request = new LikeUnlikeRequest(new TripLikeResponseListener2(caller, type, currentPage), new GridTripErrorListener(caller), fetchType, type);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);

        }

        /**
         * Same URL and paging rule as the image holder's loadLikes. VideoLikesResponseListener4
         * parses the page and appends its users to list.
         */
        public final void loadLikes(Context context, String memoryId, final ProgressBar progressBar, List<UserBean> list, final TextView noLikeTv, int currentPage, UserLikesListAdapter adapter) {

            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request<String> request = new VideoLikesRequest("https://www.memories.example/api/user/get-memory-likes/" + memoryId + "?page=" + currentPage, new VideoLikesResponseListener4(progressBar, noLikeTv, list, adapter), new VideoLikesErrorListener5(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }


    }

    /**
     * Holds the views of memory_audio_layout plus the playback state reached by the audio control
     * listeners: mediaPlayer, handler, progressUpdater and the playing flag. mediaPlayer and
     * handler are not set in the constructor, so they stay null until other code assigns them.
     */
    public final class MemoryAudioViewHolder extends RecyclerView.ViewHolder {
        public final MyTripTimeLineGridAdater2 adapter = MyTripTimeLineGridAdater2.this;
        public LinearLayout memoryLayout;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public ImageView likeImage;
        public FloatingActionButton playAudioButton, stopAudioButton, muteAudioButton, repeatAudioButton;
        public CircularSeekBar audioProgressSeekBar;
        public TextView startTimeText, totalTimeText;
        /**
         * While this is null, progressUpdater updates nothing and does not post itself again,
         * which is how its loop ends.
         */
        public MediaPlayer mediaPlayer;
        public LinearLayout shareLayout;

        /**
         * Must be assigned before progressUpdater first runs with a non-null mediaPlayer, because
         * the runnable reschedules itself through it.
         */
        public Handler handler;
        public Runnable progressUpdater;
        public Boolean playing;

        public FloatingActionButton optionsButton;
        public BottomSheetDialog optionsDialog;
        public LinearLayout contentLayout;
        public int lastPosition;
        public RecyclerView flighHighRecyclerView;

        public MemoryAudioViewHolder(@NonNull View itemView) {
            super(itemView);

            playing = true;
            // Each run refreshes the elapsed time, remaining time and seek bar, then posts itself
            // again 100 ms later, about ten ticks a second. Example: at 30000 ms of 120000 ms the
            // texts read 00:30 and 01:30 and progress is 30000 * 100 / 120000 = 25.
            progressUpdater = new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null) {

                        long totalDuration = mediaPlayer.getDuration();
                        long currentDuration = mediaPlayer.getCurrentPosition();
                        // The mm:ss pattern shows only minutes and seconds, so positions of an
                        // hour or more wrap around.
                        startTimeText.setText("" + DateFormat.format("mm:ss", currentDuration).toString());
                        totalTimeText.setText("" + DateFormat.format("mm:ss", totalDuration - currentDuration).toString());
                        // Updating progress bar
                        int progress = (int) (currentDuration * 100L / totalDuration);
                        // The percent was computed by multiplying by 100L before dividing in long
                        // arithmetic; dividing first would yield 0 until the very end.
                        audioProgressSeekBar.setProgress(progress);
                        handler.postDelayed(this, 100);
                    }
                }
            };
            lastPosition = 1;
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
            audioProgressSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            startTimeText = itemView.findViewById(R.id.start_time_text_view);
            totalTimeText = itemView.findViewById(R.id.total_time_text_view);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            contentLayout = itemView.findViewById(R.id.layout);
            MaterialButton viewMemoryButton = itemView.findViewById(R.id.viewMemoryButton);
            flighHighRecyclerView = itemView.findViewById(R.id.fligh_highRecyclerView);




        }

        /**
         * Same pattern as the other loadPage methods, with GridMemoryLikeRequest,
         * GridLikeResponseListener and GridTimeLineErrorListener, the same 30-second timeout and
         * the shared queue.
         */
        public static void loadPage(final MemoryAudioViewHolder caller, int currentPage, int fetchType, final String type) {
            Request<String> request = new GridMemoryLikeRequest(new GridLikeResponseListener(caller, type, currentPage), new GridTimeLineErrorListener(caller), fetchType, type);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);

        }

        /**
         * Same URL and paging rule as the image holder's loadLikes. AudioLikesResponseListener4
         * appends the page's users to list, refreshes adapter and hides progressBar.
         */
        public final void loadLikes(Context context, String memoryId, final ProgressBar progressBar, List<UserBean> list, final TextView noLikeTv, int currentPage, UserLikesListAdapter adapter) {

            MyUtils.checkConnection(context);
            progressBar.setVisibility(View.VISIBLE);
            Request<String> request = new AudioLikesRequest("https://www.memories.example/api/user/get-memory-likes/" + memoryId + "?page=" + currentPage, new AudioLikesResponseListener4(progressBar, noLikeTv, list, adapter), new AudioLikesErrorListener5(context, progressBar));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }

    }

}
