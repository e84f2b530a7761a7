package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Utils.MyUtils;

import docs.MemoryDocs;

/** Shares an explore audio memory's first file with its post text, as the image row does. */
public final class AudioMemoryShareClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    public AudioMemoryShareClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With the trending header row, adapter position 1 shows items.get(0).
        int position = holder.getAdapterPosition() - (holder.adapter.hasHeader ? 1 : 0);
        MemoryAllData memory = holder.adapter.items.get(position).getMemoryAllData();
        String file = MemoryDocs.getDoc(holder.adapter.items.get(position), 0).getFile();
        MyUtils.sharePostImageItem(holder.adapter.context, file, memory.getPost_text());
    }
}
