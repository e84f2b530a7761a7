package com.fenlazo.dralevio.Hangout;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Plays, pauses or resumes the first attached audio file of a memory.
 */
public final class AudioPlayToggleListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;
    public final HangoutMemory memory;

    public AudioPlayToggleListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder, HangoutMemory hangoutMemory) {
        this.holder = audioViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        MediaPlayer mediaPlayer = audioViewHolder.player;
        // When a player already exists, the click only pauses or resumes it; no new source is
        // loaded.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                audioViewHolder.player.pause();
                audioViewHolder.playAudioButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(audioViewHolder.adapter.context, "Already playing", Toast.LENGTH_SHORT).show();
                return;
            }
            audioViewHolder.player.start();
            audioViewHolder.playAudioButton.setImageResource(R.drawable.ic_pause);
            return;
        }
        StringBuilder urlBuilder = android.support.v4.media.StringBuilderHelper.startWith("https://www.memories.example/");
        urlBuilder.append(hangoutMemory.getHangoutMemoryDocsList().get(0).getFile());
        String url = urlBuilder.toString();
        MediaPlayer mediaPlayer3 = null;
        try {
            // The handler is cleared and any old player released before a new one is created.
            audioViewHolder.handler = null;
            MediaPlayer mediaPlayer2 = audioViewHolder.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
                audioViewHolder.player = null;
            }
            mediaPlayer3 = new MediaPlayer();
            mediaPlayer3.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer3.setDataSource(url);
            // prepareAsync() buffers the remote stream off the UI thread; the player is kept in
            // the holder only once it is ready. Any failure is caught below and logged.
            // New players start looping, so the loop button's first click turns looping off.
            MyUtils.loopWhenPrepared(mediaPlayer3, audioViewHolder.adapter.context, mp -> {
                // A second tap while the first player prepared: only one plays.
                if (audioViewHolder.player != null) return false;
                audioViewHolder.player = mp;
                // Progress updates are scheduled 100 ms after playback starts.
                audioViewHolder.handler = new Handler();
                audioViewHolder.handler.postDelayed(audioViewHolder.progressRunnable, 100L);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer3 != null) {
                mediaPlayer3.release();
            }
        }
    }
}
