/*
 * Loads more likers into a trending video's likes list as the user scrolls to its end. On each
 * scroll event it checks two things: that the last item is showing, and that the list size has
 * changed since the last request. When both hold, it records the size, advances the holder's
 * likesPage and asks loadLikes to add that page into the same list, progress bar, empty text and
 * adapter.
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

public final class TrendingLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The list size when the last page was requested. Starting at -1 lets the first bottom reach
     * make a request, even for an empty list.
     */
    private int lastRequestedSize = -1;
    public final MyTrendingAdapter.MemoryVideoViewHolder adapter;
    public final Context context;
    public final String requestTag;
    public final ProgressBar progressBar;
    /**
     * A raw List shared with loadLikes. Its size is the only signal that a requested page arrived.
     */
    public final List items;
    public final TextView emptyText;
    public final UserLikesListAdapter likesAdapter;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Example: 20 items are shown, and reaching the bottom requests a page and stores 20.
        // Later scrolls do nothing until the size differs from 20. A page that adds nothing keeps
        // the size at 20, so no further request follows.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // The pre-increment advances the page before the call, so likesPage 1 requests page 2.
            // It advances again once the requested page has grown the list.
            adapter.loadLikes(this.context, this.requestTag, this.progressBar, this.items, this.emptyText, ++adapter.likesPage, this.likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    public TrendingLoadMoreScrollListener(MyTrendingAdapter.MemoryVideoViewHolder memoryVideoViewHolder, Context context, String requestTag, ProgressBar progressBar, ArrayList arrayList, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        super();
        this.adapter = memoryVideoViewHolder;
        this.context = context;
        this.requestTag = requestTag;
        this.progressBar = progressBar;
        this.items = arrayList;
        this.emptyText = textView;
        this.likesAdapter = userLikesListAdapter;
    }
}
