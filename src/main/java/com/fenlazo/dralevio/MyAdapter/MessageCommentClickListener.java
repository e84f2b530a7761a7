/*
 * Click handler for a message row in MyTrendingFiveAdapter that opens CommentsActivityMessage for
 * that message.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;

public final class MessageCommentClickListener implements View.OnClickListener {
    public final MyTrendingFiveAdapter.MessageViewHolder holder;
    public final PingAllData pingData;

    public MessageCommentClickListener(MyTrendingFiveAdapter.MessageViewHolder holder, PingAllData pingData) {
        this.holder = holder;
        this.pingData = pingData;
    }

    @Override
    public final void onClick(View it) {
        this.pingData.getId();
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMessage.class);
        // The message id is joined to "" so the extra is a String whatever getId returns; a null
        // id arrives as "null".
        intent.putExtra("comment_id", "" + this.pingData.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
