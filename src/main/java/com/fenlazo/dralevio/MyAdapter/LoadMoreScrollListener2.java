package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Pages the likes list shown for a memory. When the last row is on screen it asks the owning
 * holder for the next page, passing the same list, empty-state view and adapter used for the first
 * page.
 */
public final class LoadMoreScrollListener2 extends RecyclerView.OnScrollListener {
    private int lastRequestedSize = -1;
    public final NewFriendFeedTwoAdapter.MemoryVideoViewHolder owner;
    public final Context context;
    public final String userId;
    public final ProgressBar progressBar;
    public final List<UserBean> items;
    public final TextView emptyView;
    public final UserLikesListAdapter likesAdapter;


    public LoadMoreScrollListener2(NewFriendFeedTwoAdapter.MemoryVideoViewHolder owner, Context context, String userId, ProgressBar progressBar, ArrayList<UserBean> items, TextView emptyView, UserLikesListAdapter likesAdapter){
        this.owner = owner;
        this.context = context;
        this.userId = userId;
        this.progressBar = progressBar;
        this.items = items;
        this.emptyView = emptyView;
        this.likesAdapter = likesAdapter;
    }
    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Runs once per list size while the last row is visible. The page counter lives on
        // the owner and is incremented before the call, so after page 1 the next request is page
        // 2.
        if (MyUtils.isLastItemDisplaying(recyclerView) && items.size() != lastRequestedSize) {
            lastRequestedSize = items.size();
            // Load the next page of likes
            owner.loadMemoryLikes(context, userId, progressBar, items, emptyView, ++owner.likesPage, likesAdapter);

        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
