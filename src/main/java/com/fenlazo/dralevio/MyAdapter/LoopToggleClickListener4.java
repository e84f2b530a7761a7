/*
 * Toggles looping on the audio player of a trending-memory row, setting the repeat button icon and
 * showing a short toast for the new state. If the holder has no media player, the click does
 * nothing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

public final class LoopToggleClickListener4 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;

    public LoopToggleClickListener4(MyTrendingAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // With no player there is nothing to toggle, so the icon is left unchanged.
        if (holder.mediaPlayer != null) {
            // The player's own isLooping() decides the branch; this listener keeps no looping flag
            // of its own.
            if (holder.mediaPlayer.isLooping()) {
                holder.mediaPlayer.setLooping(false);
                holder.repeatAudioButton.setImageResource(R.drawable.ic_cancle_loop);
                // In both branches the button icon is
                // set to match the new looping state.
                Toast.makeText(holder.adapter.context, "Looping stoped", Toast.LENGTH_SHORT).show();
            } else {
                holder.mediaPlayer.setLooping(true);
                Toast.makeText(holder.adapter.context, "Looping", Toast.LENGTH_SHORT).show();
                holder.repeatAudioButton.setImageResource(R.drawable.ic_repeat);
            }
        }
    }
}
