/*
 * Shares an audio memory from the explore list, using its first document's file and the memory's
 * post text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

import docs.MemoryDocs;

public final class ShareMemoryClickListener2 implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    public ShareMemoryClickListener2(MyExploreFiveAdapter.MemoryAudioViewHolder memoryAudioViewHolder) {
        this.holder = memoryAudioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Both values are looked up by the holder's current adapter position, so the item must
        // have a document at index 0.
        MyUtils.sharePostAudioVideoItem(this.holder.adapter.context, MemoryDocs.getDoc(this.holder.adapter.items.get(this.holder.getAdapterPosition()), 0).getFile(), this.holder.adapter.items.get(this.holder.getAdapterPosition()).getMemoryAllData().getPost_text());
    }
}
