/*
 * Stops timeline audio on tap: drops the holder's handler, releases its MediaPlayer and shows a
 * toast.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

public final class StopPlayingClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder adapter;

    public StopPlayingClickListener(MyTripTimeLineGridAdater.AudioViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.handler = null;
        MediaPlayer mediaPlayer = adapter.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field after release keeps a second tap from releasing the same player
            // again.
            adapter.mediaPlayer = null;
        }
        Toast.makeText(adapter.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
