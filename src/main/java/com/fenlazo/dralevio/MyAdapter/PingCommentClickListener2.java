/*
 * Opens the comments screen for a ping message in the trending list. The message's id is passed
 * under "comment_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;

public final class PingCommentClickListener2 implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.MessageViewHolder holder;
    public final PingAllData data;

    public PingCommentClickListener2(NewMyTrendingFiveAdapter.MessageViewHolder holder, PingAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        data.getId();
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMessage.class);
        // Concatenating with "" makes the extra a String regardless of getId's return type.
        intent.putExtra("comment_id", "" + data.getId());
        holder.adapter.context.startActivity(intent);
    }
}
