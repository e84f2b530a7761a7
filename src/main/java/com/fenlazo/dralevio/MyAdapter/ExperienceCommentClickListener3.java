/*
 * Opens the comments screen for one experience feed item when its comment view is clicked,
 * starting it from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceCommentClickListener3 implements View.OnClickListener {
    public final MyExperienceFeedModel model;
    public final MyExperienceAdapter.AudioViewHolder holder;

    public ExperienceCommentClickListener3(MyExperienceAdapter.AudioViewHolder holder, MyExperienceFeedModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityExpMemory.class);
        // The item's id travels as comment_id and its post text as title, so the screen receiving
        // them must use these same keys.
        intent.putExtra("comment_id", this.model.getId());
        intent.putExtra("title", this.model.getPostText());
        this.holder.adapter.context.startActivity(intent);
    }
}
