/*
 * Pages a list of users in a RecyclerView. When a scroll reaches the last row, it advances a page
 * counter stored on an ImageViewHolder and asks that holder to fetch the next page into the shared
 * items list, which the likes adapter shows. Because the counter lives on the holder, the holder
 * and this listener share it. A size guard allows one request per list size.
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

public final class ExperienceTwoLoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * Size of items when the last page was requested. Starting at -1 lets the first bottom-of-list
     * scroll fire even for an empty list, since a size is never negative.
     */
    private int lastRequestedSize = -1;
    public final String queryKey;
    public final List items;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    public final Context context;
    public final MyExperienceAdapter2.ImageViewHolder holder;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // If a fetched page adds no rows, the size stays equal to lastRequestedSize and later
        // scrolls send no more requests.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // The counter is pre-incremented, so if repeatMode is 1 the request is for page 2.
            int page = ++holder.repeatMode;
            holder.fetchLikes(context,queryKey,progressBar,items,emptyView,page,likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
    public ExperienceTwoLoadMoreListener(MyExperienceAdapter2.ImageViewHolder holder,Context context,String queryKey,ProgressBar progressBar,ArrayList items,TextView emptyView,UserLikesListAdapter likesAdapter){
        this.holder = holder;
        this.context = context;
        this.queryKey = queryKey;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

}
