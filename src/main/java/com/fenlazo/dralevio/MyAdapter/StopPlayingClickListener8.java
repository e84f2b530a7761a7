/*
 * Shows a short "stop playing " toast on tap. No player or holder state is changed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

public final class StopPlayingClickListener8 implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    @Override
    public final void onClick(View view) {

        Toast.makeText(holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }

    public StopPlayingClickListener8(MyExploreFiveAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }
}
