/*
 * Opens the comments screen for an experience post from an image row. It passes the post's id as
 * "comment_id" and its text as "title", and the adapter's context builds the intent and starts the
 * activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExpAdapterCommentClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.ImageViewHolder holder;
    public final MyExperienceFeedModel model;

    public ExpAdapterCommentClickListener(MyExperienceAdapter.ImageViewHolder holder, MyExperienceFeedModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityExpMemory.class);
        intent.putExtra("comment_id", model.getId());
        intent.putExtra("title", model.getPostText());
        holder.adapter.context.startActivity(intent);
    }
}
