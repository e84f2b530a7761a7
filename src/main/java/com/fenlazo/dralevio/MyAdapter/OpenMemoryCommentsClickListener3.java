/*
 * Opens the memory comments screen and passes the memory's id as a String extra named
 * "comment_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class OpenMemoryCommentsClickListener3 implements View.OnClickListener {
    public final TripMemoryBean memoryBean;
    public final NewMyExploreAdapter.ImagesViewHolder holder;

    public OpenMemoryCommentsClickListener3(NewMyExploreAdapter.ImagesViewHolder imagesViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = imagesViewHolder;
        this.memoryBean = tripMemoryBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewMyExploreAdapter.ImagesViewHolder imagesViewHolder = this.holder;
        Intent intent = new Intent(imagesViewHolder.adapter.context, (Class<?>) CommentsActivityMemory.class);
        StringBuilder sb = new StringBuilder();
        // Appending the id to an empty builder turns it into text, so 42 becomes "42".
        sb.append(this.memoryBean.getId());
        sb.append("");
        intent.putExtra("comment_id", sb.toString());
        // Starts the comments screen through the context of the holder's adapter.
        imagesViewHolder.adapter.context.startActivity(intent);
    }
}
