/*
 * Opens the experience comments screen when tapped, sending the experience's id as "comment_id"
 * and its post text as "title", started from the context of the holder's adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceCommentClickListener implements View.OnClickListener {
    public final MyExperienceFeedModel model;
    public final MyExperienceAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityExpMemory.class);
        // The id goes in as whatever type getId returns, with no string conversion, and the post
        // text goes in as given.
        intent.putExtra("comment_id", model.getId());
        intent.putExtra("title", model.getPostText());
        holder.adapter.context.startActivity(intent);
    }

    public ExperienceCommentClickListener(MyExperienceAdapter.VideoViewHolder holder, MyExperienceFeedModel model) {
        this.holder = holder;
        this.model = model;
    }
}
