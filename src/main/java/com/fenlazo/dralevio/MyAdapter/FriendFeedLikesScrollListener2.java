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
 * Loads further pages of trip likes into the open likes list when the list is scrolled to its end
 * and has grown since the previous request.
 */
public final class FriendFeedLikesScrollListener2 extends RecyclerView.OnScrollListener {
    public final Context context;
    public final String action;
    public final ProgressBar progressBar;
    public final List users;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;
    public final FriendFeedAdapter.TripViewHolder adapter;
    private int requestedAtCount = -1;

    public FriendFeedLikesScrollListener2(FriendFeedAdapter.TripViewHolder viewHolder, Context context, String action, ProgressBar progressBar, ArrayList users, TextView emptyView, UserLikesListAdapter likesAdapter) {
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
        if (MyUtils.isLastItemDisplaying(recyclerView) && this.users.size() != this.requestedAtCount) {
            // The page counter lives on the view holder and is raised before the request, for
            // example from 1 to 2. It is raised only once per list size, so the next page is
            // requested after the previous one has added its items.
            this.requestedAtCount = this.users.size();
            ++this.adapter.likesPage;
            this.adapter.loadTripLikes(this.context, this.action, this.progressBar, this.users, this.emptyView, this.adapter.likesPage, this.likesAdapter);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
