/*
 * Toggles a comment's replies list using the list view's tag as its state: a null tag means the
 * click hides the list and stores "0", and a non-null tag means it shows the list and clears the
 * tag.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

public final class ShowRepliesClickListener implements View.OnClickListener {

    public final SouvenirCommentAdapter.CommentViewHolder holder;

    public ShowRepliesClickListener(SouvenirCommentAdapter.CommentViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.subCommentRecyclerView.getTag()==null) {
            holder.subCommentRecyclerView.setTag("0");
            holder.subCommentRecyclerView.setVisibility(View.GONE);

        } else {
            holder.subCommentRecyclerView.setTag(null);
            holder.subCommentRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
