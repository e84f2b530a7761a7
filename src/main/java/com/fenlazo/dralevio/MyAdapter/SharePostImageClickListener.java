/*
 * Shares the image post at the clicked row through MyUtils.sharePostImageItem, passing the first
 * memory document's source URL and the post text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class SharePostImageClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.ImageViewHolder holder;

    public SharePostImageClickListener(MyExperienceAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // This looks up feedList at the row's current position, which needs the row still present
        // and at least one document.
        MyUtils.sharePostImageItem(holder.adapter.context, holder.adapter.feedList.get(holder.getAdapterPosition()).getMemoryDoc().get(0).getSrcUrl(), holder.adapter.feedList.get(holder.getAdapterPosition()).getPostText());
    }
}
