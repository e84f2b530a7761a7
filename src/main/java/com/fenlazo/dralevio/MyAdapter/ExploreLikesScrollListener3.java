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

/**
 * Loads further pages of likes for an explore video memory whenever the list is scrolled to its
 * end.
 */
public final class ExploreLikesScrollListener3 extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final Context context;
    public final String action;
    public final ProgressBar progressBar;
    public final List users;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    public final MyExploreAdapter.VideoViewHolder adapter;

    public ExploreLikesScrollListener3(MyExploreAdapter.VideoViewHolder viewHolder, Context context, String action, ProgressBar progressBar, ArrayList users, TextView emptyView, UserLikesListAdapter likesAdapter) {
        this.adapter = viewHolder;
        this.context = context;
        this.action = action;
        this.progressBar = progressBar;
        this.users = users;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Load the next page of likes once the list is scrolled to its end
        if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
            lastRequestedSize = users.size();
            // The holder's viewMode field is the page number passed to loadMemoryLikes. It is
            // raised before each request, for example from 1 to 2, once per list size.
            ++this.adapter.viewMode;
            this. adapter.loadMemoryLikes(this. context,this.action, this. progressBar,users, this. emptyView,adapter.viewMode, this.likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
