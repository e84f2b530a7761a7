/*
 * Toggles the like on an experience shown in a MyExperienceAdapter video row by calling
 * VideoViewHolder.requestPage with the row, its position, the experience id and an action name.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceLikeClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.VideoViewHolder holder;
    public final MyExperienceFeedModel experience;

    public ExperienceLikeClickListener(MyExperienceAdapter.VideoViewHolder holder,
                                       MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View v) {
        // A count of 1 is taken as already liked and sends unlike_experience; every other count,
        // such as 0, sends like_experience.
        if (experience.getIsLikedCount() == 1) {
            MyExperienceAdapter.VideoViewHolder.requestPage(holder,
                    holder.getAdapterPosition(),
                    experience.getId(),
                    "unlike_experience");
        } else {
            MyExperienceAdapter.VideoViewHolder.requestPage(holder,
                    holder.getAdapterPosition(),
                    experience.getId(),
                    "like_experience");
        }
    }
}
