/*
 * Switches an audio memory's sound between muted and audible without stopping playback. The mute
 * button icon is updated to match.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class MuteToggleClickListener3 implements View.OnClickListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;

    public MuteToggleClickListener3(MyTripTimeLineAdater.AudioViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        // With no media player attached, the click changes neither the icon nor the volume.
        if (holder.mediaPlayer != null) {
            // Here isPlaying tracks whether sound is audible: muting sets both channels to 0 and
            // clears it, and unmuting sets both to full volume and sets it.
            if (holder.isPlaying) {
                holder.muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                holder.mediaPlayer.setVolume(0F, 0F);
                holder.isPlaying = false;
            } else {
                holder.muteAudioButton.setImageResource(R.drawable.ic_mute);
                holder.mediaPlayer.setVolume(1F, 1F);
                holder.isPlaying = true;
            }
        }
    }
}
