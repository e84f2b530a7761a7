/*
 * Opens CommentsActivityMemory for a memory shown in an audio row of MyExploreFiveAdapter,
 * starting it from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

// Open the memory comments screen.
public final class MemoryCommentsClickListener3 implements View.OnClickListener {
    public final MemoryAllData memory;
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    public MemoryCommentsClickListener3(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The helper is handed the memory, a fresh StringBuilder, the intent and the key
        // comment_id, so the comments screen reads the memory's identifier from that extra.
        android.support.v4.media.UrlAndExtraHelper.putMemoryIdExtra(memory, new StringBuilder(), "", intent, "comment_id");
        holder.adapter.context.startActivity(intent);
    }
}
