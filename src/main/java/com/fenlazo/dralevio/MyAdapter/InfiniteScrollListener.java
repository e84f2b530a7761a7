/*
 * Loads further pages of a likes list as the user scrolls its RecyclerView to the end. When the
 * last item is showing and the shared userLikesList has grown since the previous request, it
 * advances the holder's page counter and calls the holder's loadLikes with that page. The progress
 * bar, empty-state text and list adapter are passed through for loadLikes to update. The list size
 * at the last request is the only state this listener keeps.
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

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Size of userLikesList when a page was last requested; it starts at -1 so the first time the
     * end is reached a request goes out, even for an empty list.
     */
    private int lastRequestedSize = -1;
    public final Context context;
    public final ProgressBar progressBar;
    public final String source;
    public final NewMyExploreAdapter.AudioViewHolder holder;
    public final TextView tvEmpty;
    public final UserLikesListAdapter userLikesListAdapter;
    /**
     * The same list that loadLikes fills. If a page adds no rows, its size stays equal to
     * lastRequestedSize and further scrolling requests nothing more.
     */
    public final List userLikesList;

    public InfiniteScrollListener(NewMyExploreAdapter.AudioViewHolder holder, Context context, String source, ProgressBar progressBar, ArrayList userLikesList, TextView tvEmpty, UserLikesListAdapter userLikesListAdapter) {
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
        // onScrolled runs for each scroll step, so a page is requested only when the list has
        // grown since the last request.
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.userLikesList.size() != lastRequestedSize) {
            lastRequestedSize = this.userLikesList.size();
            NewMyExploreAdapter.AudioViewHolder audioViewHolder = this.holder;
            // The counter is written back to the holder before loadLikes runs, so the holder and
            // the request agree; for example, page 2 becomes 3 and page 3 is requested.
            int i = audioViewHolder.page + 1;
            audioViewHolder.page = i;
            audioViewHolder.loadLikes(this.context, this.source, this.progressBar, this.userLikesList, this.tvEmpty, i, this.userLikesListAdapter);
        }
        // The superclass call runs last, whether or not a page was requested.
        super.onScrolled(recyclerView, dx, dy);
    }
}
