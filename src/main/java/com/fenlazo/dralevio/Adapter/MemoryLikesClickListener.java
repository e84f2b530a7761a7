/*
 * Opens a bottom sheet listing the users who liked one memory. It builds the sheet and its list,
 * loads the first page through the holder's loadLikes, and then attaches a LikesListScrollListener
 * for later pages. A single items list is shared by UserLikesListAdapter, loadLikes and the scroll
 * listener, so rows from either path land in the same list.
 */
package com.fenlazo.dralevio.Adapter;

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
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

public final class MemoryLikesClickListener implements View.OnClickListener {

    public final MyFeedShowAdapter.VideoViewHolder holder;
    public final TripMemoryBean bean;

    public MemoryLikesClickListener(MyFeedShowAdapter.VideoViewHolder holder, TripMemoryBean tripMemoryBean) {
        this.holder = holder;
        this.bean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {

        Context context = holder.adapter.context;
        StringBuilder sb = new StringBuilder();
        sb.append(bean.getId());
        sb.append("");
        String memoryId = sb.toString();
        // viewMode is reset to 1 on every open and passed to loadLikes below, so each new sheet
        // starts its loading from the same value.
        holder.viewMode = 1;

        final TextView noDataTv;
        final ProgressBar progressBar;

        View bottonSheetView2 = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        // A new dialog is built on each click and stored on the holder, replacing any earlier
        // reference.
        holder.optionsDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.optionsDialog.setContentView(bottonSheetView2);
        // design_bottom_sheet is the frame that the Material BottomSheetDialog wraps content in.
        // BottomSheetBehavior.from needs that view, so it is looked up after setContentView.
        FrameLayout bottomSheet = (FrameLayout) holder.optionsDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Because the sheet is not hideable, dragging it down does not hide it, and it opens fully
        // expanded.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        holder.optionsDialog.show();


        RecyclerView recyclerView = bottonSheetView2.findViewById(R.id.recyclerView);
        progressBar = bottonSheetView2.findViewById(R.id.progressBar);
        noDataTv = bottonSheetView2.findViewById(R.id.noDataTv);

        // loadLikes and the scroll listener add rows to this same list instance that the adapter
        // displays.
        ArrayList<UserBean> items = new ArrayList<>();
        UserLikesListAdapter likesListAdapter = new UserLikesListAdapter(items, context);


        // Passing true reverses the layout, so the first item sits at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(likesListAdapter);

        holder.loadLikes(context, memoryId, progressBar, items, noDataTv, holder.viewMode, likesListAdapter);


        LikesListScrollListener listener = new LikesListScrollListener(holder, context, memoryId, progressBar, items, noDataTv, likesListAdapter);

        recyclerView.setOnScrollListener(listener);
    }
}
