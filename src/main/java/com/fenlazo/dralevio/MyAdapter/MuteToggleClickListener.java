/*
 * Toggles mute on the holder's MediaPlayer, using holder.playing as the "sound on" flag. When it
 * is true, a tap sets the volume to 0 and shows the un-mute icon. Otherwise a tap restores full
 * volume. Nothing happens until a player exists.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (holder.mediaPlayer != null) {
            if (holder.playing) {
                holder.muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                // Setting both channels to 0 silences the sound without pausing, so playback keeps
                // its position.
                holder.mediaPlayer.setVolume(0.0F, 0.0F);
                holder.playing = false;
            } else {
                holder.muteAudioButton.setImageResource(R.drawable.ic_mute);
                holder.mediaPlayer.setVolume(1.0F, 1.0F);
                holder.playing = true;
            }
        }
    }

    public MuteToggleClickListener(MyTrendingAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }
}
