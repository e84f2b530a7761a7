package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Scroll listener that asks the feed holder for the next page of likes whenever the list's last
 * item is on screen.
 */
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final MyFeedShowAdapter.ImageViewHolder feedHolder;
    public final Context context;
    public final String source;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    private int requestedAtSize = -1;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Load the next page once the last item is visible
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.items.size() != this.requestedAtSize) {
            // viewMode is the page counter and is raised before loadLikes so the request gets the
            // new value; a further page is asked for only after the list has grown since the last request.
            this.requestedAtSize = this.items.size();
            this.feedHolder.viewMode++;
            this.feedHolder.loadLikes(this.context, this.source, this.progressBar, this.items, this.emptyView, this.feedHolder.viewMode, this.likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }

    public EndlessScrollListener(MyFeedShowAdapter.ImageViewHolder holder, Context context, String source, ProgressBar progressBar, ArrayList items, TextView emptyView, UserLikesListAdapter likesAdapter) {
        super();
        this.feedHolder = holder;
        this.context = context;
        this.source = source;
        this.progressBar = progressBar;
        // The list is kept by reference, not copied, and is handed to loadLikes on each page.
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }
}
