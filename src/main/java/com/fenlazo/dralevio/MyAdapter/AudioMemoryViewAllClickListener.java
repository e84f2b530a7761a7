package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

/** Opens the comments of an explore audio memory from its "View All" button. */
public final class AudioMemoryViewAllClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;
    public final MemoryAllData memory;

    public AudioMemoryViewAllClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        intent.putExtra("comment_id", memory.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
