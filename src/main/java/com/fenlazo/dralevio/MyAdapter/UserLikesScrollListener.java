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

// Loads the next page of likes when the last item becomes visible
public final class UserLikesScrollListener extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final MyTrendingFiveAdapter.ImageMemoryHolder adapter;
    public final Context context;
    public final String tripId;
    public final ProgressBar progressBar;
    /**
     * This list is shared with likesAdapter, so each loaded page shows in the sheet.
     */
    public final List users;
    public final TextView noDataView;
    public final UserLikesListAdapter likesAdapter;

    public UserLikesScrollListener(MyTrendingFiveAdapter.ImageMemoryHolder adapter, Context context,
                                   String tripId, ProgressBar progressBar, ArrayList users,
                                   TextView noDataView, UserLikesListAdapter likesAdapter) {
        this.adapter = adapter;
        this.context = context;
        this.tripId = tripId;
        this.progressBar = progressBar;
        this.users = users;
        this.noDataView = noDataView;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll callback while the last item is visible. The first such call
        // for each list size advances the page by one and starts a load.
        if (MyUtils.isLastItemDisplaying(recyclerView) && users.size() != lastRequestedSize) {
            lastRequestedSize = users.size();
            // The counter lives on the holder and is raised before the call, so the request uses
            // the new page number.
            adapter.likesPage++;
            adapter.loadMemoryLikeUsers(context, tripId, progressBar, users, noDataView, adapter.likesPage, likesAdapter);
        }
        // The base callback runs after the load is started.
        super.onScrolled(recyclerView, dx, dy);
    }
}
