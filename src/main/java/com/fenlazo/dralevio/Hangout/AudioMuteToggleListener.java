/*
 * Mutes or unmutes the audio row's player on click, keeping the audible state in the holder's
 * loopFlag instead of asking the player, and swaps the mute button's icon to match.
 */
package com.fenlazo.dralevio.Hangout;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class AudioMuteToggleListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;

    public AudioMuteToggleListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        if (audioViewHolder.player != null) {
            // loopFlag TRUE is taken to mean audible. The click sets both channels to 0.0 and
            // stores FALSE, and the next click restores 1.0 and stores TRUE. The flag must be
            // non-null here, since booleanValue() is called on it.
            if (audioViewHolder.loopFlag.booleanValue()) {
                audioViewHolder.muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                audioViewHolder.player.setVolume(0.0f, 0.0f);
                audioViewHolder.loopFlag = Boolean.FALSE;
                return;
            }
            audioViewHolder.muteAudioButton.setImageResource(R.drawable.ic_mute);
            audioViewHolder.player.setVolume(1.0f, 1.0f);
            audioViewHolder.loopFlag = Boolean.TRUE;
        }
    }
}
