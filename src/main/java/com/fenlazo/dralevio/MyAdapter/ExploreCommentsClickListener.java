/*
 * Opens CommentsActivityMemory for an explore memory shown in a MyExploreAdapter video row.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class ExploreCommentsClickListener implements View.OnClickListener {
    public final MyExploreAdapter.VideoViewHolder holder;
    public final ExploreMemoryBean memory;

    public ExploreCommentsClickListener(MyExploreAdapter.VideoViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The id is put under comment_id as text by concatenating with an empty string; for
        // example, an id of 42 becomes "42".
        intent.putExtra("comment_id", memory.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
