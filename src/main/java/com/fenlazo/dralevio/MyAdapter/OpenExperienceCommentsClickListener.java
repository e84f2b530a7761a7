/*
 * Opens the experience comments screen for the experience shown in an image row of the experience
 * list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class OpenExperienceCommentsClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.ImageViewHolder holder;
    public final MyExperienceFeedModel experienceFeed;

    public OpenExperienceCommentsClickListener(MyExperienceAdapter.ImageViewHolder holder, MyExperienceFeedModel experienceFeed) {
        this.holder = holder;
        this.experienceFeed = experienceFeed;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityExpMemory.class);
        // The screen gets the experience id as "comment_id" and the post text as "title", which is
        // likely used as the screen's heading.
        intent.putExtra("comment_id", experienceFeed.getId());
        intent.putExtra("title", experienceFeed.getPostText());
        holder.adapter.context.startActivity(intent);
    }
}
