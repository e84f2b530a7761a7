package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Shares the trip of the row currently bound to the holder.
 */
public final class ShareTripClickListener3 implements View.OnClickListener {
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;

    public ShareTripClickListener3(FriendFeedAdapter.AudioMemoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Share text is built from the adapter position at click time.
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Dralevio\n\n");
        // getAdapterPosition() is read again for every field. At -1 (an unbound holder), each List
        // lookup throws IndexOutOfBoundsException. The result reads "Dralevio", two newlines, then
        // "<name> is going to <end> form <start> at <formatted start time>".
        String textShare = builder
                .append(holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getTripUser().getName())
                .append(" is going to ")
                .append(holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getEndLocation())
                .append(" form ")
                .append(holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getStartLocation())
                .append(" at ")
                .append(MyUtils.convertTripDateTime(holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getStartTime()))
                .toString();
        // The cover image is looked up once more by position and shared together with the text.
        MyUtils.shareItem(holder.adapter.context,
                holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getCoverImg(),
                textShare);
    }
}
