/*
 * Mutes or unmutes the audio of a friend-feed memory when the button is tapped. It tracks whether
 * the sound is audible in the holder's isPlaying flag.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class FriendFeedAudioMuteClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;

    public FriendFeedAudioMuteClickListener(FriendFeedAdapter.AudioMemoryViewHolder audioMemoryViewHolder) {
        this.holder = audioMemoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Toggles between muted and full volume
        if (this.holder.mediaPlayer != null) {
            // Here isPlaying means the audio is audible rather than whether playback is running.
            // When it is true the tap mutes both channels and clears the flag; otherwise it
            // restores full volume. With no player, the tap does nothing.
            if (this.holder.isPlaying) {
                this.holder.muteAudioButton.setImageResource(R.drawable.ic_un_mute);
                this.holder.mediaPlayer.setVolume(0.0f, 0.0f);
                this.holder.isPlaying = Boolean.FALSE;
                return;
            }
            this.holder.muteAudioButton.setImageResource(R.drawable.ic_mute);
            this.holder.mediaPlayer.setVolume(1.0f, 1.0f);
            this.holder.isPlaying = Boolean.TRUE;
        }
    }
}
