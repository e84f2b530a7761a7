/*
 * Pages in more likes for a trending audio memory while its list scrolls. Reaching the last row
 * with a list size different from the previous request's size advances the holder's likesPage.
 * loadLikes is then asked to fetch that page into the shared list and likes adapter.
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

public final class TrendingScrollListener extends RecyclerView.OnScrollListener{
    /**
     * -1 never equals a list size, so the first time the bottom is reached always loads.
     * Afterwards it stores the size at the last request.
     */
    private int lastRequestedSize = -1;

    private final MyTrendingAdapter.MemoryAudioViewHolder holder;
    private final Context context;
    private final String tag;
    private final ProgressBar progressBar;
    /**
     * Passed to loadLikes; only its size is read here, as the signal that a page arrived.
     */
    private final List items;
    private final TextView emptyText;
    private final UserLikesListAdapter likesAdapter;

    public TrendingScrollListener(MyTrendingAdapter.MemoryAudioViewHolder holder,
                              Context context,
                              String tag,
                              ProgressBar progressBar,
                              ArrayList items,
                              TextView emptyText,
                              UserLikesListAdapter likesAdapter) {
        this.holder = holder;
        this.context = context;
        this.tag = tag;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyText = emptyText;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Example: after requesting at size 10, repeated bottom scrolls are ignored while the size
        // stays 10. A page that adds nothing leaves paging stopped.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // likesPage is incremented before the call, so 1 becomes 2 and page 2 is requested.
            // An onScrolled at the bottom requests one more page once per list size. The counter is
            // kept on the holder, not here.
            holder.loadLikes(context, tag, progressBar, items, emptyText, ++holder.likesPage, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
