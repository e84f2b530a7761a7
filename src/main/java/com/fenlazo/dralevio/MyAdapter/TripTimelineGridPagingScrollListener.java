/*
 * Scroll listener that loads more likes into a shared list when the last item is on screen. The
 * holder keeps the page counter in repeatMode and performs the fetch. This listener raises that
 * counter and passes on the context, request tag, progress bar, list, empty view and likes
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

public final class TripTimelineGridPagingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * List size when the last fetch started; -1 before any, so the first time the end is visible a
     * fetch always starts. For example, at 10 items a fetch starts and this becomes 10, and no
     * other fetch starts until the size changes.
     */
    private int lastRequestedSize = -1;
    public final MyTripTimeLineGridAdater.AudioViewHolder adapter;
    public final Context context;
    public final String requestTag;
    public final ProgressBar progressBar;
    /**
     * The shared list the fetch fills; its size, not the adapter's item count, gates the next
     * fetch.
     */
    public final List items;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll callback. While the last item stays visible, only the first
        // callback for each list size raises the counter and fetches.
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.items.size() != lastRequestedSize) {
            lastRequestedSize = this.items.size();
            MyTripTimeLineGridAdater.AudioViewHolder adapter = this.adapter;
            // The counter is raised before the call and the new value is passed, so it serves as
            // the page number of the request.
            ++adapter.repeatMode;
            adapter.fetchLikes(context, this.requestTag, this.progressBar, this.items, this.emptyView, adapter.repeatMode, this.likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    public TripTimelineGridPagingScrollListener(MyTripTimeLineGridAdater.AudioViewHolder holder, Context context, String requestTag, ProgressBar progressBar, ArrayList items, TextView emptyView, UserLikesListAdapter likesAdapter) {
        this.adapter = holder;
        this.context = context;
        this.requestTag = requestTag;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }
}
