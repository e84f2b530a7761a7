/*
 * Opens the message comments screen for a trending ping, sending the ping id as the "comment_id"
 * String extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;

public final class PingCommentClickListener implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.MessageViewHolder holder;
    public final PingAllData ping;

    public PingCommentClickListener(NewMyTrendingFiveAdapter.MessageViewHolder holder, PingAllData ping) {
        this.holder = holder;
        this.ping = ping;
    }

    @Override
    public final void onClick(View v) {
        String commentid = "" + ping.getId();

        Intent intent = new Intent(holder.adapter.context, CommentsActivityMessage.class);
        // The id is put in the intent as a String, so CommentsActivityMessage has to read
        // "comment_id" as text.
        intent.putExtra("comment_id", "" + ping.getId());
        holder.adapter.context.startActivity(intent);
    }
}
