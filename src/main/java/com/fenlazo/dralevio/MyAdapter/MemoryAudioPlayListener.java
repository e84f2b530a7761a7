package com.fenlazo.dralevio.MyAdapter;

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
 * Play and pause for a timeline audio memory. The player lives on the holder so it persists
 * between clicks.
 */
public final class MemoryAudioPlayListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;
    public final TripMemoryBean bean;

    @Override
    public final void onClick(View view) {
        // A player already exists, so the click only toggles pause and play without reloading the
        // source.
        if (holder.mediaPlayer != null) {
            if (holder.mediaPlayer.isPlaying()) {
                holder.mediaPlayer.pause();
                holder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(holder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();
            } else {
                holder.mediaPlayer.start();
                holder.playAudioButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            TripMemoryBean bean = this.bean;
            MediaPlayer player = null;
            try {
                holder.handler = null;
                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.release();
                    holder.mediaPlayer = null;
                }
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Plays the first file in the memory's document list. An empty list throws here
                // and lands in the catch.
                player.setDataSource("https://app.example/" + bean.getMemoryDocBeanList().get(0).getFile());
                // prepareAsync() loads the remote file off the UI thread; the player is kept in
                // the holder only once it is ready.
                MyUtils.loopWhenPrepared(player, holder.adapter.context, mp -> {
                    // A second tap while the first player prepared: only one plays.
                    if (holder.mediaPlayer != null) return false;
                    holder.mediaPlayer = mp;
                    // The first progress update runs 100 ms after playback starts.
                    holder.handler = new Handler();
                    holder.handler.postDelayed(holder.progressUpdater, 100);
                    return true;
                });
            } catch (Exception ex) {
                // Any failure is only logged; the player is released and no progress tracking
                // is scheduled.
                ex.printStackTrace();
                if (player != null) {
                    player.release();
                }
            }
        }
    }

    public MemoryAudioPlayListener(MyTripTimeLineAdater.AudioViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
