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
 * Pages in a friend-feed image memory's likes. likesPage is raised before each request, so a sheet
 * started at page 1 next asks for page 2.
 */
public final class FriendFeedLikesScrollListener3 extends RecyclerView.OnScrollListener {
    public final FriendFeedAdapter.ImageMemoryViewHolder holder;
    public final Context context;
    public final String key;
    public final ProgressBar progressBar;
    public final List list;
    public final TextView emptyView;
    public final UserLikesListAdapter adapter;
    private int requestedAtSize = -1;

    public FriendFeedLikesScrollListener3(FriendFeedAdapter.ImageMemoryViewHolder holder, Context context, String key, ProgressBar progressBar, ArrayList list, TextView emptyView, UserLikesListAdapter
            adapter) {

        this.holder = holder;
        this.context = context;
        this.key = key;
        this.progressBar = progressBar;
        this.list = list;
        this.emptyView = emptyView;
        this.adapter = adapter;
    }

    // Loads the next page of likes once the last item is visible.
    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // This can fire on several consecutive scroll callbacks while the last row stays visible.
        // A new page is requested only after the list has grown since the previous request.
        if (MyUtils.isLastItemDisplaying(recyclerView) && list.size() != requestedAtSize) {
            requestedAtSize = list.size();
            FriendFeedAdapter.ImageMemoryViewHolder pagingHolder = holder;
            // The counter is on the holder, so it persists across scrolls and is shared with the
            // holder's own reads of likesPage.
            ++pagingHolder.likesPage;
            holder.loadMemoryLikes(context, key, progressBar, list, emptyView, holder.likesPage, adapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
