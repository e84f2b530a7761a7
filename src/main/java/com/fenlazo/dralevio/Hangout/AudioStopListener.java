/*
 * Stops an audio row's playback by releasing its MediaPlayer and clearing the holder's player and
 * handler, so the next play click builds a new player.
 */
package com.fenlazo.dralevio.Hangout;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

public final class AudioStopListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;

    public AudioStopListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        audioViewHolder.handler = null;
        MediaPlayer mediaPlayer = audioViewHolder.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field is what sends the loop, mute and play listeners down their
            // no-player paths afterwards.
            audioViewHolder.player = null;
        }
        // The toast appears even when nothing was playing.
        Toast.makeText(audioViewHolder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
