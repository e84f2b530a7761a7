/*
 * Binds a mixed feed of trending trips and memories into one row layout, showing either the trip
 * section or one memory section per row and hiding the rest. Holders are recycled, so each bind
 * first hides every container and then fills only the parts for that item's type. Each holder owns
 * its own audio player, progress handler and mute flag. Tap listeners are attached once per holder
 * and look up the current item by adapter position when tapped. Like toggles go out as Volley
 * requests through the application's shared queue.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TrendingModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.network.TrendingMemoryLikeError;
import app.network.TrendingMemoryLikeRequest;
import app.network.TrendingMemoryLikeResponse;
import app.network.TrendingNewsErrorListener;
import app.network.TripLikeRequest;
import app.network.TripLikeSuccessListener;

/**
 * A single view type serves both trips and memories; which sections are visible is decided per
 * item in onBindViewHolder.
 */
public class TrendingNewsFeedAdapter extends RecyclerView.Adapter<TrendingNewsFeedAdapter.NewsFeedViewHolder> {

    /**
     * Used to inflate rows, load images, start activities and show toasts; the options button
     * casts it to HomeActivity, so it must be that activity for that tap to work.
     */
    public Context context;
    /**
     * The adapter reads this list directly at bind and click time and keeps no copy, so callers
     * that change it must notify the adapter themselves.
     */
    public List<TrendingModel> trendingList;

    public TrendingNewsFeedAdapter(Context context, List<TrendingModel> trendingList) {
        this.context = context;
        this.trendingList = trendingList;
    }

