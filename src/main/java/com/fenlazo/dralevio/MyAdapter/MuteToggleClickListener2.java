/*
 * Toggles the sound of a holder's media player between muted and full volume, and swaps the button
 * icon to match. Nothing happens when the holder has no player.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class MuteToggleClickListener2 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    public MuteToggleClickListener2(MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder) {
        this.holder = memoryAudioViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
        if (memoryAudioViewHolder.mediaPlayer != null) {
            // Here `playing` records whether the sound is audible, not whether playback runs: true
            // means full volume.
            if (memoryAudioViewHolder.playing) {
                memoryAudioViewHolder.muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                // Zero on both channels silences the player without pausing it.
                memoryAudioViewHolder.mediaPlayer.setVolume(0.0f, 0.0f);
                memoryAudioViewHolder.playing = Boolean.FALSE;
                // Returning here keeps the unmute branch below from running on the same click.
                return;
            }
            memoryAudioViewHolder.muteAudioButton.setImageResource(R.drawable.ic_mute);
            memoryAudioViewHolder.mediaPlayer.setVolume(1.0f, 1.0f);
            memoryAudioViewHolder.playing = Boolean.TRUE;
        }
    }
}
