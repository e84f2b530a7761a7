/*
 * Loads the next page of likes into a likes list when the user scrolls to its last item. It bumps
 * the page counter kept on the trip holder and calls its loadLikes with the shared list, views and
 * adapter. A load fires at most once for each list size.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ScrollLoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at -1, so the first time the end is reached a load fires even for an empty list.
     * After that, a new load fires only once the list size has changed. For example, at size 20
     * page 2 is requested, and later scrolls do nothing until the list grows. If a page adds
     * nothing, loading stops.
     */
    private int lastRequestedSize = -1;
    public final NewMyExploreAdapter.TripViewHolder adapter;
    public final Context context;
    public final String text;
    public final ProgressBar progressBar;
    public final List list;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;

    public ScrollLoadMoreListener(NewMyExploreAdapter.TripViewHolder adapter, Context context, String text, ProgressBar progressBar, ArrayList<UserBean> list, TextView emptyView, UserLikesListAdapter likesAdapter) {
        this.adapter = adapter;
        this.context = context;
        this.text = text;
        this.progressBar = progressBar;
        this.list = list;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // load the next page once the last item is shown
        if (MyUtils.isLastItemDisplaying(recyclerView) && list.size() != lastRequestedSize) {
            // The size is recorded before loadLikes is called, so repeated scroll events during
            // the load do not send the same page twice.
            lastRequestedSize = list.size();
            // The page is incremented before the call, so loadLikes receives the new number (page
            // 1 becomes 2). It advances once per list size.
            adapter.page++;
            adapter.loadLikes(context, text, progressBar, list, emptyView, adapter.page, likesAdapter);
        }
        // The base call runs after the load check on every scroll event.
        super.onScrolled(recyclerView,dx,dy);
    }
}