    @NonNull
    @Override
    public TrendingNewsFeedAdapter.NewsFeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.trending_news_feed_item, parent, false);
        return new NewsFeedViewHolder(view);
    }

    /**
     * Runs when a row scrolls off screen, so audio from that row stops instead of playing on
     * unseen.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull NewsFeedViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the handler and player ends the progress loop: the next queued progressUpdater
        // run sees a null player and does not post itself again.
        holder.handler = null;
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.release();
            holder.mediaPlayer = null;
        }
    }

    /**
     * Fills the row for one trending item, choosing the trip branch or the memory branch from its
     * type string.
     */
    @Override
    public void onBindViewHolder(@NonNull TrendingNewsFeedAdapter.NewsFeedViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed, for example a non-numeric
        // timestamp in Long.parseLong or an empty memory list. The row then keeps whatever was set
        // before the failure.
        try {
            TrendingModel trendingModel = trendingList.get(position);

            // Every section is hidden first because a recycled holder may still show sections from
            // the item it held before.
            holder.tripContainer.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.GONE);
            holder.videoContainer.setVisibility(View.GONE);
            holder.audioContainer.setVisibility(View.GONE);
            holder.memoryCommentContainer.setVisibility(View.GONE);
            holder.tripCommentContainer.setVisibility(View.GONE);

            // Only the exact string "trip" selects the trip branch; any other value is treated as
            // a memory. A null type throws and is caught below.
            if (trendingModel.getTrendingType().equals("trip")) {
                holder.tripContainer.setVisibility(View.VISIBLE);
                holder.tripCommentContainer.setVisibility(View.VISIBLE);
                holder.tripCategoryText.setText(trendingModel.getTripData().getCategoryBean().getName());
                holder.tripTitleText.setText(trendingModel.getTripData().getTitle());
                holder.newsFeedLocationText.setText(trendingModel.getTripData().getStartLocation() + " to " + trendingModel.getTripData().getEndLocation());
                holder.timelineDateText.setText(formatDate(trendingModel.getTripData().getStartTime()) + " - " + formatDate(trendingModel.getTripData().getEndTime()));
                // Shows the count from getFligh_high_count with a fixed suffix; the text does not
                // change on a like tap, only the icon does.
                holder.flyHighText.setText(trendingModel.getTripData().getFligh_high_count() + " Flying High");
                holder.tripViewAllCommentsButton.setText("View all " + trendingModel.getTripData().getCommentCount());
                holder.tripCommentDateText.setText(formatDate(trendingModel.getTripData().getTime()));

                List<TaggedPeoplesModel> taggedPeoples = trendingModel.getTripData().getTaggedPeoples();
                // With a null list, the more-tagged view is hidden and the adapter is cleared so a
                // recycled row does not keep the previous item's tagged people.
                if (trendingModel.getTripData().getTaggedPeoples() != null) {
                    holder.moreTaggedContainer.setVisibility(View.VISIBLE);
                    // A new horizontal layout manager and adapter are set on every bind of a trip
                    // row.
                    holder.taggedPeopleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    holder.taggedPeopleRecycler.setAdapter(new TaggedPeopleAdapter(context, taggedPeoples));
                    // With 5 or more tagged people, the label shows the count beyond five plus a
                    // "+": 7 gives "2+" and 5 gives "0+". Below five it shows the plain size, so 3
                    // gives "3".
                    if (taggedPeoples.size() >= 5) {
                        int more = taggedPeoples.size() - 5;
                        holder.moreTaggedText.setText(more + "+");
                    } else {
                        int more = taggedPeoples.size();
                        holder.moreTaggedText.setText("" + more);
                    }
                } else {
                    holder.moreTaggedContainer.setVisibility(View.GONE);
                    holder.taggedPeopleRecycler.setAdapter(null);
                }

                // Only a value of exactly 1 shows the full bulb; any other value, including counts
                // above 1, shows the empty one.
                if (trendingModel.getTripData().getIsLikeCount() == 1) {
                    holder.flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                } else {
                    holder.flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }

                // Disabled so the seek bar only displays progress and cannot be dragged.
                holder.tripProgressBar.setEnabled(false);

                String start_date = trendingModel.getTripData().getStartTime();
                String end_date = trendingModel.getTripData().getEndTime();
                // Start and end are epoch seconds, matching the seconds value computed for current
                // and the times-1000 step in formatDate.
                long start_date_int = Long.parseLong(start_date);
                long end_date_into = Long.parseLong(end_date);
                long current = (new Date().getTime() / 1000);

                // Share of the trip's time span that has already passed, in percent
                long percent = 0;
                // Example: start 1000, end 2000. At current 1500 this gives (500*100)/1000 = 50.
                // Before 1000 it stays 0, and after 2000 it is 100. A trip with equal start and
                // end stays at 0 until that moment has passed, which avoids dividing by zero.
                if (current > end_date_into) {
                    percent = 100;
                }
                else if (current >= start_date_int && end_date_into - start_date_int != 0) {
                    percent = (((current - start_date_int) * 100) / (end_date_into - start_date_int));
                }

                // For the cases above the value is within 0 to 100, so the int cast does not lose
                // anything.
                holder.tripProgressBar.setProgress((int) percent);

                // Cover, author and comment images are each loaded from a fixed base address
                // joined to a relative path from the model, with a placeholder shown while
                // loading.
                Glide.with(context).
                        load("https://www.media-host.example/"+trendingModel.getTripData().getCoverImg())
                        .placeholder(R.drawable.default_placeholder)
                        .into(holder.postImageView);

                Glide.with(context).
                        load("https://www.media-host.example/"+trendingModel.getTripData().getTripUser().getProfile_pic_url())
                        .placeholder(R.drawable.default_placeholder)
                        .into(holder.newsFeedProfileImage);

                // The comment row shows the signed-in user's picture, read from stored preferences
                // under "profile_img", not the trip author's.
                Glide.with(context).
                        load("https://www.media-host.example/"+MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.default_placeholder)
                        .into(holder.commentProfileImage);
            } else {
                // Only the first entry of the memory list decides the media type. An unknown code
                // leaves type_id at 0, and then no media section is shown.
                int type_id = 0;
                switch (trendingModel.getMemoryData().getMemoryList().get(0).getSrcType()) {
                    case "i":
                        type_id = 1;
                        break;
                    case "v":
                        type_id = 2;
                        break;
                    case "a":
                        type_id = 3;
                        break;
                }

                // Audio and image show the memory comment section, but video shows only its own
                // container and binds no media here. Audio playback does not start on bind; it
                // waits for the play button.
                switch (type_id) {
                    case 3:
                        holder.audioContainer.setVisibility(View.VISIBLE);
                        holder.memoryCommentContainer.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.videoContainer.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.imageContainer.setVisibility(View.VISIBLE);
                        holder.memoryCommentContainer.setVisibility(View.VISIBLE);
                        // The image comes from the first memory entry's source path, the same
                        // entry that chose the type.
                        Glide.with(context).
                                load("https://www.media-host.example/"+trendingModel.getMemoryData().getMemoryList().get(0).getSrcUrl())
                                .placeholder(R.drawable.default_placeholder)
                                .into(holder.memoryImageView);
                        break;
                }

                // With no user attached, the name is cleared and the placeholder image is shown.
                if (trendingModel.getMemoryData().getUser() != null) {
                    holder.friendsNameText.setText(trendingModel.getMemoryData().getUser().getName());
                    Glide.with(context).
                            load("https://www.media-host.example/"+trendingModel.getMemoryData().getUser().getProfile_pic_url())
                            .placeholder(R.drawable.user_placeholder)
                            .into(holder.friendsProfileImage);
                } else {
                    holder.friendsNameText.setText("");
                    holder.friendsProfileImage.setImageResource(R.drawable.user_placeholder);
                }

                // Location, date, like count and comment label are set for every memory, whatever
                // its media type.
                holder.friendsLocationText.setText(trendingModel.getMemoryData().getLocation());
                holder.memoryDateText.setText(formatDate(trendingModel.getMemoryData().getTime()));
                // The empty string forces string concatenation, so the count is shown as text and
                // not used as a resource id.
                holder.likesCountText.setText("" + trendingModel.getMemoryData().getFlighHighCount());
                holder.memoryViewAllCommentsButton.setText("View all " + trendingModel.getMemoryData().getCommentCount());

                // Same rule as trips: exactly 1 means liked and shows the full bulb.
                if (trendingModel.getMemoryData().getIsLikedCount() == 1) {
                    holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                } else {
                    holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                }

                // Uses the user placeholder here, while the trip comment image uses the default
                // placeholder.
                Glide.with(context).
                        load("https://www.media-host.example/"+MyApplication.sharedPreferences.getKey("profile_img"))
                        .placeholder(R.drawable.user_placeholder)
                        .into(holder.memoryCommentProfileImage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row count is the current size of the shared list.
     */
    @Override
    public int getItemCount() {
        trendingList.size();
        return trendingList.size();
    }

    /**
     * Inner (non-static) class so listeners can reach the adapter's context and list. It also
     * holds per-row playback state that lives as long as the holder.
     */
    public final class NewsFeedViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout tripContainer, imageContainer, videoContainer, audioContainer, memoryCommentContainer, tripCommentContainer;
        public RecyclerView taggedPeopleRecycler;
        public RelativeLayout moreTaggedContainer;
        public AppCompatSeekBar tripProgressBar;
        public FloatingActionButton optionsButton;
        public MaterialButton tripTimelineButton, tripStoryButton, memoryViewAllCommentsButton;
        public ImageView postImageView, flyHighIcon, likeIcon, memoryImageView;
        public CircularImageView newsFeedProfileImage, commentProfileImage, friendsProfileImage, memoryCommentProfileImage;
        public TextView tripCategoryText, tripTitleText, moreTaggedText, flyHighText, newsFeedLocationText, timelineDateText, tripCommentDateText, friendsNameText, friendsLocationText, memoryDateText;
        public MaterialTextView likesCountText;
        public MaterialButton tripViewAllCommentsButton;
        public RelativeLayout viewCommentContainer;
        public RelativeLayout addMemoryCommentContainer;
        /**
         * Null when nothing is loaded. Play creates it, and stop, detach or a playback error
         * release it and set it back to null.
         */
        public MediaPlayer mediaPlayer;
        /**
         * Created only once the player is prepared. It is cleared on stop and detach, but posts
         * already queued still run and end because the player is null.
         */
        public Handler handler;
        /**
         * Per-holder mute flag. It survives recycling and is only read and flipped when a player
         * exists.
         */
        public Boolean soundOn = true;
        public FloatingActionButton playAudioButton, stopAudioButton, muteAudioButton, repeatAudioButton;
        public AppCompatSeekBar audioProgressBar;
        public TextView audioStartTimeText, audioTotalTimeText;

        public LinearLayout tripsBackgroundContainer;

        // Updates the audio time labels and seek bar every 100 ms while a player exists
        public Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                // The null check is the loop's only exit, so releasing the player and setting it
                // to null is what stops the updates.
                if (NewsFeedViewHolder.this.mediaPlayer != null) {
                    long duration = NewsFeedViewHolder.this.mediaPlayer.getDuration();
                    long currentPosition = NewsFeedViewHolder.this.mediaPlayer.getCurrentPosition();

                    // The position in milliseconds is formatted as minutes and seconds only, so
                    // 75000 ms shows "01:15". Anything an hour or longer loses the hour part.
                    audioStartTimeText.setText("" + DateFormat.format("mm:ss", currentPosition).toString());
                    // The second label shows the time left, not the full length: with 120000 ms
                    // total and 75000 ms played it shows "00:45".
                    audioTotalTimeText.setText("" + DateFormat.format("mm:ss", duration - currentPosition).toString());

                    // Example: 30000 ms played of 120000 ms gives (100*30000)/120000 = 25 percent
                    // on the seek bar.
                    long percent = (100 * currentPosition) / duration;

                    audioProgressBar.setProgress((int) percent);

                    // Reposts itself through the holder's handler, giving roughly ten updates a
                    // second while a player exists.
                    handler.postDelayed(this, 100);
                }
            }
        };

        /**
         * Looks up every view once and attaches all listeners here, not in onBindViewHolder. Each
         * listener reads getAdapterPosition at tap time, so it follows whichever item the recycled
         * holder currently shows.
         */
        public NewsFeedViewHolder(@NonNull View itemView) {
            super(itemView);

            taggedPeopleRecycler = itemView.findViewById(R.id.tagged_people_recycler_view);
            tripContainer = itemView.findViewById(R.id.trip_container);
            imageContainer = itemView.findViewById(R.id.image_container);
            videoContainer = itemView.findViewById(R.id.video_container);
            audioContainer = itemView.findViewById(R.id.audio_container);
            memoryCommentContainer = itemView.findViewById(R.id.memory_feed_comment_container);
            tripCommentContainer = itemView.findViewById(R.id.trip_comment_container);
            moreTaggedContainer = itemView.findViewById(R.id.more_tagged_option);
            tripProgressBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            optionsButton = itemView.findViewById(R.id.options_news_feed_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
            postImageView = itemView.findViewById(R.id.post_image_view);
            tripCategoryText = itemView.findViewById(R.id.trip_category_text_view);
            tripTitleText = itemView.findViewById(R.id.trip_tittle_text_view);
            newsFeedProfileImage = itemView.findViewById(R.id.news_feed_profile_image_view);
            optionsButton = itemView.findViewById(R.id.options_news_feed_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_text_view);
            flyHighIcon = itemView.findViewById(R.id.fly_high_on_off);
            flyHighText = itemView.findViewById(R.id.fly_high_text_view);
            tripViewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button_trip);
            tripCommentDateText = itemView.findViewById(R.id.date_on_trip_comment_text_view);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            viewCommentContainer = itemView.findViewById(R.id.view_comment_buuton);
            newsFeedLocationText = itemView.findViewById(R.id.news_feed_location_name_text_view);
            tripProgressBar = itemView.findViewById(R.id.trip_progress_seek_bar);
            timelineDateText = itemView.findViewById(R.id.date_timeline_text_view);
            tripStoryButton = itemView.findViewById(R.id.trip_story_button);
            tripTimelineButton = itemView.findViewById(R.id.trip_timeline_button);
            memoryImageView = itemView.findViewById(R.id.memory_image_view);
            addMemoryCommentContainer = itemView.findViewById(R.id.add_comment_to_memory);
            friendsNameText = itemView.findViewById(R.id.friends_name_text_view);
            friendsLocationText = itemView.findViewById(R.id.friends_location_text_view);
            memoryDateText = itemView.findViewById(R.id.date_time_on_memory_text_view);
            friendsProfileImage = itemView.findViewById(R.id.friends_profile_image_view);
            memoryCommentProfileImage = itemView.findViewById(R.id.comment_profile_image_view_memory);
            memoryViewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            likesCountText = itemView.findViewById(R.id.likes_no_text_view);
            likeIcon = itemView.findViewById(R.id.like_icon_img_view);
            playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            audioProgressBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            audioStartTimeText = itemView.findViewById(R.id.start_time_text_view);
            audioTotalTimeText = itemView.findViewById(R.id.total_time_text_view);
            tripsBackgroundContainer = itemView.findViewById(R.id.trips_background_image_container);

            viewCommentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both trip comment entry points open the same screen with the trip title and
                    // its id as a string under "trip_id".
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title", trendingList.get(getAdapterPosition()).getTripData().getTitle());
                    intent.putExtra("trip_id", trendingList.get(getAdapterPosition()).getTripData().getId() + "");
                    context.startActivity(intent);
                }
            });

            tripViewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripFeedCommentActivity.class);
                    intent.putExtra("title", trendingList.get(getAdapterPosition()).getTripData().getTitle());
                    intent.putExtra("trip_id", trendingList.get(getAdapterPosition()).getTripData().getId() + "");
                    context.startActivity(intent);
                }
            });

            memoryViewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The memory's id is passed under the key "comment_id", and the same intent is
                    // built from both memory comment entry points.
                    Intent intent = new Intent(context, CommentsActivityMemory.class);
                    intent.putExtra("comment_id", trendingList.get(getAdapterPosition()).getMemoryData().getId() + "");
                    context.startActivity(intent);
                }
            });

            addMemoryCommentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommentsActivityMemory.class);
                    intent.putExtra("comment_id", trendingList.get(getAdapterPosition()).getMemoryData().getId() + "");
                    context.startActivity(intent);
                }
            });

            // Trip like toggle: the request is sent and the icon flips at once, while this
            // listener leaves the model's like count as it is. The success listener receives the
            // adapter and the position.
            flyHighIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice between "unlike_trip" and "like_trip" follows the model's count,
                    // not the icon currently shown.
                    if (trendingList.get(getAdapterPosition()).getTripData().getIsLikeCount() == 1) {
                        likeTrip(TrendingNewsFeedAdapter.this, getAdapterPosition(), TrendingNewsFeedAdapter.this.trendingList.get(getAdapterPosition()).getTripData().getId(), "unlike_trip");
                        flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    } else {
                        likeTrip(TrendingNewsFeedAdapter.this, getAdapterPosition(), TrendingNewsFeedAdapter.this.trendingList.get(getAdapterPosition()).getTripData().getId(), "like_trip");
                        flyHighIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                    }
                }
            });

            // Memory like toggle, built the same way as the trip one but going through likeMemory
            // and reading the memory's getIsLikedCount.
            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (trendingList.get(getAdapterPosition()).getMemoryData().getIsLikedCount() == 1) {
                        likeMemory(TrendingNewsFeedAdapter.this, getAdapterPosition(), TrendingNewsFeedAdapter.this.trendingList.get(getAdapterPosition()).getMemoryData().getId(), "unlike_trip");
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_empty));
                    } else {
                        likeMemory(TrendingNewsFeedAdapter.this, getAdapterPosition(), TrendingNewsFeedAdapter.this.trendingList.get(getAdapterPosition()).getMemoryData().getId(), "like_trip");
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_idea_bulb_full));
                    }
                }
            });

            // Opens the trip options sheet and passes the trip's fields one by one, plus the
            // source label "Explore_Trending" and the row's background container.
            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripBottomSheetFragment bottomSheetFragment = null;
                    bottomSheetFragment = new TripBottomSheetFragment(trendingList.get(getAdapterPosition()).getTripData().getId() + "", getAdapterPosition(),
                            trendingList.get(getAdapterPosition()).getTripData().getTitle() + "",
                            trendingList.get(getAdapterPosition()).getTripData().getTripCategory() + "",
                            trendingList.get(getAdapterPosition()).getTripData().getCategory(),
                            trendingList.get(getAdapterPosition()).getTripData().getStartLocation() + "",
                            trendingList.get(getAdapterPosition()).getTripData().getEndLocation(),
                            trendingList.get(getAdapterPosition()).getTripData().getTripUser().getProfile_pic_url(),
                            trendingList.get(getAdapterPosition()).getTripData().getCoverImg(),
                            "Explore_Trending",
                            trendingList.get(getAdapterPosition()).getTripData().getStartTime(),
                            trendingList.get(getAdapterPosition()).getTripData().getEndTime(),
                            trendingList.get(getAdapterPosition()).getTripData().getStart_lat(),
                            trendingList.get(getAdapterPosition()).getTripData().getStart_lng(),
                            trendingList.get(getAdapterPosition()).getTripData().getEnd_lat(),
                            trendingList.get(getAdapterPosition()).getTripData().getEnd_lng(),
                            trendingList.get(getAdapterPosition()).getTripData().getTripUser().getUserId() + "",
                            trendingList.get(getAdapterPosition()).getTripData().getTripUser().getName(),
                            trendingList.get(getAdapterPosition()).getTripData().getTripUser().getProfile_pic_url(),
                            trendingList.get(getAdapterPosition()).getTripData().getHoliday_location(),
                            trendingList.get(getAdapterPosition()).getTripData().getHoliday_lat(),
                            trendingList.get(getAdapterPosition()).getTripData().getHoliday_long(),
                            tripsBackgroundContainer);
                    // The cast requires the adapter's context to be a HomeActivity; any other
                    // context throws ClassCastException on this tap.
                    bottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), bottomSheetFragment.getTag());
                }
            });

            tripStoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Story and timeline screens get only the trip id, as a string under
                    // "trip_id".
                    Intent intent = new Intent(context, SingleTripStoryActivity.class);
                    intent.putExtra("trip_id", TrendingNewsFeedAdapter.this.trendingList.get(getAdapterPosition()).getTripData().getId() + "");
                    context.startActivity(intent);
                }
            });

            tripTimelineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TripTimeLineActivity.class);
                    intent.putExtra("trip_id", TrendingNewsFeedAdapter.this.trendingList.get(getAdapterPosition()).getTripData().getId() + "");
                    context.startActivity(intent);
                }
            });

            // With a player present, this button toggles pause and resume. Without one, it builds
            // a new player for the current row and prepares it in the background.
            playAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playAudioButton.setImageResource(R.drawable.ic_play);
                            Toast.makeText(context, "Already playing", Toast.LENGTH_SHORT).show();
                        } else {
                            mediaPlayer.start();
                            playAudioButton.setImageResource(R.drawable.ic_pause);
                        }
                    } else {
                        try {
                            handler = null;
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            mediaPlayer = new MediaPlayer();
                            // Sets the player to the music stream before the data source is given.
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // Streams the first memory entry's source path joined to the same base
                            // address used for images.
                            mediaPlayer.setDataSource("https://www.media-host.example/" + trendingList.get(getAdapterPosition()).getMemoryData().getMemoryList().get(0).getSrcUrl());
                            // prepareAsync() returns at once; start() and the progress loop run
                            // from the prepared callback, on a prepared player.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // Drops callbacks from a player that is no longer this
                                    // holder's current one, so a stale preparation cannot start
                                    // sound or a second progress loop.
                                    if (mp != mediaPlayer) {
                                        return;
                                    }
                                    // Playback loops by default, so the repeat button's first tap
                                    // turns looping off.
                                    mp.setLooping(true);
                                    mp.start();
                                    Toast.makeText(context, "start playing ", Toast.LENGTH_SHORT).show();
                                    // The handler is created here, on the thread running this
                                    // callback, and the first progress update runs 100 ms later.
                                    handler = new Handler();
                                    handler.postDelayed(progressUpdater, 100);
                                }
                            });
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // go on to call a completion listener. The failed player is released,
                            // and the field is cleared only if it still points at that player.
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    mp.release();
                                    if (mp == mediaPlayer) {
                                        mediaPlayer = null;
                                    }
                                    return true;
                                }
                            });
                            mediaPlayer.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                    }
                }
            });

            // Stops by releasing the player instead of pausing it, so the next play tap downloads
            // and prepares the source again. The progress loop ends on its next run.
            stopAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler = null;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    Toast.makeText(context, "stop playing ", Toast.LENGTH_SHORT).show();
                }
            });

            // Volume goes to 0 or to full on both channels and the icon shows the opposite action.
            // Taps with no player do nothing and leave soundOn unchanged.
            muteAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer != null) {
                        if (soundOn) {
                            muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                            mediaPlayer.setVolume(0, 0);
                            soundOn = false;
                        } else {
                            muteAudioButton.setImageResource(R.drawable.ic_mute);
                            mediaPlayer.setVolume(1, 1);
                            soundOn = true;
                        }
                    }
                }
            });

            // Flips looping on the live player and shows a matching icon and toast; it does
            // nothing when no player exists.
            repeatAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isLooping()) {
                            mediaPlayer.setLooping(false);
                            repeatAudioButton.setImageResource(R.drawable.ic_cancle_loop);
                            Toast.makeText(context, "Looping stoped", Toast.LENGTH_SHORT).show();
                        } else {
                            mediaPlayer.setLooping(true);
                            Toast.makeText(context, "Looping", Toast.LENGTH_SHORT).show();
                            repeatAudioButton.setImageResource(R.drawable.ic_repeat);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends a trip like or unlike request, where stat selects the action. Despite its name, the
     * context parameter is the adapter, which is handed to both listeners along with the row
     * position.
     */
    public static void likeTrip(TrendingNewsFeedAdapter context, int position, int trip_id, String stat) {
        TripLikeRequest tripLikeRequest = new TripLikeRequest(new TripLikeSuccessListener(context, position),
                new TrendingNewsErrorListener(context),
                trip_id, stat);

        // 30-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        tripLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Goes through the application-wide request queue, so the response arrives later on
        // Volley's delivery thread, not within this tap.
        MyApplication.mRequestQue.add(tripLikeRequest);
    }

    /**
     * Same flow as likeTrip for memories. trip_id carries the memory id, and the memory listener
     * gets the adapter and position.
     */
    public static void likeMemory(TrendingNewsFeedAdapter context, int position, int trip_id, String stat) {
        TrendingMemoryLikeRequest memoryLikeRequest = new TrendingMemoryLikeRequest(new TrendingMemoryLikeResponse(context, position),
                new TrendingMemoryLikeError(context),
                trip_id, stat);

        memoryLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(memoryLikeRequest);
    }

    /**
     * Turns an epoch-seconds string into a "MMM dd, yyyy" date. A null or non-numeric string
     * throws NumberFormatException, which onBindViewHolder catches.
     */
    public final String formatDate(String t) {
        long timestamp = Long.parseLong(t);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The seconds are multiplied by 1000 because Calendar works in milliseconds. The calendar
        // uses the device's default time zone, so the day shown can differ between devices.
        calendar.setTimeInMillis(timestamp * 1000);
        String date = DateFormat.format("MMM dd, yyyy", calendar).toString();
        return date;
    }

}
