/*
 * Toggles looping on the audio row's media player and shows the new state with the loop button
 * icon and a short toast.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

public final class LoopToggleClickListener6 implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Does nothing until the holder has a player, so taps before playback is set up are
        // ignored.
        if (holder.mediaPlayer != null) {
            if (holder.mediaPlayer.isLooping()) {
                holder.mediaPlayer.setLooping(false);
                holder.loopButton.setImageResource(R.drawable.ic_cancle_loop);
                Toast.makeText(holder.adapter.context, "Looping stoped", Toast.LENGTH_SHORT).show();
            } else {
                holder.mediaPlayer.setLooping(true);
                Toast.makeText(holder.adapter.context, "Looping", Toast.LENGTH_SHORT).show();
                holder.loopButton.setImageResource(R.drawable.ic_repeat);
            }
        }
    }

    public LoopToggleClickListener6(MyExperienceAdapter2.AudioViewHolder holder) {
        this.holder = holder;
    }
}
