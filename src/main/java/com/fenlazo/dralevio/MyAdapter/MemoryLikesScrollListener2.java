/*
 * Requests the next page of memory likes when the likes list is scrolled to its last item. The
 * page number lives in the holder's likesPage field, so the holder and this listener share one
 * counter.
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

public final class MemoryLikesScrollListener2 extends RecyclerView.OnScrollListener {
    /**
     * Holds the list size at the last request. Starting at -1 means the first time the end is
     * reached always sends a request. After that, scrolling at the end does nothing until the list
     * size changes. Example: with 10 items, reaching the end stores 10 and requests the next page.
     * Repeated scrolls at 10 items do nothing. At 20 items the next request goes out.
     */
    private int lastRequestedSize = -1;
    public final MyFriendsFiveAdapter.MemoryVideoViewHolder holder;
    public final Context context;
    public final String userId;
    public final ProgressBar progressBar;
    public final List items;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // likesPage is shared with the holder and pre-incremented, so after page 1 the next
            // request is page 2. The page advances once per list size.
            holder.loadLikes(context, userId, progressBar, items, emptyView, ++holder.likesPage, likesAdapter);
        }

        // The base class call runs after the paging check on every scroll event.
        super.onScrolled(recyclerView, dx, dy);
    }

    public MemoryLikesScrollListener2(MyFriendsFiveAdapter.MemoryVideoViewHolder holder, Context context, String userId,
                                     ProgressBar progressBar, ArrayList items, TextView emptyView,
                                     UserLikesListAdapter likesAdapter) {
        this.holder = holder;
        this.context = context;
        this.userId = userId;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }
}
