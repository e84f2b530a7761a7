/*
 * Loads further pages of memory likes while a RecyclerView scrolls: once its last item shows and
 * the shared list's size differs from the size at the last request, the owning holder loads the
 * next page into that list and adapter.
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

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * -1 never equals a list size, so the first time the end shows it always requests, even with
     * an empty list.
     */
    private int lastRequestedSize = -1;
    public final MyFriendsFiveAdapternew.MemoryAudioViewHolder owner;
    public final Context context;
    public final String url;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyView;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // For example, 10 items with the last one visible request once; more scrolls at 10 items
        // do nothing; at 20 items the next scroll to the bottom requests again.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // The pre-increment stores the new page on the owner before the call, e.g. likesPage 1
            // requests page 2. It advances once per list size.
            owner.loadMemoryLikes(context, url, progressBar, items, emptyView, ++owner.likesPage, adapter);
        }
        // The base callback runs after the check in every case.
        super.onScrolled(recyclerView, dx, dy);
    }

    public LoadMoreScrollListener(MyFriendsFiveAdapternew.MemoryAudioViewHolder owner, Context context, String url,
                           ProgressBar progressBar, ArrayList items, TextView emptyView,
                           UserLikesListAdapter adapter) {
        this.owner = owner;
        this.context = context;
        this.url = url;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.adapter = adapter;
    }
}
