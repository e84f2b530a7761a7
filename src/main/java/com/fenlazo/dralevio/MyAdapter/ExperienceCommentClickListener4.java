/*
 * Opens the memory comment screen for an experience feed post, passing the post's id and its text
 * as the title. The Context for the Intent comes from the adapter reached through the holder.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceCommentClickListener4 implements View.OnClickListener {
    public final MyExperienceAdapter2.VideoViewHolder holder;
    public final MyExperienceFeedModel model;

    @Override
    public final void onClick(View it) {

        Intent intent = new Intent(holder.adapter.context, CommentsActivityExpMemory.class);
        // The id and text go in with whatever types the model's getters return, unlike the
        // listeners that first turn values into Strings.
        intent.putExtra("comment_id", model.getId());
        intent.putExtra("title", model.getPostText());
        holder.adapter.context.startActivity(intent);

    }

    public ExperienceCommentClickListener4(MyExperienceAdapter2.VideoViewHolder holder, MyExperienceFeedModel model) {
        this.holder = holder;
        this.model = model;
    }
}
