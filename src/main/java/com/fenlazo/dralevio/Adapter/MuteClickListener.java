package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.R;

/**
 * Toggles mute on the holder's player and does nothing when no player exists.
 */
public final class MuteClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;

    public MuteClickListener(MyFeedShowAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Check if mediaPlayer is not null
        if (holder.mediaPlayer != null) {
            // isPlaying serves here as the unmuted flag: true pairs with volume 1 and false with
            // volume 0.
            if (holder.isPlaying) {
                // If currently playing, mute the audio
                holder.muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                holder.mediaPlayer.setVolume(0f, 0f); // Set both left and right volume to 0 (mute)
                holder.isPlaying = false;
            } else {
                // If currently muted, unmute the audio
                holder.muteAudioButton.setImageResource(R.drawable.ic_mute);
                holder.mediaPlayer.setVolume(1f, 1f); // Set both left and right volume to 1 (unmute)
                holder.isPlaying = true;
            }
        }
    }

}
