/*
 * Fetches further pages of likers while scrolling a likes list. The page counter lives on the
 * MemoryImagesViewHolder, and the holder's loadLikes fills the shared items list that the likes
 * adapter displays. This listener decides when a new page is due and passes along the views and
 * adapter the holder needs.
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

public final class TrendingLoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * Remembers the items size at the last request. It starts at -1 so the first bottom-of-list
     * scroll triggers, because a list size is never negative.
     */
    private int lastRequestedSize = -1;
    public final String queryKey;
    public final List items;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    public final Context context;
    public final MyTrendingAdapter.MemoryImagesViewHolder holder;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // A scroll event seen while the last row is visible advances holder.likesPage by one and
        // triggers a request, once per list size.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            // Recording the size before the request means further scroll events fire nothing until
            // the list changes size. For example, after a request at size 20, a page adding 20
            // rows makes the next trigger happen at 40.
            lastRequestedSize = items.size();
            // If likesPage was 1 after the initial load, this asks for page 2.
            int page = ++holder.likesPage;
            holder.loadLikes(context,queryKey,progressBar,items,emptyView,page,likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
    public TrendingLoadMoreListener(MyTrendingAdapter.MemoryImagesViewHolder holder,Context context,String queryKey,ProgressBar progressBar,ArrayList items,TextView emptyView,UserLikesListAdapter likesAdapter){
        this.holder = holder;
        this.context = context;
        this.queryKey = queryKey;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

}
