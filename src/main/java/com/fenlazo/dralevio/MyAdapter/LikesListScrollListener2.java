/*
 * Loads further pages of a memory's likes into an open likes list for trending audio rows. Each
 * time the end of the list is reached, it bumps the holder's page number and asks the holder to
 * load that page into the shared user list. lastRequestedSize blocks repeat requests until the
 * list has grown.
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

public final class LikesListScrollListener2 extends RecyclerView.OnScrollListener {
    /**
     * This holds the list size at the last request. It starts at -1 so the first time the end is
     * reached a load is always allowed, even with an empty list.
     */
    private int lastRequestedSize = -1;
    public final NewMyTrendingFiveAdapter.MemoryAudioViewHolder holder;
    public final Context context;
    public final UserLikesListAdapter likesAdapter;
    public final List users;
    public final TextView noDataText;
    public final String memoryId;
    public final ProgressBar progressBar;

    public LikesListScrollListener2(NewMyTrendingFiveAdapter.MemoryAudioViewHolder memoryAudioViewHolder, Context context, String memoryId, ProgressBar progressBar, ArrayList list, TextView textView, UserLikesListAdapter userLikesListAdapter) {
        this.holder = memoryAudioViewHolder;
        this.context = context;
        this.memoryId = memoryId;
        this.progressBar = progressBar;
        this.users = list;
        this.noDataText = textView;
        this.likesAdapter = userLikesListAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Loads the next page of likes once the list is scrolled to its end
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.users.size() != lastRequestedSize) {
            lastRequestedSize = this.users.size();
            NewMyTrendingFiveAdapter.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
            // pageNumber lives on the holder and is shared with the code that opened the sheet, so
            // the new value is written back before the load uses it.
            int nextPage = memoryAudioViewHolder.pageNumber + 1;
            memoryAudioViewHolder.pageNumber = nextPage;
            memoryAudioViewHolder.loadMemoryLikes(this.context, this.memoryId, this.progressBar, this.users, this.noDataText, nextPage, this.likesAdapter);
        }
        // The superclass call runs on every scroll, whether or not a page was requested.
        super.onScrolled(recyclerView, dx, dy);
    }
}
