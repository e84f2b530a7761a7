/*
 * Opens the comments screen for one trip memory when a view in an audio feed row is tapped. It
 * uses the adapter's context, reached through the holder, both to build the intent and to start
 * it.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class CommentsClickListener3 implements View.OnClickListener {
    public final NewFriendFeedAdapter.AudioViewHolder holder;
    public final TripMemoryBean bean;

    public CommentsClickListener3(NewFriendFeedAdapter.AudioViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The id goes out as a String extra under comment_id, so the receiving screen has to read
        // it as text.
        intent.putExtra("comment_id", "" + bean.getId());
        holder.adapter.context.startActivity(intent);
    }
}
