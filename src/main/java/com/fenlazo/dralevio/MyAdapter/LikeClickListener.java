/*
 * Likes or unlikes an experience video in MyExperienceAdapter2 by passing the holder, its
 * position, the model id and an action keyword to VideoViewHolder.requestPage. A liked count of
 * exactly 1 sends "unlike_experience", and anything else sends "like_experience".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class LikeClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.VideoViewHolder holder;
    public final MyExperienceFeedModel model;

    public LikeClickListener(MyExperienceAdapter2.VideoViewHolder videoViewHolder, MyExperienceFeedModel myExperienceFeedModel) {
        this.holder = videoViewHolder;
        this.model = myExperienceFeedModel;
    }

    @Override
    public final void onClick(View view) {
        // No drawable is swapped in this method, unlike the trip like listeners.
        if (this.model.getIsLikedCount() == 1) {
            MyExperienceAdapter2.VideoViewHolder videoViewHolder = this.holder;
            MyExperienceAdapter2.VideoViewHolder.requestPage(videoViewHolder, videoViewHolder.getAdapterPosition(), this.model.getId(), "unlike_experience");
            return;
        }
        MyExperienceAdapter2.VideoViewHolder videoViewHolder2 = this.holder;
        MyExperienceAdapter2.VideoViewHolder.requestPage(videoViewHolder2, videoViewHolder2.getAdapterPosition(), this.model.getId(), "like_experience");
    }
}
