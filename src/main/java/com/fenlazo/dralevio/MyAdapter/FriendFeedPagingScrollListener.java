/*
 * Drives paging for a likes list opened from a friend-feed video memory holder. The constructor
 * captures everything loadMemoryLikes needs. Each scroll then either bumps the holder's likesPage
 * and requests that page, or does nothing.
 */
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
 * Loads further pages of a memory's likes when a scroll finds the last item showing and the list
 * has grown since the previous request.
 */
public final class FriendFeedPagingScrollListener extends RecyclerView.OnScrollListener {
    public final Context context;
    public final TextView emptyView;
    public final List items;
    public final UserLikesListAdapter likesAdapter;
    public final FriendFeedAdapter.VideoMemoryViewHolder pager;
    public final ProgressBar progressBar;
    public final String query;
    /**
     * Starts at -1, which no list size can equal, so the first time the last item shows, a request
     * goes out even if the list is empty.
     */
    private int lastRequestedSize = -1;

    public FriendFeedPagingScrollListener(FriendFeedAdapter.VideoMemoryViewHolder videoMemoryViewHolder, Context context2, String query, ProgressBar progressBar2, ArrayList arrayList, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        this.pager = videoMemoryViewHolder;
        this.context = context2;
        this.query = query;
        this.progressBar = progressBar2;
        this.items = arrayList;
        this.emptyView = textView;
        this.likesAdapter = userLikesListAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // The page advances only once the list has grown since the previous request.
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.items.size() != this.lastRequestedSize) {
            // With 20 items loaded and the last one visible, this stores 20. Later callbacks are
            // skipped while the size is still 20.
            this.lastRequestedSize = this.items.size();
            FriendFeedAdapter.VideoMemoryViewHolder videoMemoryViewHolder = this.pager;
            // The new page is written back to the holder before the load, so the next trigger
            // continues from it.
            int nextPage = videoMemoryViewHolder.likesPage + 1;
            videoMemoryViewHolder.likesPage = nextPage;
            videoMemoryViewHolder.loadMemoryLikes(this.context, this.query, this.progressBar, this.items, this.emptyView, nextPage, this.likesAdapter);
        }
        // The superclass callback runs whether or not a page was requested.
        super.onScrolled(recyclerView, dx, dy);
    }
}
