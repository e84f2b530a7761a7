/*
 * Shares the tapped experience image through MyUtils.sharePostImageItem, using its first
 * document's source URL and its post text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryShareImageClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.ImageViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Both values are read from experiences at the position current at click time. The item
        // must have a document at index 0.
        MyUtils.sharePostImageItem(holder.adapter.context, holder.adapter.experiences.get(holder.getAdapterPosition()).getMemoryDoc().get(0).getSrcUrl(), this.holder.adapter.experiences.get(this.holder.getAdapterPosition()).getPostText());
    }

    public MemoryShareImageClickListener( MyExperienceAdapter2.ImageViewHolder holder) {
        this.holder = holder;
    }
}
