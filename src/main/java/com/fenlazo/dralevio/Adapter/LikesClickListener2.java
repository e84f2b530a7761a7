/*
 * Inflates the likes layout into a bottom sheet dialog stored on the holder, expands it and shows
 * it. It then binds a RecyclerView to a likes adapter over an empty user list. The first page is
 * requested through the holder's loadLikes. An EndlessScrollListener built from the same list,
 * adapter, progress bar and empty-data view handles later pages, so every load fills one shared
 * list.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RecyclerViewHelper;
import app.network.TripMemoryIdAppender;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

import helpers.BottomSheetHelper;

import java.util.ArrayList;

/**
 * Shows the users who liked a memory in a bottom sheet, loading more pages on scroll.
 */
public final class LikesClickListener2 implements View.OnClickListener {
    public final MyFeedShowAdapter.ImageViewHolder holder;
    public final TripMemoryBean bean;

    public LikesClickListener2(MyFeedShowAdapter.ImageViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.holder.adapter.context;
        StringBuilder sb = new StringBuilder();
        String tripId = TripMemoryIdAppender.appendTripId(this.bean, sb, "");
        // viewMode is set on the holder before the first load, and the same value is also passed
        // to loadLikes.
        this.holder.viewMode = 1;
        View layout = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // Each click creates a new dialog and overwrites the holder's reference, so the holder
        // only tracks the latest sheet opened.
        this.holder.optionsDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        this.holder.optionsDialog.setContentView(layout);
        // The Material container view exists only after setContentView, so this lookup must follow
        // that call, and the container is set to expanded before show.
        FrameLayout bottomSheet = (FrameLayout) this.holder.optionsDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.configure(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);
        this.holder.optionsDialog.show();
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
        TextView noDataFound = (TextView) layout.findViewById(R.id.noDataTv);
        ArrayList<UserBean> usersList = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(usersList, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
        this.holder.loadLikes(context, tripId, progressBar, usersList, noDataFound, this.holder.viewMode, adapter);
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this.holder, context, tripId, progressBar, usersList, noDataFound, adapter);
        // setOnScrollListener replaces any listener set before rather than adding another one.
        recyclerView.setOnScrollListener(endlessScrollListener);
    }
}
