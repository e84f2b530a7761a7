/*
 * Handles the like control on an image memory in the trip timeline. On tap it reads the owner's
 * name and id for analytics. Then, depending on whether is_liked_count is 1, it logs an unlike or
 * like event, queues the matching request through ImageViewHolder.enqueueRequest and switches
 * likeImage to the matching drawable.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryLikeClickListener implements View.OnClickListener {
    public final TripMemoryBean memoryBean;
    public final MyTripTimeLineAdater.ImageViewHolder viewHolder;

    public MemoryLikeClickListener(MyTripTimeLineAdater.ImageViewHolder imageViewHolder, TripMemoryBean tripMemoryBean) {
        this.viewHolder = imageViewHolder;
        this.memoryBean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        // Both values default to empty strings, so the analytics call still gets text when the
        // bean has no user or reading the user throws.
        String userName = "";
        String userId = "";
        try {
            if (this.memoryBean.getUserBean() != null) {
                userName = "" + this.memoryBean.getUserBean().getName();
                userId = "" + this.memoryBean.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A value of 1 means the memory is currently liked, so the tap unlikes; any other number
        // likes. Text that isn't numeric makes parseInt throw.
        if (Integer.parseInt(this.memoryBean.getIs_liked_count()) == 1) {
            MyUtils.FirebaseAnalyticsActionventLikeUnlike(this.viewHolder.adapter.analytics, "unlike_Memory", "Memory_Images_Post", StringBuilderHelper.startWith("").append(this.memoryBean.getId()).toString(), userName, userId);
            MyTripTimeLineAdater.ImageViewHolder.enqueueRequest(this.viewHolder, this.viewHolder.getAdapterPosition(), Integer.parseInt(this.memoryBean.getId()), "unlike_trip");
            this.viewHolder.likeImage.setImageDrawable(this.viewHolder.adapter.context.getDrawable(R.drawable.flyhblc));
            // The early return stops the like branch below from running as well.
            return;
        }
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(this.viewHolder.adapter.analytics, "like_Memory", "Memory_Images_Post", StringBuilderHelper.startWith("").append(this.memoryBean.getId()).toString(), userName, userId);
        MyTripTimeLineAdater.ImageViewHolder.enqueueRequest(this.viewHolder, this.viewHolder.getAdapterPosition(), Integer.parseInt(this.memoryBean.getId()), "like_trip");
        this.viewHolder.likeImage.setImageDrawable(this.viewHolder.adapter.context.getDrawable(R.drawable.flyhen));
    }
}
