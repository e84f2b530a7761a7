/*
 * Click handler that flips looping on the holder's MediaPlayer, swaps the repeat button's icon to
 * match and shows a short toast with the new state.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

public final class LoopToggleClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    public LoopToggleClickListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        MediaPlayer mediaPlayer = this.holder.mediaPlayer;
        // With no player yet the click does nothing, so icon and player cannot fall out of step.
        if (mediaPlayer != null) {
            // The current looping state picks the branch: a looping player is set to play once
            // with the cancel-loop icon, otherwise it is set to loop with the repeat icon.
            if (mediaPlayer.isLooping()) {
                this.holder.mediaPlayer.setLooping(false);
                this.holder.repeatAudioButton.setImageResource(R.drawable.ic_cancle_loop);
                Toast.makeText(this.holder.adapter.context, "Looping stoped", Toast.LENGTH_SHORT).show();
            } else {
                this.holder.mediaPlayer.setLooping(true);
                Toast.makeText(this.holder.adapter.context, "Looping", Toast.LENGTH_SHORT).show();
                this.holder.repeatAudioButton.setImageResource(R.drawable.ic_repeat);
            }
        }
    }
}
