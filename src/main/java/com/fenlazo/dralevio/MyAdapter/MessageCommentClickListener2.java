/*
 * Opens CommentsActivityMessage for the ping captured at construction, passing its id under the
 * "comment_id" extra key.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;

public final class MessageCommentClickListener2 implements View.OnClickListener {

    public final MyTrendingFiveAdapter.MessageViewHolder holder;
    public final PingAllData data;

    public MessageCommentClickListener2(MyTrendingFiveAdapter.MessageViewHolder holder, PingAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        data.getId();

        Intent intent = new Intent(holder.adapter.context, CommentsActivityMessage.class);
        // The "" prefix makes the extra a String regardless of the id's type, so the receiver must
        // read it as a string.
        intent.putExtra("comment_id", "" + data.getId());
        holder.adapter.context.startActivity(intent);
    }
}
