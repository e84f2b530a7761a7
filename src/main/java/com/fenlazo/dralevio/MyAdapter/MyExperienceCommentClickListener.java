package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

/**
 * Opens the experience comments screen from an image row, sending the experience's id as
 * "comment_id" and its post text as "title", started from the holder's adapter context.
 */
public final class MyExperienceCommentClickListener implements View.OnClickListener {
    public final MyExperienceFeedModel model;
    public final MyExperienceAdapter2.ImageViewHolder holder;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityExpMemory.class);
        // The id is put in the intent as getId returns it, with no conversion to a string.
        intent.putExtra("comment_id", model.getId());
        intent.putExtra("title", model.getPostText());
        holder.adapter.context.startActivity(intent);
    }

    public MyExperienceCommentClickListener(MyExperienceAdapter2.ImageViewHolder holder, MyExperienceFeedModel model) {
        this.holder = holder;
        this.model = model;
    }
}
