/*
 * Toggles looping on an experience audio row's media player when tapped. It also swaps the loop
 * button icon and shows a short toast naming the new state.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

public final class LoopToggleClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        MediaPlayer mediaPlayer = holder.mediaPlayer;
        // Taps made before the holder has a player do nothing.
        if (mediaPlayer != null) {
            // The player's own looping state decides the branch, so the icon and toast follow it
            // even if looping was changed elsewhere.
            if (mediaPlayer.isLooping()) {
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

    public LoopToggleClickListener2(MyExperienceAdapter.AudioViewHolder audioViewHolder) {
        super();
        this.holder = audioViewHolder;
    }

    public final MyExperienceAdapter.AudioViewHolder holder;
}
