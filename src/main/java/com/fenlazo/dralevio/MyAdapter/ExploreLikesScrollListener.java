/*
 * Scroll listener for a likes list that asks the MyExploreAdapter.AudioViewHolder for another
 * batch of likes when the user reaches the end. It passes the same items list, progress bar,
 * empty-text view and likes adapter that the holder's loadMemoryLikes call works on. Before each
 * request it advances the holder's viewMode counter, so the counter lives on the holder rather
 * than here.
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

public final class ExploreLikesScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Size of items when the last request was made; starting at -1 lets the first end-of-list
     * event fire even when the list is empty.
     */
    private int lastRequestedSize = -1;
    public final MyExploreAdapter.AudioViewHolder holder;
    public final Context context;
    public final String memoryId;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView noDataView;
    public final UserLikesListAdapter likesAdapter;

    public ExploreLikesScrollListener(MyExploreAdapter.AudioViewHolder holder, Context context, String memoryId, ProgressBar progressBar, ArrayList items, TextView noDataView, UserLikesListAdapter likesAdapter) {
        this.holder = holder;
        this.context = context;
        this.memoryId = memoryId;
        this.progressBar = progressBar;
        this.items = items;
        this.noDataView = noDataView;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Load the next page of likes once the last item is visible
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.items.size() != lastRequestedSize) {
            lastRequestedSize = this.items.size();
            // Incremented before the call, so each request carries the next value of viewMode.
            ++this.holder.viewMode;
            this.holder.loadMemoryLikes(this.context, this.memoryId, this.progressBar, this.items, this.noDataView, this.holder.viewMode, this.likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
