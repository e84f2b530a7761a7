package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

public final class StopPlayingClickListener4 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;

    public StopPlayingClickListener4(MyTrendingAdapter.MemoryAudioViewHolder memoryAudioViewHolder) {
        this.holder = memoryAudioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MyTrendingAdapter.MemoryAudioViewHolder holder = this.holder;
        // The player is released and then set to null, so a second click skips release instead of
        // touching a released player.
        holder.handler = null;
        MediaPlayer mediaPlayer = holder.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            holder.mediaPlayer = null;
        }
        Toast.makeText(this.holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
