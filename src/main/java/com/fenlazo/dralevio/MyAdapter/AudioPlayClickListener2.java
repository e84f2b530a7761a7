package com.fenlazo.dralevio.MyAdapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Play and pause toggle for an audio memory. The MediaPlayer is owned by the holder, so each row
 * has its own player.
 */
public final class AudioPlayClickListener2 implements View.OnClickListener {
    private final FriendFeedAdapter.AudioMemoryViewHolder holder;
    private final MemoryDataModel memoryData;

    public AudioPlayClickListener2(FriendFeedAdapter.AudioMemoryViewHolder holder, MemoryDataModel memoryData) {
        this.holder = holder;
        this.memoryData = memoryData;
    }

    @Override
    public final void onClick(View v) {
        // An existing player is only paused or resumed and never rebuilt, so the track keeps its
        // position.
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
            playAudio(memoryData);
        }
    }

    /**
     * Builds a new looping player for the first entry in the memory list, putting the host URL in
     * front of its relative src.
     */
    private void playAudio(MemoryDataModel memoryData) {
        holder.handler = null;
        MediaPlayer player = null;
        try {
            if (holder.mediaPlayer != null) {
                holder.mediaPlayer.release();
                holder.mediaPlayer = null;
            }

            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource("https://www.app-host.example/" + memoryData.getMemoryList().get(0).getSrcUrl());
            // prepareAsync() loads the source off the UI thread; the player is kept in the holder
            // only once it is ready. Any failure in setup is caught and logged.
            MyUtils.loopWhenPrepared(player, holder.adapter.context, mp -> {
                // A second tap while the first player prepared: only one plays.
                if (holder.mediaPlayer != null) return false;
                holder.mediaPlayer = mp;
                // Progress updates start with playback. The first run is after 100 ms.
                holder.handler = new Handler();
                holder.handler.postDelayed(holder.progressRunnable, 100);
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
