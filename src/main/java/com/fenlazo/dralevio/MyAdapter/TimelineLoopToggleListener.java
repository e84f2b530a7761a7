/*
 * Turns looping on or off on the trip timeline audio holder's MediaPlayer, switching the repeat
 * button icon and showing a toast that names the new state.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

//Listener for AudioViewHolder
public final class TimelineLoopToggleListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;

    public TimelineLoopToggleListener(MyTripTimeLineAdater.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // With no player the tap does nothing, and the choice is not kept for a player created
        // later.
        if (holder.mediaPlayer != null) {
            // Each tap flips whatever state the player currently reports.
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
