/*
 * Stops audio for an explore-feed audio row. It drops the holder's progress handler, releases and
 * clears its media player, and then shows a short toast.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

public final class StopPlayingClickListener2 implements View.OnClickListener {
    public final MyExploreAdapter.AudioViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The handler reference is cleared on every tap, even when there is no player.
        this.holder.progressHandler = null;
        MediaPlayer mediaPlayer = this.holder.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Setting the field to null after release means the null check skips a second release
            // on the next tap.
            this.holder.mediaPlayer = null;
        }
        Toast.makeText(this.holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }

    public StopPlayingClickListener2(MyExploreAdapter.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }
}
