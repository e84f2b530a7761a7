/*
 * Shares an image row's first attached file together with its post text through
 * MyUtils.sharePostImageItem, looking the memory up by the row's position at click time.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Context;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class SharePostImageListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.ImageViewHolder holder;

    public SharePostImageListener(HangoutMemoryAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.ImageViewHolder imageViewHolder = this.holder;
        HangoutMemoryAdapter hangoutMemoryAdapter = imageViewHolder.adapter;
        Context context = hangoutMemoryAdapter.context;
        int position = imageViewHolder.getAdapterPosition();
        // Any negative value covers NO_POSITION (-1), which gives the same outcome as the equality
        // check in the audio version.
        if (position < 0) {
            return;
        }
        // Only the first doc's file is shared, so the memory must have at least one doc, or get(0)
        // throws.
        String file = hangoutMemoryAdapter.memories.get(position).getHangoutMemoryDocsList().get(0).getFile();
        HangoutMemoryAdapter hangoutMemoryAdapter2 = imageViewHolder.adapter;
        MyUtils.sharePostImageItem(context, file, hangoutMemoryAdapter2.memories.get(position).getPost_text());
    }
}
