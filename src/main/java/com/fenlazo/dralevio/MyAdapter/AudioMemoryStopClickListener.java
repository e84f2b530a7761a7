package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

/** Stops and frees the player of an explore audio memory row, when it has one. */
public final class AudioMemoryStopClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    public AudioMemoryStopClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.release();
            holder.mediaPlayer = null;
            Toast.makeText(holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
        }
    }
}
