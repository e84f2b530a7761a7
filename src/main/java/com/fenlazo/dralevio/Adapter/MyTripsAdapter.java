/*
 * Binds trip feed items to rows inflated from friends_feed_list_items, showing the author's name,
 * two avatars, post text, date, like count and comment count. onCreateViewHolder builds a
 * TripViewHolder that looks up its views once. onBindViewHolder then fills those views for the
 * item at a position, or blanks them when the item has no user, so a recycled holder does not keep
 * the previous item's data. The holder reads the same list through getOuter when the comments
 * button is tapped, and starts TripFeedCommentActivity with that post's text and id.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class MyTripsAdapter extends RecyclerView.Adapter<MyTripsAdapter.TripViewHolder> {
    /**
     * Used for Glide loads, row inflation and starting TripFeedCommentActivity straight from the
     * comments button.
     */
    public Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show after a notify call.
     * Positions from getAdapterPosition index into this list.
     */
    public List<MyExperienceFeedModel> trips;

    public MyTripsAdapter(Context context, List<MyExperienceFeedModel> trips) {
        this.context = context;
        this.trips = trips;
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder,
                                 int position) {
        MyExperienceFeedModel trip = trips.get(position);
        // Only items with a user are filled in. For other items the holder's views are cleared.
        if (trip.getUser() != null) {
            // INVISIBLE, unlike GONE, keeps the space these media containers take in the row
            // layout.
            holder.imageContainer.setVisibility(View.INVISIBLE);
            holder.videoContainer.setVisibility(View.INVISIBLE);
            holder.audioContainer.setVisibility(View.INVISIBLE);
            // The same profile picture goes into both the author avatar and the comment avatar,
            // with the placeholder shown until each load ends.
            Glide.with(this.context)
                    .load("https://www.media-host.example/" + trip.getUser().getProfile_pic_url())
                    .placeholder(R.drawable.default_placeholder)
                    .into(holder.friendAvatar);

            Glide.with(this.context)
                    .load("https://www.media-host.example/" + trip.getUser().getProfile_pic_url())
                    .placeholder(R.drawable.default_placeholder)
                    .into(holder.commentAvatar);
            holder.nameText.setText(trip.getUser().getName());
            holder.memoryText.setText(trip.getPostText());
            // server time is in seconds
            long timeStamp = Long.parseLong(trip.getTime());
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(timeStamp * 1000L);
            // The pattern gives a three-letter month, a two-digit day and a four-digit year, read
            // in the device's default time zone.
            String date = DateFormat.format("MMM dd, yyyy", cal).toString();
            holder.dateText.setText(date);
            // Counts are ints turned into text, so a count of 0 shows as "0" rather than blank.
            holder.likesText.setText(Integer.toString(trip.getFlighHighCount()));
            holder.viewAllCommentsButton.setText(Integer.toString(trip.getCommentCount()));
        } else {
            // Clearing cancels any load still pending from an earlier binding of this recycled
            // holder, so that load cannot later overwrite the placeholder.
            Glide.with(this.context).clear(holder.friendAvatar);
            Glide.with(this.context).clear(holder.commentAvatar);
            holder.friendAvatar.setImageResource(R.drawable.default_placeholder);
            holder.commentAvatar.setImageResource(R.drawable.default_placeholder);
            holder.nameText.setText("");
            holder.memoryText.setText("");
            holder.dateText.setText("");
            holder.likesText.setText("");
            holder.viewAllCommentsButton.setText("");
        }
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                             int i) {
        LayoutInflater inflater;
        View v;
        // attachToRoot is false, so RecyclerView adds the row itself while the parent still
        // supplies its layout params.
        inflater = LayoutInflater.from(this.context);
        v = inflater.inflate(R.layout.friends_feed_list_items,
                viewGroup, false);
        return new TripViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Counts every item, including items without a user, which bind as blank rows.
        return trips.size();
    }

    /**
     * Inner, non-static class, so its listener can reach the adapter's context and list.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView memoryText;
        public CircularImageView friendAvatar;
        public CircularImageView commentAvatar;
        public TextView dateText;
        public TextView likesText;
        public MaterialButton viewAllCommentsButton;
        public View imageContainer;
        public View videoContainer;
        public View audioContainer;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView totalTimeTextView;
            TextView startTimeTextView;
            TextView friendsLocationTextView;
            FloatingActionButton playAudioButton, stopAudioButton, repeatAudioButton, muteAudioButton;
            CircularSeekBar seekBarCircular;
            ImageView cityImageView;
            CircularImageView audioProfileAvatar;
            startTimeTextView = itemView.findViewById(R.id.start_time_text_view);
            totalTimeTextView = itemView.findViewById(R.id.total_time_text_view);
            nameText = itemView.findViewById(R.id.friends_name_text_view);
            friendsLocationTextView = itemView.findViewById(R.id.friends_location_text_view);
            memoryText = itemView.findViewById(R.id.friends_memory_text_view);
            dateText = itemView.findViewById(R.id.date_time_on_comment_text_view);
            likesText = itemView.findViewById(R.id.likes_no_text_view);
            imageContainer = itemView.findViewById(R.id.image_container);
            audioContainer = itemView.findViewById(R.id.audio_container);
            videoContainer = itemView.findViewById(R.id.video_container);
            playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            seekBarCircular = itemView.findViewById(R.id.seek_bar_circular);
            cityImageView = itemView.findViewById(R.id.post_city_image_view);
            audioProfileAvatar = itemView.findViewById(R.id.audio_profile_image_view);
            friendAvatar = itemView.findViewById(R.id.friends_profile_image_view);
            commentAvatar = itemView.findViewById(R.id.comment_profile_image_view);
            viewAllCommentsButton = itemView.findViewById(R.id.view_all_comments_button);
            viewAllCommentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // its data is pending an update. In that case the tap is dropped rather than
                    // indexing the list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent i = new Intent(context, TripFeedCommentActivity.class);
                    // Prefixing "" turns each value into a string, so a null post text or id
                    // arrives as the text "null".
                    i.putExtra("title", "" + getOuter().trips.get(position).getPostText());
                    i.putExtra("trip_id", "" + getOuter().trips.get(position).getId());
                    context.startActivity(i);
                }
            });
            // A listener that does nothing still makes the name clickable, so taps inside the name
            // are taken by it.
            nameText.setOnClickListener(new NoOpClickListener());

        }

        /**
         * Gives the anonymous listener, where this is the listener itself, a handle on the
         * enclosing adapter.
         */
        private MyTripsAdapter getOuter() {
            return MyTripsAdapter.this;
        }


    }
}
