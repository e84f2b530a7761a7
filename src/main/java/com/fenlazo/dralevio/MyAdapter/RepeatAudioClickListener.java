package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.R;

/** Turns looping of an explore audio memory's player on or off; without a player a tap does nothing. */
public final class RepeatAudioClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    public RepeatAudioClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.mediaPlayer != null) {
            boolean looping = !holder.mediaPlayer.isLooping();
            holder.mediaPlayer.setLooping(looping);
            holder.repeatAudioButton.setImageResource(looping ? R.drawable.ic_repeat : R.drawable.ic_cancle_loop);
            Toast.makeText(holder.adapter.context, looping ? "Looping" : "Looping stoped", Toast.LENGTH_SHORT).show();
        }
    }
}
