/*
 * Toggles looping on the audio row's MediaPlayer on each click, then swaps the loop button's icon
 * and shows a toast naming the new state; clicks are ignored while the row has no player.
 */
package com.fenlazo.dralevio.Hangout;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

public final class AudioLoopToggleListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;

    public AudioLoopToggleListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        MediaPlayer mediaPlayer = audioViewHolder.player;
        // The player is null until the play button has prepared one, and again after
        // AudioStopListener releases it, so looping can only be changed during a live playback.
        if (mediaPlayer != null) {
            if (mediaPlayer.isLooping()) {
                audioViewHolder.player.setLooping(false);
                audioViewHolder.loopAudioButton.setImageResource(R.drawable.ic_cancle_loop);
                Toast.makeText(audioViewHolder.adapter.context, "Looping stoped", Toast.LENGTH_SHORT).show();
                // The early return stops the enabling branch below from undoing the change just
                // made, which would leave looping on after every click.
                return;
            }
            audioViewHolder.player.setLooping(true);
            Toast.makeText(audioViewHolder.adapter.context, "Looping", Toast.LENGTH_SHORT).show();
            audioViewHolder.loopAudioButton.setImageResource(R.drawable.ic_repeat);
        }
    }
}
