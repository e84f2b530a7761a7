/*
 * Opens CommentsActivityMemory for one audio memory in the explore list. The activity starts from
 * the adapter's context and the only extra it gets is that memory's id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

// Listener for MemoryAudioViewHolder
public final class MemoryCommentOpenListener2 implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;
    public final MemoryAllData data;

    public MemoryCommentOpenListener2(MyExploreFiveAdapter.MemoryAudioViewHolder holder, MemoryAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Intent comment;
        comment = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The memory's id is sent under the key comment_id and turned into a String by the
        // empty-string prefix.
        comment.putExtra("comment_id", "" + data.getId());
        holder.adapter.context.startActivity(comment);
    }
}
