/*
 * Click handler for a comment card's replies header that shows or hides that card's nested reply
 * list. It keeps no state of its own and stores the hidden flag as the RecyclerView's tag, so the
 * state stays with the view holder.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

public final class ToggleRepliesListener implements View.OnClickListener {
    public final CommentAdapter.CommentViewHolder holder;

    public ToggleRepliesListener(CommentAdapter.CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // a non-null tag marks the replies list as hidden
        if (holder.subCommentRecyclerView.getTag() == null) {
            // A null tag, as on a new holder in the shown code, means visible, so the first tap
            // hides the list.
            holder.subCommentRecyclerView.setTag("0");
            holder.subCommentRecyclerView.setVisibility(View.GONE);
        } else {
            holder.subCommentRecyclerView.setTag(null);
            holder.subCommentRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
