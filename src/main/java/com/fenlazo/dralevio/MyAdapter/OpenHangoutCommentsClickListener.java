/*
 * Opens the hangout comments screen for the hangout memory bound to this row in the friends feed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;

public final class OpenHangoutCommentsClickListener implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder;
    public final HangoutMemoryAllData hangoutMemory;

    public OpenHangoutCommentsClickListener(NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder, HangoutMemoryAllData hangoutMemory) {
        this.holder = holder;
        this.hangoutMemory = hangoutMemory;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context,
          HangoutCommentActivity.class);
        // The hangout memory's id goes under "hangout_memory_id" and its post text under "title".
        // The comments screen uses these keys, not the "comment_id" key that other comment screens
        // use.
        intent.putExtra("hangout_memory_id", hangoutMemory.getId());
        intent.putExtra("title", hangoutMemory.getPost_text());
        holder.adapter.context.startActivity(intent);
    }
}
