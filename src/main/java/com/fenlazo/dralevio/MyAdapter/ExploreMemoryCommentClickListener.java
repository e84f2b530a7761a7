/*
 * Opens the memory comments screen for a trip memory shown in the new explore list. The memory's
 * id goes as the string extra "comment_id", and the screen starts through the holder's adapter
 * context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class ExploreMemoryCommentClickListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final NewMyExploreAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Prefixing with "" sends the id as a String extra rather than in its own type.
        intent.putExtra("comment_id", "" + bean.getId());
        holder.adapter.context.startActivity(intent);
    }

    public ExploreMemoryCommentClickListener(NewMyExploreAdapter.VideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
