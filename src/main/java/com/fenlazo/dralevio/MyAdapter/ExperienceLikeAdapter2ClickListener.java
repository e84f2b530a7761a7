/*
 * Toggles the like on an experience shown in a MyExperienceAdapter2 image row, sending
 * unlike_experience or like_experience through ImageViewHolder.requestPage.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceLikeAdapter2ClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.ImageViewHolder holder;
    public final MyExperienceFeedModel experience;

    public ExperienceLikeAdapter2ClickListener(MyExperienceAdapter2.ImageViewHolder holder,
                                               MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View v) {
        // Only a liked count of exactly 1 sends an unlike; 0 or any other value sends a like. The
        // position is read at click time, so it follows the row's current place in the list.
        if (experience.getIsLikedCount() == 1) {
            MyExperienceAdapter2.ImageViewHolder.requestPage(holder,
                    holder.getAdapterPosition(),
                    experience.getId(),
                    "unlike_experience");
        } else {
            MyExperienceAdapter2.ImageViewHolder.requestPage(holder,
                    holder.getAdapterPosition(),
                    experience.getId(),
                    "like_experience");
        }
    }
}
