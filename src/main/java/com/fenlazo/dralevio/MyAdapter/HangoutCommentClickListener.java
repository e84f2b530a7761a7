/*
 * Opens the hangout comment screen for a hangout memory when its comment control is tapped. The
 * memory's id and post text travel as intent extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;

public final class HangoutCommentClickListener implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder;
    /**
     * The memory is fixed when the listener is built, so the comments opened are for the memory
     * bound at that time.
     */
    public final HangoutMemoryAllData hangoutMemory;

    public HangoutCommentClickListener(NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder, HangoutMemoryAllData hangoutMemory) {
        this.holder = holder;
        this.hangoutMemory = hangoutMemory;
    }

    @Override
    public void onClick(View v) {

        String hangoutId = hangoutMemory.getId();
        Intent i = new Intent(holder.adapter.context, HangoutCommentActivity.class);
        i.putExtra("hangout_memory_id", hangoutMemory.getId());
        // The post text is sent under "title", so the comment screen shows what was posted, not a
        // separate heading.
        i.putExtra("title", hangoutMemory.getPost_text());
        holder.adapter.context.startActivity(i);
    }
}
