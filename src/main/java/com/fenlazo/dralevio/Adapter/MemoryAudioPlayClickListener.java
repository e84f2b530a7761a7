package com.fenlazo.dralevio.Adapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Plays, pauses or resumes the memory's first audio file, keeping one MediaPlayer per holder.
 */
public final class MemoryAudioPlayClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;
    public final TripMemoryBean memory;

    public MemoryAudioPlayClickListener(MyFeedShowAdapter.AudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        if (holder.mediaPlayer != null) {
            // A playing player is paused and shows the play icon. A paused one resumes from where
            // it stopped and shows the pause icon.
            if (holder.mediaPlayer.isPlaying()) {
                holder.mediaPlayer.pause();   // pause the media player
                holder.playAudioButton.setImageResource(R.drawable.ic_play);

                Toast.makeText(holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();

            } else {
                holder.mediaPlayer.start();
                holder.playAudioButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            MediaPlayer player = null;
            try {

                // Clearing the field drops only the reference; callbacks already posted to the old
                // handler still run.
                holder.handler = null;


                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.release();
                    holder.mediaPlayer = null;
                }

                // instantiate the media player
                player = new MediaPlayer();
                // prepareAsync() below loads the remote file off the UI thread; the player is kept
                // in the holder only once it is ready.
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //set the url for the music
                player.setDataSource("https://www.travel-media.example/" + memory.getMemoryDocBeanList().get(0).getFile());
                // Looping repeats the clip, so isPlaying stays true until the user pauses.
                MyUtils.loopWhenPrepared(player, holder.adapter.context, mp -> {
                    // A second tap while the first player prepared: only one plays.
                    if (holder.mediaPlayer != null) return false;
                    holder.mediaPlayer = mp;
                    // call the runnable which will start tracking the audio progress
                    holder.handler = new Handler();
                    //start tracking the progress for song
                    holder.handler.postDelayed(holder.progressUpdater, 100);
                    return true;
                });

            } catch (Exception e) {
                // Any failure, including an empty document list, is only logged; the player is
                // released and no progress tracking is scheduled.
                e.printStackTrace();
                if (player != null) {
                    player.release();
                }
            }
        }
    }
}
