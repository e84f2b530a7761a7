package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

/** Mutes or unmutes the player of an explore audio memory row; without a player a tap does nothing. */
public final class MuteAudioClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    public MuteAudioClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.mediaPlayer != null) {
            holder.muted = !holder.muted;
            float volume = holder.muted ? 0f : 1f;
            holder.mediaPlayer.setVolume(volume, volume);
            holder.muteAudioButton.setImageResource(holder.muted ? R.drawable.ic_un_mute : R.drawable.ic_mute);
        }
    }
}
