/*
 * Opens the comments screen for an experience post from an audio row. It passes the post's id
 * under "comment_id" and its text under "title", and the adapter's context both builds the intent
 * and starts the activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExpAdapter2CommentClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder adapterHolder;
    public final MyExperienceFeedModel model;

    public ExpAdapter2CommentClickListener(MyExperienceAdapter2.AudioViewHolder holder, MyExperienceFeedModel model) {
        this.adapterHolder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapterHolder.adapter.context, CommentsActivityExpMemory.class);
        intent.putExtra("comment_id", model.getId());
        intent.putExtra("title", model.getPostText());
        adapterHolder.adapter.context.startActivity(intent);
    }
}
