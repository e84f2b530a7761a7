/*
 * Opens the comments screen for one experience-feed post when its comment control is tapped. The
 * post's id is passed as "comment_id" and its text as "title", and the holder's adapter supplies
 * the context that starts the screen.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExpMemoryCommentClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.AudioViewHolder holder;
    public final MyExperienceFeedModel memory;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityExpMemory.class);
        // The id is put in with whatever type getId returns, so the receiving screen must read it
        // with the matching getter.
        intent.putExtra("comment_id", this.memory.getId());
        intent.putExtra("title", this.memory.getPostText());
        this.holder.adapter.context.startActivity(intent);
    }

    public ExpMemoryCommentClickListener(MyExperienceAdapter.AudioViewHolder audioViewHolder, MyExperienceFeedModel myExperienceFeedModel) {
        this.holder = audioViewHolder;
        this.memory = myExperienceFeedModel;
    }
}
