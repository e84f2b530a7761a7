/*
 * Loads further pages of the users who liked a trending video memory as the list scrolls. The
 * constructor captures everything loadMemoryLikeUsers needs. Each scroll checks whether the last
 * item is shown and whether the list size differs from itemCountAtLoad; if both hold, it bumps the
 * holder's likesPage and requests that page.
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

public final class TrendingFivePagingScrollListener extends RecyclerView.OnScrollListener {
    public final Context context;
    public final TextView emptyView;
    public final List items;
    public final UserLikesListAdapter likesAdapter;
    public final MyTrendingFiveAdapter.VideoMemoryHolder pager;
    public final ProgressBar progressBar;
    public final String query;
    /**
     * -1 is not a possible size, so the first time the last item shows, a load is sent even if the
     * list is empty.
     */
    private int itemCountAtLoad = -1;

    public TrendingFivePagingScrollListener(MyTrendingFiveAdapter.VideoMemoryHolder videoMemoryHolder, Context context2, String query, ProgressBar progressBar2, ArrayList arrayList, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        this.pager = videoMemoryHolder;
        this.context = context2;
        this.query = query;
        this.progressBar = progressBar2;
        this.items = arrayList;
        this.emptyView = textView;
        this.likesAdapter = userLikesListAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // A callback that sees the last item advances the page only once the previous load has
        // added items to the list.
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.items.size() != this.itemCountAtLoad) {
            // With 10 items, storing 10 here makes later callbacks skip the load until the size is
            // no longer 10.
            this.itemCountAtLoad = this.items.size();
            MyTrendingFiveAdapter.VideoMemoryHolder videoMemoryHolder = this.pager;
            int nextPage = videoMemoryHolder.likesPage + 1;
            videoMemoryHolder.likesPage = nextPage;
            videoMemoryHolder.loadMemoryLikeUsers(this.context, this.query, this.progressBar, this.items, this.emptyView, nextPage, this.likesAdapter);
        }
        // The superclass callback runs whether or not a page was requested.
        super.onScrolled(recyclerView, dx, dy);
    }
}
