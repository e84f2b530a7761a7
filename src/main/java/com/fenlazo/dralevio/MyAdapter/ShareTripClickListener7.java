/*
 * Shares a line of text about a trip in a friend feed row together with its cover image through
 * MyUtils.shareItem. The text is built from the owner's name, the end and start locations and the
 * formatted start time.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareTripClickListener7 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;

    public ShareTripClickListener7(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder) {
        this.holder = holder;
    }

    // Shares a short text about the trip together with its cover image.
    @Override
    public final void onClick(View it) {
        // Result looks like "Dralevio\n\n<name> is going to <end> form <start> at <formatted start
        // time>". Null fields appear as "null".
        StringBuilder header = StringBuilderHelper.startWith("Dralevio\n\n");
        // Every read below looks up the item at the current adapter position again, so all parts
        // come from the same feed item as long as the holder stays bound.
        StringBuilder text = header.append("" + this.holder.adapter.friendFeedItems.get(this.holder.getAdapterPosition()).getTripBean().getUserBean().getName() + " is going to ");
        text = text.append("" + this.holder.adapter.friendFeedItems.get(this.holder.getAdapterPosition()).getTripBean().getEnd_location() + " form ");
        text = text.append("" + this.holder.adapter.friendFeedItems.get(this.holder.getAdapterPosition()).getTripBean().getStart_location() + " at ");
        // The start time goes through MyUtils.convertTripDateTime before it is appended, and a
        // null result becomes "null".
        String shareText = text.append("" + MyUtils.convertTripDateTime(this.holder.adapter.friendFeedItems.get(this.holder.getAdapterPosition()).getTripBean().getStart_time())).toString();
        NewFriendFeedTwoAdapter adapter = this.holder.adapter;
        // The cover image is passed as-is, without the empty-string concatenation, so a null stays
        // null.
        String coverImage = this.holder.adapter.friendFeedItems.get(this.holder.getAdapterPosition()).getTripBean().getCover_img();
        MyUtils.shareItem(adapter.context, coverImage, shareText);
    }
}
