/*
 * Opens the memory comments screen for one explore memory when its view is tapped, using the
 * holder's adapter context to build and start the intent.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class ExploreMemoryCommentListener implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;
    public final ExploreMemoryBean bean;

    public ExploreMemoryCommentListener(MyExploreAdapter.ImageViewHolder imageViewHolder, ExploreMemoryBean exploreMemoryBean) {
        this.holder = imageViewHolder;
        this.bean = exploreMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // Joining with "" turns the id into a String extra, e.g. id 42 is sent as "42".
        intent.putExtra("comment_id", this.bean.getId() + "");
        this.holder.adapter.context.startActivity(intent);
    }
}
