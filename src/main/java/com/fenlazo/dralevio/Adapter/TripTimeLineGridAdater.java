/*
 * Shows a feed of trip memories in a RecyclerView: each row shows the author's name and picture,
 * location, text, date, like and comment counts, plus containers for images, video and audio that
 * open only when the memory has a document of that type. Images go into an auto slider. Audio
 * streams from the server through a MediaPlayer that each row holds. A Handler reruns a runnable
 * every 100 ms to move the seek bar and time labels, and onViewRecycled stops that loop and
 * releases the player. Tapping the like icon sends a like or unlike request through the app's
 * Volley queue, passing the adapter and position to the listeners. The item list is a static
 * field, so every instance, holder and the static request method read the same list.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

import intents.IntentBeanPutter;
import helpers.IntentExtraHelper;

import imaging.ProfileImageLoader;

import app.network.MemoryLikeRequest3;
import app.network.ProfilePicLoader;
import app.network.TripMemoryBinder;
import app.network.TripMemoryIntentBinder;
import app.network.TripTimeLineErrorListener2;
import app.network.TripTimeLineLikeResponseListener2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TripTimeLineGridAdater extends RecyclerView.Adapter<TripTimeLineGridAdater.TripViewHolder>
{
    /**
     * Static, so each constructor call replaces the list for every adapter and holder. The click
     * handlers look up their item here at tap time.
     */
    public static List<TripMemoryBean> list;
    /**
     * Used to start activities, show toasts and load images with Glide. The options button casts
     * it to HomeActivity, so options only work when the adapter is built with that activity.
     */
    public Context context;

    public TripTimeLineGridAdater(List<TripMemoryBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * A non-static inner class, so its listeners can reach list and context through the enclosing
     * adapter. Each holder owns its own player, handler and mute flag, so playback state belongs
     * to a row view, not to a memory.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder
    {

        public TextView nameText,locationText,memoryText,dateText,likesText,startTimeText,totalTimeText;
        public CircularImageView friendImage,commentImage;
        public MaterialButton viewAllCommentsButton;
        public SliderView sliderView;
        public View imageContainer,videoContainer,audioContainer;
        public ImageView likeIcon;
        public FloatingActionButton playAudioButton,stopAudioButton,repeatAudioButton,muteAudioButton,optionsButton;
        public AppCompatSeekBar audioProgressBar;
        /**
         * Null means no player has been set up for this row. The play button uses this to decide
         * between pause/resume and building a new player.
         */
        public MediaPlayer mediaPlayer;
        /**
         * Set only once a player has prepared, and cleared again on stop, on replay setup and on
         * recycle.
         */
        public Handler handler;



        public TripViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.friends_name_text_view);
            locationText = itemView.findViewById(R.id.friends_location_text_view);
            memoryText = itemView.findViewById(R.id.friends_memory_text_view);
            dateText = itemView.findViewById(R.id.date_time_on_memory_text_view);
            likesText = itemView.findViewById(R.id.likes_no_text_view);
            friendImage = itemView.findViewById(R.id.friends_profile_image_view);
            commentImage = itemView.findViewById(R.id.comment_profile_image_view);
            ImageView postImage = itemView.findViewById(R.id.post_city_image_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            RelativeLayout commentButton = itemView.findViewById(R.id.add_comment_button);
            sliderView = itemView.findViewById(R.id.sliderView);
            likeIcon = itemView.findViewById(R.id.like_icon_img_view);
            optionsButton = itemView.findViewById(R.id.options_news_feed_button);
            // media
            imageContainer = itemView.findViewById(R.id.image_container);
            audioContainer = itemView.findViewById(R.id.audio_container);
            videoContainer = itemView.findViewById(R.id.video_container);

            // Each listener calls getAdapterPosition() when the click happens, so it acts on the
            // item bound at that moment rather than the one bound when the holder was created.
            viewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The comments screen gets the memory id under comment_id. The add-comment
                    // button opens the same screen with the same extra.
                    Intent intent = new Intent(context, CommentsActivityMemory.class);
                    intent.putExtra("comment_id", list.get(getAdapterPosition()).getId());
                    context.startActivity(intent);

                }
            });

            commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommentsActivityMemory.class);
                    intent.putExtra("comment_id", list.get(getAdapterPosition()).getId());
                    context.startActivity(intent);

                }
            });

            // Nothing changes locally here: neither the icon nor the count. The response listener
            // gets the adapter, the action and the position.
            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The action is chosen from the user's own like state: "1" sends
                    // unlike_trip, any other value sends like_trip. The memory id must be a numeric
                    // string for parseInt.
                    if ("1".equals(list.get(getAdapterPosition()).getIs_liked_count())) {
                        // send unlike request
                        sendLikeRequest(getOuterAdapter(), getAdapterPosition(), Integer.parseInt(list.get(getAdapterPosition()).getId()), "unlike_trip");


                    } else {

                        //send like request
                        sendLikeRequest(getOuterAdapter(), getAdapterPosition(), Integer.parseInt(list.get(getAdapterPosition()).getId()), "like_trip");

                    }

                }
            });


            /* ----------------------------- Audio components ----------------------------------- */

            playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            audioProgressBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            startTimeText = itemView.findViewById(R.id.start_time_text_view);
            totalTimeText = itemView.findViewById(R.id.total_time_text_view);

            // Three cases: a player that is playing is paused; a player that exists but is idle is
            // resumed; with no player, a new one is built, pointed at the memory's audio and
            // prepared.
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
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            String ext,url;
                            // The audio source is the first audio document of the memory, or the
                            // first document when none is marked as audio.
                            ext = list.get(getAdapterPosition()).getMemoryDocBeanList().get(0).getFile();
                            // Example: for documents typed i, a, a, the second document's file is
                            // used. If the document list is empty, get(0) throws, and the catch
                            // below releases the player that was just created.
                            for (MemoryDocBean doc : list.get(getAdapterPosition()).getMemoryDocBeanList()) {
                                if ("a".equals(doc.getFile_type())) {
                                    ext = doc.getFile();
                                    break;
                                }
                            }
                            // The stored file value is a path relative to the server base URL.
                            url = "https://www.memories-app.example/"+ext;
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Playback starts in looping mode, so the first tap on the repeat
                                // button turns looping off.
                                mp.setLooping(true);
                                mp.start();
                                // Created on the main thread, so the progress runnable runs on the main
                                // looper and may touch the views.
                                handler = new Handler();
                                // The first progress tick comes 100 ms after playback starts; the
                                // runnable then schedules itself again.
                                handler.postDelayed(progressUpdater, 100);
                            }
                        });
                        // Releases the failing player and clears the field only if it still points
                        // to that player, so a newer player built after a stop and replay is kept.
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call a completion listener.
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                mp.release();
                                if (mediaPlayer == mp) {
                                    mediaPlayer = null;
                                }
                                return true;
                            }
                        });
                        // prepareAsync() returns at once; playback starts when the remote source
                        // is ready.
                        mediaPlayer.prepareAsync();

                            // Shown as soon as preparation is requested, before any sound plays.
                            Toast.makeText(getOuterAdapter().context, "start playing ", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {

                        // Any failure while building the player is printed and the player is
                        // released, so no progress handler is started.
                        e.printStackTrace();
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        }
                    }


                }
            });

            stopAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After release the field is null, so the next scheduled progress tick finds
                    // no player and does not schedule itself again; that is how the update loop
                    // ends.
                    handler = null;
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
                    // Works only while a player exists. Volume is set to 0 or 1 on both channels,
                    // and soundOn records which of the two was applied last.
                    if (mediaPlayer != null)
                        if (soundOn) {
                            muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                            mediaPlayer.setVolume(0f, 0f);
                            soundOn = false;

                        } else {
                            muteAudioButton.setImageResource(R.drawable.ic_mute);
                            mediaPlayer.setVolume(1f, 1f);
                            soundOn = true;
                        }
                }
            });

            repeatAudioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer != null) {
                        // Toggles looping on the current player and swaps the icon to match. Since
                        // onPrepared turns looping on, the first tap after a start shows the
                        // cancel-loop icon.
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
                    // The bottom sheet gets the memory id and its current adapter position.
                    MemoryBottomSheetFragment memoryBottomSheetFragment = new MemoryBottomSheetFragment(list.get(getAdapterPosition()).getId(), getAdapterPosition());
                    // Uses HomeActivity's fragment manager; a context of any other type throws
                    // ClassCastException here.
                    memoryBottomSheetFragment.show(((HomeActivity) context).getSupportFragmentManager(), memoryBottomSheetFragment.getTag());

                }
            });

            nameText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    String userid;
                    StringBuilder stringBuilder = new StringBuilder();
                    // The signed-in user's id is read from the app's shared preferences under key
                    // "id". Along with the tapped memory's author data, it fills the user_id,
                    // friend_id, name and profile_pic extras before FriendProfileActivity starts.
                    userid = PreferenceReader.read(MyApplication.sharedPreferences, "id", stringBuilder, "");
                    StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id", userid);
                    RecyclerViewHelper.appendUserIdAndPutExtra(list.get(getAdapterPosition()), friendIdBuilder, "", intent, "friend_id");
                    IntentBeanPutter.putName(list.get(getAdapterPosition()), intent, "name");
                    TripMemoryIntentBinder.putUserProfilePic(list.get(getAdapterPosition()), intent, "profile_pic");
                    context.startActivity(intent);

                }
            });

        }
        /* ----------------------------- Audio components ----------------------------------- */

        public Boolean soundOn = true;

        // updates the elapsed/remaining time and the seek bar every 100 ms while a player exists
        public Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                // Example: position 45000 ms of a 180000 ms clip shows 00:45 elapsed and 02:15
                // remaining (135000 ms), and 45000*100/180000 sets the seek bar to 25. The mm:ss
                // pattern shows only minutes within the hour, so 3700000 ms reads 01:40.
                if (mediaPlayer != null) {
                    long mediaDuration = mediaPlayer.getDuration();
                    long mediaPos = mediaPlayer.getCurrentPosition();
                    startTimeText.setText("" +
                            android.text.format.DateFormat.format("mm:ss", mediaPos)
                    );
                    totalTimeText.setText("" +
                            android.text.format.DateFormat.format("mm:ss", mediaDuration - mediaPos)
                    );
                    int progressPercentage = (int) (mediaPos * 100 / mediaDuration);
                    audioProgressBar.setProgress(progressPercentage);
                    // Schedules itself on the same handler. The loop keeps running only while
                    // mediaPlayer is non-null at a tick.
                    handler.postDelayed(this, 100);
                }
            }
        };

        //get outer class adapter
        TripTimeLineGridAdater getOuterAdapter() {
            // Gives inner listeners the enclosing adapter instance; it is passed to
            // sendLikeRequest and used for a toast context.
            return TripTimeLineGridAdater.this;
        }
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_timeline_layout, parent, false);
        return new TripViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        // Only memories with a user bean are bound. For others the holder's views are left as they
        // were.
        TripMemoryBean tripMemoryBean = list.get(position);
        if (tripMemoryBean.getUserBean() != null)
        {

            // All three media containers are hidden first because holders are reused. The loop
            // then reopens each container whose type appears in the memory's documents.
            holder.imageContainer.setVisibility(View.GONE);
            holder.videoContainer.setVisibility(View.GONE);
            holder.audioContainer.setVisibility(View.GONE);

            if (tripMemoryBean.getMemoryDocBeanList() != null) {

                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < tripMemoryBean.getMemoryDocBeanList().size(); i++) {
                    MemoryDocBean memoryDocBean = tripMemoryBean.getMemoryDocBeanList().get(i);

                    // Types "v", "i" and "a" open the video, image and audio containers; any other
                    // type is skipped. Example: documents i, i, a open the image and audio
                    // containers and collect two image URLs for the slider.
                    switch (memoryDocBean.getFile_type()) {
                        case "v":
                            holder.videoContainer.setVisibility(View.VISIBLE);
                            break;
                        case "i":
                            holder.imageContainer.setVisibility(View.VISIBLE);
                            String file = "https://www.memories-app.example/" + memoryDocBean.getFile();
                            images.add(file);
                            break;
                        case "a":
                            holder.audioContainer.setVisibility(View.VISIBLE);
                            break;

                    }
                }

                    if (tripMemoryBean.getUserBean() != null) {


                        TripMemoryBinder.bindUserName(tripMemoryBean ,holder.nameText);

                        // Loads the author's picture with Glide, using the server base URL and a
                        // placeholder drawable, into the row's circular image.
                        RequestBuilder<Drawable> requestBuilder = (RequestBuilder<Drawable>) ProfilePicLoader.loadProfilePic(
                                tripMemoryBean,
                                new StringBuilder("https://www.memories-app.example/") , Glide.with(context) , R.drawable.user_placeholder);
                        requestBuilder.into(holder.friendImage);

                    }

                    holder.locationText.setText(tripMemoryBean.getLocation());
                    holder.memoryText.setText(tripMemoryBean.getPost_text());
                    // getTime() must be a numeric string of whole seconds; anything else makes
                    // parseLong throw while binding.
                    long time = Long.parseLong(tripMemoryBean.getTime());
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    // the server sends the time in seconds
                    calendar.setTimeInMillis(time * 1000L);
                    holder.dateText.setText(DateFormat.format("MMM dd, yyyy", calendar).toString());
                    holder.likesText.setText(tripMemoryBean.getFligh_high_count() + "");
                    holder.viewAllCommentsButton.setText("View all " + tripMemoryBean.getComment_count());

                    // Uses the same "1" rule as the like click handler, so the filled icon always
                    // comes with an unlike on the next tap.
                    if (tripMemoryBean.getIs_liked_count().equals("1")) {
                        holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_likeed));
                    } else {
                        holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_unliked));
                    }

                    // This small picture next to the comment row is the signed-in user's own
                    // image, read from shared preferences under profile_img, not the memory
                    // author's.
                    RequestBuilder<Drawable> requestBuilder = ProfileImageLoader.load(MyApplication.sharedPreferences,"profile_img",
                            new StringBuilder("https://www.memories-app.example/"), Glide.with(context), R.drawable.user_placeholder);
                    requestBuilder.into(holder.commentImage);


                // The slider gets a new adapter only when at least one image document was found.
                // Its URLs are in document order.
                if (images.size() != 0) {
                    SliderAdapterExample adapter = new SliderAdapterExample(context, images);


                    holder.sliderView.setSliderAdapter(adapter);

                    holder.sliderView.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation
                    holder.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

                    holder.sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);

                    holder.sliderView.setIndicatorSelectedColor(Color.WHITE);
                    holder.sliderView.setIndicatorUnselectedColor(Color.GRAY);
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // Counts the static list, so it reflects whichever list was passed to the most recent
        // constructor.
        return list.size();
    }

    @Override
    public void onViewRecycled(@NonNull TripViewHolder holder) {
        super.onViewRecycled(holder);
        // Removes any pending progress tick before releasing the player, so the runnable never
        // queries a released player. Clearing both fields makes the next play tap build a fresh
        // player for the newly bound memory.
        if (holder.handler != null) {
            holder.handler.removeCallbacks(holder.progressUpdater);
            holder.handler = null;
        }
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.release();
            holder.mediaPlayer = null;
        }
    }


    //like request method
    public static void sendLikeRequest(TripTimeLineGridAdater adapter, int position, int ID, String action) {

        // sending the like / unlike request
        Request<String> request = new MemoryLikeRequest3(new TripTimeLineLikeResponseListener2(adapter, action,position),
                new TripTimeLineErrorListener2(adapter), ID, action);

        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the app-wide Volley request queue. The ID becomes the memory id, and action is
        // either like_trip or unlike_trip, as chosen by the like icon handler.
        MyApplication.mRequestQue.add(request);
    }




}
