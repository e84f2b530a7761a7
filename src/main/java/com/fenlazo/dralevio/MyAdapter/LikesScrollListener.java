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
 * Asks the holder for the next page of like users whenever the last item is on screen.
 */
public final class LikesScrollListener extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;

    public final Context context;
    public final String tripId;
    public final ProgressBar progressBar;
    public final List users;
    public final TextView noDataView;
    public final UserLikesListAdapter likesAdapter;
    public final MyTrendingFiveAdapter.AudioMemoryHolder holder;

    public LikesScrollListener(MyTrendingFiveAdapter.AudioMemoryHolder holder, Context context, String tripId, ProgressBar progressBar, ArrayList users, TextView noDataView, UserLikesListAdapter likesAdapter) {
        this.holder = holder;
        this.context = context;
        this.tripId = tripId;
        this.progressBar = progressBar;
        this.users = users;
        this.noDataView = noDataView;
        this.likesAdapter = likesAdapter;
    }

    // Loads the next page of likes once the last item is on screen.
    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
            lastRequestedSize = users.size();
            // The pre-increment raises holder.likesPage before the call. With a first page of 1,
            // the next request asks for 2. It is raised once per list size.
            holder.loadMemoryLikeUsers(context, tripId, progressBar, users, noDataView, ++holder.likesPage, likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
