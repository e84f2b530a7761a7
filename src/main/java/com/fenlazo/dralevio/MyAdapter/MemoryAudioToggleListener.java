package com.fenlazo.dralevio.MyAdapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

// Listener for AudioViewHolder
public final class MemoryAudioToggleListener implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;
    public final MyExperienceFeedModel feed;

    public MemoryAudioToggleListener(MyExperienceAdapter2.AudioViewHolder holder, MyExperienceFeedModel feed) {
        this.holder = holder;
        this.feed = feed;
    }

    /**
     * Toggles play and pause, and creates the player on the first click.
     */
    @Override
    public final void onClick(View v) {
        if (holder.mediaPlayer != null) {
            if (holder.mediaPlayer.isPlaying()) {
                holder.mediaPlayer.pause();
                //for displaying Play icon
                holder.playButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();
            } else {
                // media player is paused so this will run
                holder.mediaPlayer.start();
                //for displaying Pause icon
                holder.playButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            // Only the first memory doc is played. The list must hold at least one entry, and that
            // entry must be a MemoryDocModel.
            String sourceUrl = "https://www.travel-app.example/" + feed.getMemoryDoc().get(0).getSrcUrl();
            MediaPlayer player = null;
            try {
                holder.handler = null;
                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.release();
                    holder.mediaPlayer = null;
                }
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(sourceUrl);
                // prepareAsync() loads the source off the UI thread; the player is kept in the
                // holder, started and tracked only once it is ready.
                MyUtils.loopWhenPrepared(player, holder.adapter.context, mp -> {
                    // A second tap while the first player prepared: only one plays.
                    if (holder.mediaPlayer != null) return false;
                    holder.mediaPlayer = mp;
                    // The progress updater first runs 100 ms after playback starts.
                    holder.handler = new Handler();
                    holder.handler.postDelayed(holder.progressUpdater, 100);
                    return true;
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (player != null) {
                    player.release();
                }
            }
        }
    }
}
