/*
 * Toggles sound for a timeline grid audio row's media player. The holder's autoPlay flag serves as
 * the current sound-on state, and the mute button icon is swapped to match.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class VideoMuteClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;

    @Override
    public final void onClick(View view) {
        MyTripTimeLineGridAdater.AudioViewHolder audioViewHolder = this.holder;
        // With no player, the tap does nothing, and the icon is left unchanged.
        if (audioViewHolder.mediaPlayer != null) {
            // When autoPlay is true, sound is on, so the tap mutes: both channels go to volume 0,
            // the un-mute icon is shown and the flag is set to false.
            if (audioViewHolder.autoPlay) {
                this.holder.muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                this.holder.mediaPlayer.setVolume(0.0f, 0.0f);
                this.holder.autoPlay = Boolean.valueOf(false);
                return;
            }
            this.holder.muteAudioButton.setImageResource(R.drawable.ic_mute);
            // Volume 1.0 on both channels restores full sound, and the flag is set back to true.
            this.holder.mediaPlayer.setVolume(1.0f, 1.0f);
            this.holder.autoPlay = Boolean.valueOf(true);
        }
    }

    public VideoMuteClickListener(MyTripTimeLineGridAdater.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }
}
