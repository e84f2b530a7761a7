/*
 * Opens CommentsActivityExpMemory for a video experience post, passing the post's id as
 * "comment_id" and its post text as "title".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class OpenMemoryCommentsClickListener implements View.OnClickListener {
    public final MyExperienceFeedModel memory;
    public final MyExperienceAdapter2.VideoViewHolder holder;

    public OpenMemoryCommentsClickListener(MyExperienceAdapter2.VideoViewHolder holder, MyExperienceFeedModel memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityExpMemory.class);
        // This extra has no "" prefix, so its type follows what getId() returns, and the receiving
        // activity has to read it with the matching getter.
        intent.putExtra("comment_id", memory.getId());
        intent.putExtra("title", memory.getPostText());
        holder.adapter.context.startActivity(intent);
    }
}
