/*
 * Toggles looping on an audio row's MediaPlayer and sets the repeat button icon and a toast to
 * match. When the holder has no player, the click does nothing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

public final class LoopToggleClickListener5 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;

    public LoopToggleClickListener5(MyTripTimeLineGridAdater.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.mediaPlayer != null) {
            // The player's own looping state decides which way to switch, so repeated clicks
            // follow playback rather than the icon.
            if (holder.mediaPlayer.isLooping()) {
                holder.mediaPlayer.setLooping(false);
                holder.repeatAudioButton.setImageResource(R.drawable.ic_cancle_loop);
                Toast.makeText(holder.adapter.context, "Looping stoped", Toast.LENGTH_SHORT).show();
            } else {
                holder.mediaPlayer.setLooping(true);
                Toast.makeText(holder.adapter.context, "Looping", Toast.LENGTH_SHORT).show();
                holder.repeatAudioButton.setImageResource(R.drawable.ic_repeat);
            }
        }
    }
}
