package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

/** Opens the comments of an explore audio memory from the comment bar. */
public final class AudioMemoryCommentClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;
    public final MemoryAllData memory;

    public AudioMemoryCommentClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData memory) {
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
