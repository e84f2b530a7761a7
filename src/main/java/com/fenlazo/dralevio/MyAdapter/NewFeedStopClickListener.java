/*
 * Handles the stop control on a feed audio row by showing a "stop playing" toast. It does not
 * touch any player the holder has.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

public final class NewFeedStopClickListener implements View.OnClickListener {
    public final NewFriendFeedAdapter.AudioViewHolder holder;

    public NewFeedStopClickListener(NewFriendFeedAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
