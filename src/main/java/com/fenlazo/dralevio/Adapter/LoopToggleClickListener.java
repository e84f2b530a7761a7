/*
 * Flips looping on the holder's MediaPlayer with each click, updating the repeat button icon and
 * showing a short toast. Nothing happens while the player is null, for example after
 * StopPlayClickListener has released it.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

public final class LoopToggleClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;

    public LoopToggleClickListener(MyFeedShowAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        if (holder.mediaPlayer != null) {
            // isLooping() is read from the player itself, so the button icon follows the player's
            // real state.
            if (holder.mediaPlayer.isLooping()) {
                holder.mediaPlayer.setLooping(false);
                holder.repeatAudioButton.setImageResource(R.drawable.ic_cancle_loop);
                Toast.makeText(holder.adapter.context, "Looping stoped",Toast.LENGTH_SHORT).show();

            } else {
                holder.mediaPlayer.setLooping(true);
                Toast.makeText(holder.adapter.context, "Looping",Toast.LENGTH_SHORT).show();
                holder.repeatAudioButton.setImageResource(R.drawable.ic_repeat);
            }
        }
    }
}
