/*
 * Toggles the like on a video memory in the trip timeline. It logs a like or unlike analytics
 * event, queues the matching request through the holder's static enqueueRequest, and swaps the
 * like icon inside the same click.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryLikeClickListener3 implements View.OnClickListener {
    public final MyTripTimeLineAdater.VideoViewHolder holder;
    public final TripMemoryBean bean;

    @Override
    public final void onClick(View view) {
        // Name and id default to empty strings, so the analytics call still runs when the bean has
        // no user or reading it throws.
        String likedBy = "";
        String likedById = "";
        try {
            if (bean.getUserBean() != null){
            likedBy = "" + bean.getUserBean().getName();
            likedById = "" + bean.getUserBean().getId();}
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The liked flag is a numeric string. Exactly 1 means the memory is currently liked, so
        // this tap unlikes it. Any other number likes it. A non-numeric value makes parseInt throw
        // NumberFormatException before anything is sent.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.adapter.analytics
                    , "unlike_Memory_Video",
                    "Memory_Video_Post",
                    (new StringBuilder()).append("").append(bean.getId()).toString(),
                    likedBy, likedById);

            // The request takes the holder's current adapter position and the memory id parsed to
            // an int. The icon switches to the not-liked drawable right after, within this
            // handler.
            MyTripTimeLineAdater.VideoViewHolder.enqueueRequest(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));

        } else {

            MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.adapter.analytics
                    , "like_Memory_Video",
                    "Memory_Video_Post",
                    (new StringBuilder()).append("").append(bean.getId()).toString(),
                    likedBy, likedById);
            // The mirror branch: the action is "like_trip" and the liked drawable is shown.
            MyTripTimeLineAdater.VideoViewHolder.enqueueRequest(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));

        }


    }

    public MemoryLikeClickListener3(MyTripTimeLineAdater.VideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
