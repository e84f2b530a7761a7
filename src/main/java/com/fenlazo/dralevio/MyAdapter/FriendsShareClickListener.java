/*
 * Shares a trip from the friends list as a text message together with its cover image. The trip is
 * read at the holder's current adapter position when tapped, not taken from the data bound
 * earlier.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsShareClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;

    public FriendsShareClickListener(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The message is the app name, a blank line, then the traveller's name, the destination,
        // the origin and the start time. Each part is looked up again by current position, and the
        // time goes through the trip date formatter before it is appended.
        String text = "Dralevio\n\n"+holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getUserBean().getName()+" is going to "+holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getEnd_location()+" form "+holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getStart_location()+" at "+MyUtils.convertTripDateTime(holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getStart_time());
        MyUtils.shareItem(holder.adapter.context, holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getCover_img(), text);
    }
}
