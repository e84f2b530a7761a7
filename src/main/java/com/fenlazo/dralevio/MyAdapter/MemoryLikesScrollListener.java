/*
 * Loads more likers for a memory as the likes list is scrolled. When the last row shows, it raises
 * the holder's page counter and asks the holder to fetch that page into the shared list and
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

public final class MemoryLikesScrollListener extends RecyclerView.OnScrollListener {
    /**
     * -1 can never equal a list size, so the first time the end is reached a request is always
     * made.
     */
    private int lastRequestedSize = -1;
    public final Context context;
    public final List list;
    public final ProgressBar progress;
    public final UserLikesListAdapter userLikesAdapter;
    public final String userLikesUrl;
    public final NewFriendFeedTwoAdapter.MemoryImageViewHolder holder;
    public final TextView likesTextView;

    public MemoryLikesScrollListener(NewFriendFeedTwoAdapter.MemoryImageViewHolder memoryImageViewHolder, Context context, String userLikesUrl, ProgressBar progressBar, ArrayList arrayList, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        this.holder = memoryImageViewHolder;
        this.context = context;
        this.userLikesUrl = userLikesUrl;
        this.progress = progressBar;
        this.list = arrayList;
        this.likesTextView = textView;
        this.userLikesAdapter = userLikesListAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Load the next page of likes once the last item is on screen
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.list.size() != lastRequestedSize) {
            lastRequestedSize = this.list.size();
            NewFriendFeedTwoAdapter.MemoryImageViewHolder memoryImageViewHolder = this.holder;
            // The page counter lives on the holder and is bumped before the request, so a page of
            // 1 requests page 2. It advances once per list size.
            int page = ++memoryImageViewHolder.likesPage;
            memoryImageViewHolder.loadMemoryLikes(this.context, this.userLikesUrl, this.progress, this.list, this.likesTextView, page, this.userLikesAdapter);
        }
        // The superclass call runs on every scroll, whether or not a page was requested.
        super.onScrolled(recyclerView, dx, dy);
    }
}
