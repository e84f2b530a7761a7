/*
 * Loads further pages of memory likes as the user scrolls a RecyclerView to its end. When the last
 * item is visible and userLikesList has a new size, it advances the holder's pageNumber and calls
 * loadMemoryLikes for that page. The context, source, progress bar, empty-state text and list
 * adapter pass straight through to the holder's loader, which fills the shared list. The list size
 * at the last request is the only state kept here.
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

public final class TrendingScrollListener2 extends RecyclerView.OnScrollListener {
    /**
     * Size of userLikesList when a page was last requested; -1 lets the first request go out even
     * when the list is empty.
     */
    private int lastRequestedSize = -1;
    public final Context context;
    public final ProgressBar progressBar;
    public final String source;
    public final NewMyTrendingFiveAdapter.MemoryVideoViewHolder holder;
    public final TextView tvEmpty;
    public final UserLikesListAdapter userLikesListAdapter;
    /**
     * The holder's loader appends to this same list; if a page adds nothing, the size does not
     * change and no further page is asked for.
     */
    public final List userLikesList;

    public TrendingScrollListener2(NewMyTrendingFiveAdapter.MemoryVideoViewHolder holder, Context context, String source, ProgressBar progressBar, ArrayList userLikesList, TextView tvEmpty, UserLikesListAdapter userLikesListAdapter) {
        this.holder = holder;
        this.context = context;
        this.source = source;
        this.progressBar = progressBar;
        this.userLikesList = userLikesList;
        this.tvEmpty = tvEmpty;
        this.userLikesListAdapter = userLikesListAdapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll step while the last row is visible; the page advances only
        // once per list size, so it waits for the requested page.
        if (MyUtils.isLastItemDisplaying(recyclerView) && userLikesList.size() != lastRequestedSize) {
            lastRequestedSize = userLikesList.size();
            NewMyTrendingFiveAdapter.MemoryVideoViewHolder memoryVideoViewHolder = this.holder;
            // For example, pageNumber 1 is stored back as 2 before loadMemoryLikes asks for page
            // 2, so the holder's counter and the request stay equal.
            int i = memoryVideoViewHolder.pageNumber;
            memoryVideoViewHolder.pageNumber = i + 1;
            memoryVideoViewHolder.loadMemoryLikes(this.context, this.source, this.progressBar, this.userLikesList, this.tvEmpty, i + 1, this.userLikesListAdapter);
        }
        // Always runs after the paging check, whether or not a load was started.
        super.onScrolled(recyclerView, dx, dy);
    }
}
