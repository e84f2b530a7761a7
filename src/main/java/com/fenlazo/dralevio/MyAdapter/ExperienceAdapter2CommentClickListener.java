/*
 * Opens the comments screen for an image post in the experience feed. It starts
 * CommentsActivityExpMemory from the owning adapter's context, with the post id under "comment_id"
 * and the post text under "title".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceAdapter2CommentClickListener implements View.OnClickListener {
    public final MyExperienceFeedModel feedModel;
    public final MyExperienceAdapter2.ImageViewHolder viewHolder;

    public ExperienceAdapter2CommentClickListener(MyExperienceAdapter2.ImageViewHolder imageViewHolder, MyExperienceFeedModel myExperienceFeedModel) {
        this.viewHolder = imageViewHolder;
        this.feedModel = myExperienceFeedModel;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built from the adapter's context rather than from the clicked view, and
        // that same context starts it.
        Intent intent = new Intent(this.viewHolder.adapter.context, CommentsActivityExpMemory.class);
        intent.putExtra("comment_id", this.feedModel.getId());
        intent.putExtra("title", this.feedModel.getPostText());
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
