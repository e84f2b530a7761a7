package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the next page of likes when a scroll leaves the last item displayed and the previous page
 * has added items.
 */
public final class FriendFeedLikesScrollListener extends RecyclerView.OnScrollListener {
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;
    public final Context context;
    public final String postId;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    private int lastRequestedSize = -1;

    public FriendFeedLikesScrollListener(FriendFeedAdapter.AudioMemoryViewHolder holder, Context context, String postId, ProgressBar progressBar, ArrayList items, TextView emptyView, UserLikesListAdapter likesAdapter) {
        super();
        this.holder = holder;
        this.context = context;
        this.postId = postId;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }


    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll callback while the last item shows; a new page is requested
        // only after the previous request has added items.
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.items.size() != lastRequestedSize) {
            lastRequestedSize = this.items.size();
            //Calling the method below loads more items (go to next page)
            holder.likesPage = holder.likesPage + 1;
            holder.loadMemoryLikes(this.context, this.postId, this.progressBar, this.items, this.emptyView, holder.likesPage, this.likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
