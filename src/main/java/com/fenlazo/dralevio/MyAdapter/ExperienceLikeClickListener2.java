/*
 * Sends a like or unlike request for an image-row experience, choosing the action from the item's
 * current liked flag.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceLikeClickListener2 implements View.OnClickListener {
    public final MyExperienceAdapter.ImageViewHolder holder;
    public final MyExperienceFeedModel experience;

    public ExperienceLikeClickListener2(MyExperienceAdapter.ImageViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View v) {

        // Only the value 1 counts as liked and sends "unlike_experience". Any other value, such as
        // 0, sends "like_experience". The static requestPage receives the holder and its current
        // adapter position.
        if (experience.getIsLikedCount() == 1) {

            MyExperienceAdapter.ImageViewHolder.requestPage(holder, holder.getAdapterPosition(), experience.getId(), "unlike_experience");

        } else {

            MyExperienceAdapter.ImageViewHolder.requestPage(holder, holder.getAdapterPosition(), experience.getId(), "like_experience");
        }
    }
}
