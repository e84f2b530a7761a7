/*
 * Pages in more users who liked a memory as the user scrolls a likes list opened from a
 * friends-feed memory row. On each scroll event it checks whether the last row is shown. If it is,
 * it asks the owning holder to fetch the next page into the shared items list and adapter. The
 * holder's likesPage counter is shared state that is advanced here, and lastRequestedSize prevents
 * repeat requests for the same list length.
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

public final class FriendsLikesScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starting at -1 means the first check differs from every real list size, including 0.
     */
    private int lastRequestedSize = -1;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Load the next page of likes once the last item is visible
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            // For example, with 10 rows shown, reaching the end records 10 and requests a page.
            // Later scroll events still see size 10 and do nothing until the new page grows the
            // list to 20. If a page adds no rows, the size does not change and no further request
            // is made.
            lastRequestedSize = items.size();
            // The pre-increment raises likesPage on the holder first and passes the new value, so
            // a counter at 1 requests page 2.
            owner.loadLikes(context, url, progressBar, items, emptyView, ++owner.likesPage, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * The items list, adapter, progress bar and empty view are the same objects that loadLikes
     * fills, so fetched rows appear in this list.
     */
    public FriendsLikesScrollListener(MyFriendsFiveAdapter.MemoryAudioViewHolder holder, Context context, String url, ProgressBar progressBar, ArrayList items, TextView emptyView, UserLikesListAdapter likesAdapter) {
        super();
        this.owner = holder;
        this.context = context;
        this.url = url;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;


    }

    public final MyFriendsFiveAdapter.MemoryAudioViewHolder owner;

    public final Context context;

    public final String url;

    public final ProgressBar progressBar;

    public final List items;

    public final TextView emptyView;

    public final UserLikesListAdapter likesAdapter;
}
