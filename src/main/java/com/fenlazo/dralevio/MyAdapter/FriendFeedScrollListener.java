/*
 * Loads further pages of memory likes for a friend-feed video entry as its list scrolls to the
 * end. Each time the last row shows and the list size differs from the size at the previous
 * request, the holder's likesPage is advanced. loadMemoryLikes is then asked to fetch that page
 * into the shared list and likes adapter.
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

public final class FriendFeedScrollListener extends RecyclerView.OnScrollListener{

    private final NewFriendFeedAdapter.VideoViewHolder holder;
    private final Context context;
    private final String tag;
    private final ProgressBar progressBar;
    /**
     * Passed to loadMemoryLikes; this listener only reads its size.
     */
    private final List items;
    private final TextView emptyText;
    private final UserLikesListAdapter likesAdapter;
    /**
     * -1 is never a list size, so the first time the bottom is reached always loads. After that it
     * records the size when the last page was requested.
     */
    private int requestedAtSize = -1;

    public FriendFeedScrollListener(NewFriendFeedAdapter.VideoViewHolder holder,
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
        // Example: with 20 items and requestedAtSize 20, further scrolling at the bottom does
        // nothing until the size is no longer 20.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != requestedAtSize) {
            // The pre-increment bumps holder.likesPage before the call, so page 1 requests page 2.
            // Repeated onScrolled calls at the bottom request another page only after the list has grown.
            // The page counter is shared through the holder.
            requestedAtSize = items.size();
            holder.loadMemoryLikes(context, tag, progressBar, items, emptyText, ++holder.likesPage, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
