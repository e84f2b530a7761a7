/*
 * Click handler that opens a bottom sheet of the users who liked a friend-feed audio memory, then
 * loads and pages that list. It resets the holder's likesPage to 1 and builds the sheet from
 * trip_memory_likes_layout, storing the dialog in the holder's bottomSheetDialog. The holder's
 * loadMemoryLikes loads the first batch, and a FriendFeedLikesScrollListener with the same list,
 * adapter and views handles later batches.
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
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

public final class TripLikesSheetClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;
    public final MemoryDataModel memoryData;

    public TripLikesSheetClickListener(FriendFeedAdapter.AudioMemoryViewHolder holder, MemoryDataModel memoryData) {
        this.holder = holder;
        this.memoryData = memoryData;
    }

    @Override
    public final void onClick(View it) {
        Context ctx = this.holder.adapter.context;
        String memoryId = "" + this.memoryData.getId();
        // Reset on every opening so this sheet's first request uses page value 1, which is passed
        // to loadMemoryLikes below.
        holder.likesPage = 1;
        View view = LayoutInflater.from(ctx).inflate(R.layout.trip_memory_likes_layout, null);
        BottomSheetDialog dialog = holder.bottomSheetDialog = new BottomSheetDialog(ctx, R.style.BottomSheetDialogThemeTrip);
        dialog.setContentView(view);
        // The sheet frame is fetched after setContentView and configured by
        // BottomSheetHelper.setup with false and 3.
        FrameLayout bottomSheet = (FrameLayout) holder.bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setup(bottomSheet, false, 3);
        holder.bottomSheetDialog.show();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView noDataView = (TextView) view.findViewById(R.id.noDataTv);
        // A fresh list per opening, shared by the adapter, the first load and the scroll listener,
        // so likes from an earlier sheet never carry over.
        ArrayList<UserBean> items = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(items, ctx);
        RecyclerViewHelper.setupRecyclerView(ctx, 1, true, recyclerView, likesAdapter);
        holder.loadMemoryLikes(ctx, memoryId, progressBar, items, noDataView, holder.likesPage, likesAdapter);
        // Set up after the first load, so scrolling continues from the batch just requested for
        // the same memory id.
        FriendFeedLikesScrollListener likelistner = new FriendFeedLikesScrollListener(holder, ctx, memoryId, progressBar, items, noDataView, likesAdapter);
        recyclerView.setOnScrollListener(likelistner);
    }
}
