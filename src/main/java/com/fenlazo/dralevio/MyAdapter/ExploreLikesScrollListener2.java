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
 * Pages in an explore image's likes. holder.page is raised before each request, so a list started
 * at page 1 next asks for page 2.
 */
public final class ExploreLikesScrollListener2 extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final NewMyExploreAdapter.ImagesViewHolder holder;
    public final Context context;
    public final String key;
    public final ProgressBar progressBar;
    public final List list;
    public final TextView emptyView;
    public final UserLikesListAdapter adapter;

    public ExploreLikesScrollListener2(NewMyExploreAdapter.ImagesViewHolder holder, Context context, String key, ProgressBar progressBar, ArrayList list, TextView emptyView, UserLikesListAdapter adapter) {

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
        // This may fire on several consecutive scroll callbacks while the last row stays visible.
        // Only the first one for each list size advances the page and requests.
        if (MyUtils.isLastItemDisplaying(recyclerView) && list.size() != lastRequestedSize) {
            lastRequestedSize = list.size();
            NewMyExploreAdapter.ImagesViewHolder pagingHolder = holder;
            // The counter lives on the holder, so it persists between scrolls and is shared with
            // the holder.
            ++pagingHolder.page;
            holder.loadLikes(context, key, progressBar, list, emptyView, holder.page, adapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
