/*
 * Toggles mute on an explore audio holder's player. It swaps the button icon and sets both channel
 * volumes to 0 or 1.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class MuteToggleListener implements View.OnClickListener{

    private final MyExploreAdapter.AudioViewHolder holder;

    public MuteToggleListener(MyExploreAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Without a player on the holder the tap does nothing, and neither the icon nor the flag
        // changes.
        if (holder.mediaPlayer != null) {
            // Here isPrepared true leads to muting and false to unmuting, and each tap flips it.
            if (holder.isPrepared) {
                holder.muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                holder.mediaPlayer.setVolume(0, 0);
                holder.isPrepared = false;
            } else {
                holder.muteAudioButton.setImageResource(R.drawable.ic_mute);
                holder.mediaPlayer.setVolume(1, 1);
                holder.isPrepared = true;
            }
        }
    }
}
