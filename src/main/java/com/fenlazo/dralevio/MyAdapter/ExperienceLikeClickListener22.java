/*
 * Sends a like or unlike request for an audio-row experience, choosing the action from the item's
 * current liked flag.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class ExperienceLikeClickListener22 implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;
    public final MyExperienceFeedModel experience;

    public ExperienceLikeClickListener22(MyExperienceAdapter2.AudioViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View v) {

        // Only the value 1 counts as liked and sends "unlike_experience". Any other value, such as
        // 0, sends "like_experience". The holder's current adapter position goes to the static
        // requestPage.
        if (experience.getIsLikedCount() == 1) {

            MyExperienceAdapter2.AudioViewHolder.requestPage(holder, holder.getAdapterPosition(), experience.getId(), "unlike_experience");

        } else {

            MyExperienceAdapter2.AudioViewHolder.requestPage(holder, holder.getAdapterPosition(), experience.getId(), "like_experience");
        }
    }
}
