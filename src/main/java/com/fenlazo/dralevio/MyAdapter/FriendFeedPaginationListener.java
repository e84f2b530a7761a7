/*
 * Fetches more memory likes for an image row of the friend feed once its likes list is scrolled to
 * the last item. The holder keeps the page number in likesPage. This listener only decides when to
 * ask for a page and hands the stored views, list and adapter to the holder's loader.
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
 * Loads the next page of memory likes when the last item of the list is shown.
 */
public final class FriendFeedPaginationListener extends RecyclerView.OnScrollListener {
    public final NewFriendFeedAdapter.ImageViewHolder owner;
    public final Context context;
    public final String key;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyText;
    public final UserLikesListAdapter likesAdapter;
    // Item count at the time of the last page request; a new request waits until it changes.
    private int requestedAtCount = -1;

    public FriendFeedPaginationListener(NewFriendFeedAdapter.ImageViewHolder owner, Context context, String key, ProgressBar progressBar, ArrayList items, TextView emptyText, UserLikesListAdapter likesAdapter) {
        this.owner = owner;
        this.context = context;
        this.key = key;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyText = emptyText;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Example: with 10 items and the last one visible, requestedAtCount becomes 10 and one
        // page is requested. Later scroll callbacks at 10 items do nothing until the list grows
        // to, say, 20.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != requestedAtCount) {
            requestedAtCount = items.size();
            // likesPage is incremented on the holder before the call, so the loader receives the
            // new value; a likesPage of 3 makes the request for page 4.
            int incrementedIndex = ++owner.likesPage;
            owner.loadMemoryLikes(context,  key, progressBar, items, emptyText, incrementedIndex, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
