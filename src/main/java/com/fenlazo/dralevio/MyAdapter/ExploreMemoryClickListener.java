/*
 * When tapped, opens the memory comments screen for one explore memory, passing its id as the
 * string extra "comment_id" and starting it from the context of the holder's adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class ExploreMemoryClickListener implements View.OnClickListener {
    public final ExploreMemoryBean bean;
    public final MyExploreAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Appending the id to an empty builder gives its text form, so an id of 7 is sent as "7".
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(bean.getId());
        intent.putExtra("comment_id", sb.toString());
        holder.adapter.context.startActivity(intent);
    }

    public ExploreMemoryClickListener(MyExploreAdapter.VideoViewHolder holder, ExploreMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
