/*
 * Loads further pages of a memory's likes list as the user scrolls. Each scroll event checks
 * whether the last row is visible and, if so, asks the holder's loadLikes to fill the shared items
 * list that likesAdapter shows.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LikesListPagingScrollListener extends RecyclerView.OnScrollListener {

    public final MyFeedShowAdapter.AudioViewHolder adapter;
    public final Context context;
    public final String memoryId;
    public final ProgressBar progressBar;
    public final List<UserBean> items;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    /**
     * Size of items at the last page request. Starting at -1 lets the first check pass, since a
     * list size is never negative.
     */
    private int lastRequestedSize = -1;

    public LikesListPagingScrollListener (MyFeedShowAdapter.AudioViewHolder adapter, Context context, String memoryId, ProgressBar progressBar, ArrayList<UserBean> items, TextView emptyView, UserLikesListAdapter likesAdapter){
        super();
        this.adapter = adapter;
        this.context = context;
        this.memoryId = memoryId;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

    // Loads the next page of likes once the last row is visible.
    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
                // This allows one request per list size. At 10 items, the first event that reaches
                // the bottom requests a page and stores 10, and later events wait until loadLikes
                // grows the list. A page that adds nothing stops further requests.
                lastRequestedSize = items.size();
                // repeatMode is pre-incremented, so each request passes the next number in the
                // argument slot where MemoryLikesClickListener passes viewMode.
                adapter.loadLikes(context, memoryId, progressBar, items, emptyView, ++adapter.repeatMode, likesAdapter);
            }

            super.onScrolled(recyclerView, dx, dy);
    }
}
