/*
 * Loads further pages of an experience's likes list when the user scrolls to its last row. Each
 * page number comes from incrementing the holder's playState field. The shared list, progress bar,
 * empty view and likes adapter are handed to the holder's loadExperienceLikes on each request.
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

public final class LikesListScrollListener6 extends RecyclerView.OnScrollListener {
    /**
     * Holds the list size at the last request. The initial -1 lets the first time the end is
     * reached trigger a request, even on an empty list.
     */
    private int lastRequestedSize = -1;
    public final MyExperienceAdapter.AudioViewHolder adapter;
    public final Context $context;
    public final String $userId;
    public final ProgressBar $progressBar;
    public final List $list;
    public final UserLikesListAdapter $likesAdapter;
    public final TextView $emptyView;

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

        // A request fires only if the list size has changed since the previous request. With 20
        // rows, reaching the end requests once; further scroll events at 20 rows do nothing until
        // the size changes.
        if (MyUtils.isLastItemDisplaying(recyclerView) && $list.size() != lastRequestedSize) {
            lastRequestedSize = $list.size();
            // Load the next page of likes
            int page=  ++this.adapter.playState;
            this.adapter.loadExperienceLikes($context,$userId, $progressBar, $list,$emptyView,page,$likesAdapter);
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    public LikesListScrollListener6(MyExperienceAdapter.AudioViewHolder adapter, Context context, String userId, ProgressBar progressBar, ArrayList list, TextView emptyView, UserLikesListAdapter likesAdapter) {
        super();
        this.adapter=adapter;
        this.$context=context;
        this.$userId=userId;
        this.$progressBar=progressBar;
        this.$list=list;
        this.$emptyView=emptyView;
        this.$likesAdapter=likesAdapter;
    }
}
