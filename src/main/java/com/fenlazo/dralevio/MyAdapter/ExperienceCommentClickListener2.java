/*
 * Opens CommentsActivityExpMemory for a video post in the experience feed, using the owning
 * MyExperienceAdapter's context. The post id travels as "comment_id" and the post text as "title".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceCommentClickListener2 implements View.OnClickListener {
    public final MyExperienceFeedModel feedModel;
    public final MyExperienceAdapter.VideoViewHolder viewHolder;

    public ExperienceCommentClickListener2(MyExperienceAdapter.VideoViewHolder videoViewHolder, MyExperienceFeedModel myExperienceFeedModel) {
        this.viewHolder = videoViewHolder;
        this.feedModel = myExperienceFeedModel;
    }

    @Override
    public final void onClick(View view) {
        // Both extras come from the model captured when the listener was made, not from the item
        // at the holder's current position.
        Intent intent = new Intent(this.viewHolder.adapter.context, CommentsActivityExpMemory.class);
        intent.putExtra("comment_id", this.feedModel.getId());
        intent.putExtra("title", this.feedModel.getPostText());
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
