/*
 * Opens the memory comments screen for a trip memory in the friend feed image rows. It passes the
 * memory's id as the string extra "comment_id" and starts from the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class FriendFeedCommentClickListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final NewFriendFeedAdapter.ImageViewHolder holder;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The "" prefix makes the extra a String, so an id of 12 is sent as "12".
        intent.putExtra("comment_id", "" + bean.getId());
        holder.adapter.context.startActivity(intent);
    }

    public FriendFeedCommentClickListener(NewFriendFeedAdapter.ImageViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
