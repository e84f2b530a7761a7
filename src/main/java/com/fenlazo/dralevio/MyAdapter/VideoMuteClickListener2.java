/*
 * Toggles sound on an experience row's media player and swaps the mute button icon to match.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class VideoMuteClickListener2 implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;

    public VideoMuteClickListener2(MyExperienceAdapter2.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Taps do nothing until the holder has a player. autoPlay doubles as the sound state:
        // while it is false a tap sets volume to 1.0 and marks it true, and the next tap sets 0.0
        // and false.
        if (this.holder.mediaPlayer != null) {
            if (!this.holder.autoPlay.booleanValue()) {
                this.holder.muteButton.setImageResource(R.drawable.ic_mute);
                this.holder.mediaPlayer.setVolume(1.0f, 1.0f);
                this.holder.autoPlay = true;
            } else {
                this.holder.muteButton.setImageResource(R.drawable.ic_un_mute);
                this.holder.mediaPlayer.setVolume(0.0f, 0.0f);
                this.holder.autoPlay = false;
            }
        }
    }
}
