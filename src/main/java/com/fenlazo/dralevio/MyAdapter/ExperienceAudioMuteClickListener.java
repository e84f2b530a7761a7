/*
 * Mutes or unmutes the audio of an experience item's player when the button is tapped. It uses the
 * holder's autoPlay flag to track whether the sound is currently audible.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class ExperienceAudioMuteClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.AudioViewHolder holder;

    public ExperienceAudioMuteClickListener(MyExperienceAdapter.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Toggles between muted and full volume
        if (this.holder.mediaPlayer != null) {
            // Here autoPlay means the audio is audible. When it is true the tap mutes both
            // channels and clears the flag; otherwise the tap restores full volume and sets it.
            // With no player, the tap does nothing.
            if (this.holder.autoPlay) {
                this.holder.muteButton.setImageResource(R.drawable.ic_un_mute);
                this.holder.mediaPlayer.setVolume(0.0f, 0.0f);
                this.holder.autoPlay = Boolean.FALSE;
                return;
            }
            this.holder.muteButton.setImageResource(R.drawable.ic_mute);
            this.holder.mediaPlayer.setVolume(1.0f, 1.0f);
            this.holder.autoPlay = Boolean.TRUE;
        }
    }
}
