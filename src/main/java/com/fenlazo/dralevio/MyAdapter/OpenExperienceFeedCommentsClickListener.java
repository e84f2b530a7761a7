/*
 * Opens the experience comments screen from an audio row of the second experience adapter. It
 * passes the same two extras as the image-row listener.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class OpenExperienceFeedCommentsClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;
    public final MyExperienceFeedModel experienceFeed;

    public OpenExperienceFeedCommentsClickListener(MyExperienceAdapter2.AudioViewHolder holder, MyExperienceFeedModel experienceFeed) {
        this.holder = holder;
        this.experienceFeed = experienceFeed;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityExpMemory.class);
        // The id goes under "comment_id" and the post text under "title"; these are the same keys
        // the image-row listener uses.
        intent.putExtra("comment_id", experienceFeed.getId());
        intent.putExtra("title", experienceFeed.getPostText());
        holder.adapter.context.startActivity(intent);
    }
}
