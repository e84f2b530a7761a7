/*
 * Opens the memory comments screen for an explore memory. The memory is captured at construction,
 * not looked up by adapter position.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class ExploreCommentsClickListener2 implements View.OnClickListener {
    public final MyExploreAdapter.AudioViewHolder holder;
    public final ExploreMemoryBean memory;

    public ExploreCommentsClickListener2(MyExploreAdapter.AudioViewHolder audioViewHolder, ExploreMemoryBean exploreMemoryBean) {
        this.holder = audioViewHolder;
        this.memory = exploreMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // "" + turns the id into text; for example, id 42 is sent as "42".
        intent.putExtra("comment_id", "" + this.memory.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
