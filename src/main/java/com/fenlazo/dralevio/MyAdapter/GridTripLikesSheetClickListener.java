/*
 * Click handler that opens a bottom sheet listing who liked a timeline memory, then loads and
 * pages that list. It resets the holder's repeatMode to 1 and builds the sheet from
 * trip_memory_likes_layout, keeping the dialog in the holder's optionsSheet. It loads the first
 * batch through the holder's fetchLikes, then attaches a TripTimelineGridPagingScrollListener that
 * shares the same list, adapter and views for later batches.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

public final class GridTripLikesSheetClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;
    public final TripMemoryBean tripMemory;

    public GridTripLikesSheetClickListener(MyTripTimeLineGridAdater.AudioViewHolder holder, TripMemoryBean tripMemory) {
        this.holder = holder;
        this.tripMemory = tripMemory;
    }

    @Override
    public final void onClick(View it) {
        Context ctx = this.holder.adapter.context;
        String memoryId = "" + this.tripMemory.getTimeline_Id();
        // Set to 1 on every opening; this same value is passed to fetchLikes below.
        this.holder.repeatMode = 1;
        View view = LayoutInflater.from(ctx).inflate(R.layout.trip_memory_likes_layout, null);
        BottomSheetDialog dialog = this.holder.optionsSheet = new BottomSheetDialog(ctx, R.style.BottomSheetDialogThemeTrip);
        dialog.setContentView(view);
        // The Material sheet frame is looked up after setContentView and handed to
        // BottomSheetHelper.setup with false and 3.
        FrameLayout bottomSheet = (FrameLayout) this.holder.optionsSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setup(bottomSheet, false, 3);
        this.holder.optionsSheet.show();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView noDataView = (TextView) view.findViewById(R.id.noDataTv);
        // This one empty list is shared by the likes adapter, the first fetch and the scroll
        // listener, so all three see the same items.
        ArrayList<UserBean> items = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(items, ctx);
        RecyclerViewHelper.setupRecyclerView(ctx, 1, true, recyclerView, likesAdapter);
        this.holder.fetchLikes(ctx, memoryId, progressBar, items, noDataView, this.holder.repeatMode, likesAdapter);
        // Attached after the first fetch so it pages on from the batch just requested, using the
        // same memory id and views.
        TripTimelineGridPagingScrollListener listener = new TripTimelineGridPagingScrollListener(this.holder, ctx, memoryId, progressBar, items, noDataView, likesAdapter);
        recyclerView.setOnScrollListener(listener);
    }
}
