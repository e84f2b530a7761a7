package com.fenlazo.dralevio.MyAdapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * A named OnClickListener class for the audio play button. Toggles playback of
 * the current memory's audio.
 */
public final class MemoryAudioPlayClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;
    public final TripMemoryBean memory;

    public MemoryAudioPlayClickListener(MyTripTimeLineGridAdater.AudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View view) {
        // When a player already exists, the click only pauses or resumes it and swaps the icon.
        // The data source set on the first click is kept.
        if (holder.mediaPlayer != null) {
            if (holder.mediaPlayer.isPlaying()) {
                holder.mediaPlayer.pause();
                holder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(holder.adapter.context, "Already playing",
                        Toast.LENGTH_SHORT).show();
            } else {
                holder.mediaPlayer.start();
                holder.playAudioButton.setImageResource(R.drawable.ic_pause);

            }

        } else {
            MediaPlayer player = null;
            try {
                // The handler is cleared before setup; progress updates start only once the new
                // player is prepared.
                holder.handler = null;
                TripMemoryBean item = memory;
                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.release();
                    holder.mediaPlayer = null;
                }

                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Only the first document of the memory is played. An empty list throws inside the
                // try and is only logged.
                player.setDataSource("https://www.journeys.example/" +
                        item.getMemoryDocBeanList().get(0).getFile());

                // prepareAsync() loads the remote file off the UI thread; the player is kept in the
                // holder only once it is ready.
                // With looping on, the audio restarts from the beginning until it is paused.
                MyUtils.loopWhenPrepared(player, holder.adapter.context, mp -> {
                    // A second tap while the first player prepared: only one plays.
                    if (holder.mediaPlayer != null) return false;
                    holder.mediaPlayer = mp;
                    // progressUpdateRunnable first runs 100 ms after playback starts.
                    holder.handler = new Handler();
                    holder.handler.postDelayed(holder.progressUpdateRunnable, 100);
                    return true;
                });

            } catch (Exception e) {
                // Any setup failure is only printed; the player is released and no progress
                // tracking is scheduled.
                e.printStackTrace();
                if (player != null) {
                    player.release();
                }
            }
        }
    }
}
