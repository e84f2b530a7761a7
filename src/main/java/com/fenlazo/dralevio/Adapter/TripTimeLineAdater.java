/*
 * Renders a list of trip memory posts as timeline cards in a RecyclerView, one card per item, with
 * author, location, text, posting date, like and comment counts, and a section for each media kind
 * the post carries. Images feed a slider, and audio plays on demand through a MediaPlayer held by
 * each card's holder. A Handler-posted Runnable polls that player every 100 ms to move the seek
 * bar, and onViewRecycled shuts both down. Card clicks open comments, the author's profile or an
 * options sheet, or queue a like/unlike request on the app's Volley queue, always finding the item
 * by the holder's adapter position in the shared static list.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryBottomSheetFragment;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.callbacks.RecyclerViewHelper;
import app.callbacks.PreferenceReader;
import intents.IntentBeanPutter;
import helpers.IntentExtraHelper;
import imaging.ProfileImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.network.MemoryLikeRequest2;
import app.network.ProfilePicLoader;
import app.network.TripMemoryBinder;
import app.network.TripMemoryIntentBinder;
import app.network.TripTimeLineErrorListener;
import app.network.TripTimeLineLikeResponseListener;

public class TripTimeLineAdater extends RecyclerView.Adapter<TripTimeLineAdater.TimelineViewHolder> {
    /**
     * Static, so every adapter instance and holder reads the same list, and constructing a new
     * adapter replaces it for all of them.
     */
    public static List<TripMemoryBean> list;
    public Context context;


    public TripTimeLineAdater(List<TripMemoryBean> list, Context context) {
        // Writes the static field through this, so the list handed in here becomes the one every
        // click handler indexes into.
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still lets the layout's root params resolve against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_timeline_layout, parent, false);
        TimelineViewHolder timeSlotsViewHolder = new TimelineViewHolder(v);
        return timeSlotsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final TimelineViewHolder holder, final int position) {

        TripMemoryBean currentObj = list.get(position);

        // Holders are reused, so the text from the previous item is cleared first; an item with no
        // user bean or no document list keeps these blanks.
        holder.nameText.setText("");
        holder.locationText.setText("");
        holder.memoryText.setText("");
        holder.dateText.setText("");
        holder.likesText.setText("");
        // An item without a user bean gets only the cleared text, and its media containers keep
        // whatever visibility the previous binding left.
        if (currentObj.getUserBean() != null) {
            // Hide all three sections, then reveal each one only for a document of that kind;
            // documents typed i, a, i end with image and audio shown and video hidden.
            holder.imageContainer.setVisibility(View.GONE);
            holder.videoContainer.setVisibility(View.GONE);
            holder.audioContainer.setVisibility(View.GONE);

            if (currentObj.getMemoryDocBeanList() != null) {
                ArrayList<String> mainImgLink = new ArrayList<>();

                // The user, text, date and like fields set inside this loop depend only on
                // currentObj, so each pass writes the same values; an empty document list leaves
                // the card with the cleared text and all media hidden.
                for (int i = 0; i < currentObj.getMemoryDocBeanList().size(); i++) {
                    MemoryDocBean currentMemoryDocBeanObj = currentObj.getMemoryDocBeanList().get(i);
                    String fileType = currentMemoryDocBeanObj.getFile_type();
                    // A switch on a String throws NullPointerException when the file type is null;
                    // any type other than v, i or a reveals nothing.
                    switch (fileType) {
                        case "v":
                            holder.videoContainer.setVisibility(View.VISIBLE);
                            break;
                        case "i":
                            holder.imageContainer.setVisibility(View.VISIBLE);
                            // Only image documents are collected for the slider, each as the media
                            // prefix followed by the stored file name.
                            mainImgLink.add("https://media.example/" + currentMemoryDocBeanObj.getFile());
                            break;
                        case "a":
                            holder.audioContainer.setVisibility(View.VISIBLE);
                            break;
                    }

                    if (currentObj.getUserBean() != null) {
                        TripMemoryBinder.bindUserName(currentObj, holder.nameText);
                        RequestManager manager = Glide.with(context);
                        ((RequestBuilder) ProfilePicLoader.loadProfilePic(currentObj,
                                new StringBuilder("https://media.example/"), manager,
                                R.drawable.user_placeholder)).into(holder.friendProfileImage);
                    }
                    holder.locationText.setText(currentObj.getLocation());
                    holder.memoryText.setText(currentObj.getPost_text());
                    // post time is stored in seconds
                    long postTime = Long.parseLong(currentObj.getTime());
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    // The 1000L literal keeps the multiplication in long arithmetic; for example
                    // 90 seconds becomes 90000 ms.
                    calendar.setTimeInMillis(postTime * 1000L);
                    holder.dateText.setText(DateFormat.format("MMM dd, yyyy", calendar).toString());
                    // Concatenating with an empty string turns the count into text, so setText
                    // never takes a number as a resource id.
                    holder.likesText.setText(currentObj.getFligh_high_count() + "");
                    holder.viewAllCommentsButton.setText("View all " + currentObj.getComment_count());
                    // A flag of "1" marks the post as liked by the current user; the like click
                    // handler reads the same flag to choose between unlike_trip and like_trip.
                    if (currentObj.getIs_liked_count().equals("1")) {
                        holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_likeed));
                    } else {
                        holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_unliked));
                    }
                    // This second image is the signed-in user's picture beside the comment box,
                    // taken from the app-wide preferences key profile_img rather than from the
                    // post.
                    RequestManager manager = Glide.with(context);
                    StringBuilder imageUrlBuilder = new StringBuilder("https://media.example/");
                    ((RequestBuilder) ProfileImageLoader.load(MyApplication
                            .sharedPreferences, "profile_img", imageUrlBuilder, manager, R.drawable
                            .user_placeholder)).into(holder.commentProfileImage);

                }

                // The slider is set up only when at least one image was found, so documents typed
                // i, a, i give it two links; otherwise it keeps its old adapter inside the hidden
                // image section.
                if (mainImgLink.size() != 0) {
                    SliderAdapterExample adapter = new SliderAdapterExample(context, mainImgLink);
                    holder.imageSlider.setSliderAdapter(adapter);
                    // Worm indicator, simple transform and back-and-forth auto cycling, with white
                    // marking the current page and gray the others.
                    holder.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                    holder.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    holder.imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                    holder.imageSlider.setIndicatorSelectedColor(Color.WHITE);
                    holder.imageSlider.setIndicatorUnselectedColor(Color.GRAY);

                }


            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts the static list, so it reflects whichever list the most recent constructor call
        // stored.
        return list.size();
    }

    @Override
    public void onViewRecycled(@NonNull TimelineViewHolder holder) {
        super.onViewRecycled(holder);
        // The progress Runnable is removed before the player is released, so no pending tick
        // reaches a holder being reused for another item.
        if (holder.handler != null) {
            holder.handler.removeCallbacks(holder.progressUpdater);
            holder.handler = null;
        }
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.release();
            holder.mediaPlayer = null;
        }
        // Reset to the play icon so the next item bound to this holder starts idle; the mute flag
        // and looping icon are not reset here.
        holder.playAudioButton.setImageResource(R.drawable.ic_play);
    }

    /**
     * Non-static inner class, so its listeners can reach the adapter's context and the static list
     * directly.
     */
    public final class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, locationText, memoryText, dateText, likesText;
        public CircularImageView friendProfileImage, commentProfileImage;
        public MaterialButton viewAllCommentsButton;
        public View imageContainer, audioContainer, videoContainer;
        public SliderView imageSlider;
        public FloatingActionButton playAudioButton, stopAudioButton, repeatAudioButton, muteAudioButton,
                optionsButton;
        public MediaPlayer mediaPlayer;
        public Handler handler;
        public AppCompatSeekBar audioSeekBar;
        public TextView startTimeText, totalTimeText;
        /**
         * Persists for the life of the holder and is applied to each newly created player, so
         * muting carries over after a stop and replay.
         */
        public Boolean soundOn = true;
        public ImageView likeIcon;

        public TimelineViewHolder(final View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.friends_name_text_view);
            locationText = itemView.findViewById(R.id.friends_location_text_view);
            memoryText = itemView.findViewById(R.id.friends_memory_text_view);
            dateText = itemView.findViewById(R.id.date_time_on_memory_text_view);
            likesText = itemView.findViewById(R.id.likes_no_text_view);
            friendProfileImage = itemView.findViewById(R.id.friends_profile_image_view);
            commentProfileImage = itemView.findViewById(R.id.comment_profile_image_view);
            ImageView moodImage = itemView.findViewById(R.id.post_city_image_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            RelativeLayout addCommentButton = itemView.findViewById(R.id.add_comment_button);
            imageSlider = itemView.findViewById(R.id.sliderView);
            likeIcon = itemView.findViewById(R.id.like_icon_img_view);
            optionsButton = itemView.findViewById(R.id.options_news_feed_button);

            imageContainer = itemView.findViewById(R.id.image_container);
            audioContainer = itemView.findViewById(R.id.audio_container);
            videoContainer = itemView.findViewById(R.id.video_container);

            viewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent commentsIntent = new Intent(context, CommentsActivityMemory.class);
                    // getAdapterPosition maps the holder back to its current item; RecyclerView
                    // returns NO_POSITION while the item is being removed.
                    commentsIntent.putExtra("comment_id", list.get(getAdapterPosition()).getId());

                    context.startActivity(commentsIntent);
                }
            });

            addCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent commentsIntent = new Intent(context, CommentsActivityMemory.class);
                    commentsIntent.putExtra("comment_id", list.get(getAdapterPosition()).getId());

                    context.startActivity(commentsIntent);
                }
            });

            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item id is parsed to int for the request, so a non-numeric id throws
                    // NumberFormatException before anything is sent.
                    if (list.get(getAdapterPosition()).getIs_liked_count().equals("1")) {

                        sendLikeRequest(TripTimeLineAdater.this, getAdapterPosition(), Integer.parseInt(list.get(getAdapterPosition()).getId()), "unlike_trip");
                    } else {
                        sendLikeRequest(TripTimeLineAdater.this, getAdapterPosition(), Integer.parseInt(list.get(getAdapterPosition()).getId()), "like_trip");
                    }
                }
            });


            //audio stuff

            playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            audioSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            startTimeText = itemView.findViewById(R.id.start_time_text_view);
            totalTimeText = itemView.findViewById(R.id.total_time_text_view);

            playAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once a player exists, this button only pauses or resumes it; a new player is
                    // built only when none exists, that is on first press, after stop, or after
                    // recycling.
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
                            // Any failure below, such as an empty document list (get(0)), an
                            // unreachable source or prepare failing, lands in the catch, which
                            // frees the partly built player.
                            handler = null;
                            //release the current player
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            //starting MediaPlayer
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // The audio source is the first audio document of the memory, or the
                            // first document if none is marked as audio.
                            MemoryDocBean audioDoc = list.get(getAdapterPosition()).getMemoryDocBeanList().get(0);
                            for (MemoryDocBean doc : list.get(getAdapterPosition()).getMemoryDocBeanList()) {
                                if ("a".equals(doc.getFile_type())) {
                                    audioDoc = doc;
                                    break;
                                }
                            }
                            mediaPlayer.setDataSource("https://media.example/" + audioDoc.getFile());
                            // prepare() is synchronous, so the click handler waits until the
                            // remote source is ready before starting playback.
                            mediaPlayer.prepare();
                            mediaPlayer.setLooping(true);
                            // Volume follows soundOn, so a holder muted earlier starts the new
                            // player silent: soundOn false gives setVolume(0, 0).
                            mediaPlayer.setVolume(soundOn ? 1 : 0, soundOn ? 1 : 0);
                            mediaPlayer.start();

                            Toast.makeText(context, "start playing ", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                        // The handler is started even after a failure; the Runnable then sees a
                        // null player and returns without reposting, which ends the polling.
                        handler = new Handler();
                        handler.postDelayed(progressUpdater, 100);
                    }
                }
            });


            stopAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Releasing and nulling the player is what stops the progress loop, because
                    // the next tick finds mediaPlayer null and does not repost.
                    handler = null;
                    //release the current player
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    Toast.makeText(context, "stop playing ", Toast.LENGTH_SHORT).show();

                }
            });

            muteAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no player, a press changes neither the icon nor soundOn.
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

            repeatAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer != null) {
                        // Toggles looping, which the play handler turns on for every new player,
                        // and swaps the icon to match.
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


            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemoryBottomSheetFragment memoryBottomSheetFragment = new MemoryBottomSheetFragment(list.get(getAdapterPosition()).getId(),
                            getAdapterPosition());
                    // The cast requires the adapter to have been built with a HomeActivity
                    // context; any other Context throws ClassCastException here.
                    memoryBottomSheetFragment.show(((HomeActivity) TripTimeLineAdater.this.context).getSupportFragmentManager(), memoryBottomSheetFragment.getTag());

                }
            });
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent friendIntent = new Intent(context, FriendProfileActivity.class);
                    StringBuilder userIdBuilder = new StringBuilder();
                    // Builds the profile intent: user_id comes from the preferences key id with an
                    // empty-string default, followed by friend_id, name and profile_pic taken from
                    // the clicked item.
                    StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(friendIntent, "user_id",
                            PreferenceReader.appendString(MyApplication.sharedPreferences, "id", userIdBuilder, ""));
                    RecyclerViewHelper.appendUserIdAndPutExtra(list.get(getAdapterPosition()), friendIdBuilder, "", friendIntent, "friend_id");
                    IntentBeanPutter.putName(list.get(getAdapterPosition()), friendIntent, "name");
                    TripMemoryIntentBinder.putUserProfilePic(list.get(getAdapterPosition()), friendIntent, "profile_pic");
                    context.startActivity(friendIntent);
                }
            });
        }


        /**
         * Reposts itself every 100 ms while the holder has a player and stops the first time
         * mediaPlayer is null; onViewRecycled also removes it from the handler.
         */
        public Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    long totalDuration = mediaPlayer.getDuration();
                    long currentDuration = mediaPlayer.getCurrentPosition();

                    // elapsed time
                    startTimeText.setText("" + DateFormat.format("mm:ss", currentDuration).toString());
                    // remaining time
                    totalTimeText.setText("" + DateFormat.format("mm:ss", totalDuration - currentDuration).toString());

                    // set audio progress
                    int progress = (int) (currentDuration * 100L / totalDuration);

                    audioSeekBar.setProgress(progress);
                    // run again in 100 ms
                    handler.postDelayed(this, 100);
                }
            }
        };
    }

    /**
     * Static, so the bottom sheet or other callers can trigger a like without a holder; the
     * listeners get the adapter, action and position so they can update that row once the response
     * arrives.
     */
    public static void sendLikeRequest(TripTimeLineAdater adapter, final int position, final int memId, final String msg) {

        MemoryLikeRequest2 likeRequest2 = new MemoryLikeRequest2(new TripTimeLineLikeResponseListener(adapter, msg, position), new
                TripTimeLineErrorListener(adapter), memId, msg);
        // A 30-second timeout, Volley's default retry count and a backoff multiplier of 1.0, so
        // each retry waits the same 30 seconds.
        likeRequest2.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        MyApplication.mRequestQue.add(likeRequest2);
    }

}
