/*
 * Loads later pages of a memory's likers as the user scrolls. When the last row is visible and the
 * list has grown since the last request, it advances the page counter kept on the AudioViewHolder
 * and has that holder fetch the page into the shared items list. The likes adapter shows that
 * list.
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

public final class NewFriendFeedLoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * The items size at the last request. Its -1 start lets the first reach of the bottom fire,
     * because a list size is never negative.
     */
    private int lastRequestedSize = -1;
    public final String queryKey;
    public final List items;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    public final Context context;
    public final NewFriendFeedAdapter.AudioViewHolder holder;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // An unchanged size means the previous page added nothing, so repeated scrolls at the
        // bottom send no further requests.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // The counter is pre-incremented and shared with the holder, so a value of 1 leads to
            // a request for page 2.
            int page = ++holder.likesPage;
            holder.loadMemoryLikes(context,queryKey,progressBar,items,emptyView,page,likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
    public NewFriendFeedLoadMoreListener(NewFriendFeedAdapter.AudioViewHolder holder,Context context,String queryKey,ProgressBar progressBar,ArrayList items,TextView emptyView,UserLikesListAdapter likesAdapter){
        this.holder = holder;
        this.context = context;
        this.queryKey = queryKey;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

}
