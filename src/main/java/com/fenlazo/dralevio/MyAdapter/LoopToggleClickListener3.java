/*
 * Toggles looping on an audio memory's player. It swaps the repeat button icon and shows a short
 * toast for the new state.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

public final class LoopToggleClickListener3 implements View.OnClickListener {
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;

    public LoopToggleClickListener3(FriendFeedAdapter.AudioMemoryViewHolder audioMemoryViewHolder) {
        this.holder = audioMemoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FriendFeedAdapter.AudioMemoryViewHolder audioMemoryViewHolder = this.holder;
        MediaPlayer mediaPlayer = audioMemoryViewHolder.mediaPlayer;
        // If the holder has no player yet, the click does nothing: looping, icon and toast are all
        // left as they are.
        if (mediaPlayer != null) {
            // Turning looping off returns early. The code below, which turns looping on, therefore
            // runs only when the player was not looping.
            if (mediaPlayer.isLooping()) {
                audioMemoryViewHolder.mediaPlayer.setLooping(false);
                audioMemoryViewHolder.repeatAudioButton.setImageResource(R.drawable.ic_cancle_loop);
                Toast.makeText(audioMemoryViewHolder.adapter.context, "Looping stoped", Toast.LENGTH_SHORT).show();
                return;
            }
            audioMemoryViewHolder.mediaPlayer.setLooping(true);
            Toast.makeText(audioMemoryViewHolder.adapter.context, "Looping", Toast.LENGTH_SHORT).show();
            audioMemoryViewHolder.repeatAudioButton.setImageResource(R.drawable.ic_repeat);
        }
    }
}
