/*
 * Likes or unlikes an experience on tap by passing the holder, its current row position, the
 * experience id and an action name to the static MyExperienceAdapter.AudioViewHolder.requestPage.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

public final class MyExperienceLikeClickListener implements View.OnClickListener {

    public final MyExperienceAdapter.AudioViewHolder holder;
    public final MyExperienceFeedModel experience;

    public MyExperienceLikeClickListener(MyExperienceAdapter.AudioViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View view) {

        // Only an isLikedCount of exactly 1 sends "unlike_experience"; 0 or any other value sends
        // "like_experience".
        if (experience.getIsLikedCount() == 1)
            MyExperienceAdapter.AudioViewHolder.requestPage(holder, holder.getAdapterPosition(), experience.getId(), "unlike_experience");

         else
            MyExperienceAdapter.AudioViewHolder.requestPage(holder, holder.getAdapterPosition(), experience.getId(), "like_experience");
    }
}
