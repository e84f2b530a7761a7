/*
 * Stops audio for a feed holder. It clears the progress updater reference, releases and nulls the
 * MediaPlayer, then shows a toast.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;
import android.widget.Toast;

public final class StopPlayClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;

    public StopPlayClickListener(MyFeedShowAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.progressUpdater =null;
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.release();
            // Nulling the player after release makes the other controls' null checks skip the
            // released player.
            holder.mediaPlayer = null;
        }

        Toast.makeText(holder.adapter.context, "stop playing ",Toast.LENGTH_SHORT).show();
    }
}
