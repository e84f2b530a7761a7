/*
 * Opens an expanded bottom sheet listing the users who liked a trending memory, and loads that
 * list one page at a time. Each click builds a new list, adapter and sheet. It stores the sheet
 * and resets the page counter on the holder, then loads page 1. A scroll listener shares the same
 * list, adapter, progress bar and empty-state text, so it can add later pages to the rows already
 * shown.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

public final class ShowLikesSheetClickListener implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryImagesViewHolder holder;
    public final ExploreMemoryBean memory;

    public ShowLikesSheetClickListener(MyTrendingAdapter.MemoryImagesViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }
    @Override
    public final void onClick(View v) {
        Context context = holder.adapter.context;
        String memoryId = ""+memory.getId();
        // The page counter lives on the holder and is shared with the scroll listener. Resetting
        // it here makes each newly opened sheet start again from the first page.
        holder.likesPage = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // The new sheet replaces any sheet stored on the holder by an earlier click.
        holder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(sheetView);
        // Open the sheet fully expanded
        FrameLayout bottomSheet = (FrameLayout) holder.bottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Turning off hiding stops the sheet from being dragged down to dismiss it; it can still
        // be closed the usual dialog ways.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        holder.bottomSheet.show();
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progressBar);
        TextView noDataText = (TextView) sheetView.findViewById(R.id.noDataTv);
        // This empty list is the single store for the sheet's rows. The adapter shows it, and both
        // loadLikes and the scroll listener add to it.
        ArrayList<UserBean> likes = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(likes, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(likesAdapter);
        // The first page is requested right away with the counter's value of 1.
        holder.loadLikes(context, memoryId, progressBar, likes, noDataText, holder.likesPage, likesAdapter);
        TrendingLoadMoreListener scrollListener = new TrendingLoadMoreListener(holder, context, memoryId, progressBar, likes, noDataText, likesAdapter);
        // setOnScrollListener replaces any listener set earlier on this RecyclerView, so only this
        // sheet's paging logic runs.
        recyclerView.setOnScrollListener(scrollListener);
    }
}
