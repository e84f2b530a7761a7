/*
 * Shows a bottom sheet listing the users who liked a memory from an audio row of the friend feed.
 * One users list and one adapter are shared by the first page load and by
 * NewFriendFeedLoadMoreListener. The paging counter lives on the holder, so the load call and the
 * scroll listener work from the same page number.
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

import helpers.BottomSheetHelper;
import app.network.TripMemoryIdAppender;
import app.callbacks.RecyclerViewHelper;

import java.util.ArrayList;

public final class LikesSheetClickListener2 implements View.OnClickListener {
    public final NewFriendFeedAdapter.AudioViewHolder holder;
    public final TripMemoryBean memory;

    public LikesSheetClickListener2(NewFriendFeedAdapter.AudioViewHolder holder, TripMemoryBean memory) {

        this.holder = holder;
        this.memory = memory;
    }

    // Shows a bottom sheet listing the users who liked the memory.
    @Override
    public final void onClick(View it) {
        Context context = this.holder.adapter.context;
        String memoryId = TripMemoryIdAppender.appendTripId(memory, new StringBuilder(), "");
        // The page is reset to 1 on each open, so a new sheet starts from the first page and the
        // scroll listener counts up from there.
        this.holder.likesPage = 1;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        this.holder.likesDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        this.holder.likesDialog.setContentView(sheetView);
        // The design_bottom_sheet container is looked up on the dialog after setContentView, which
        // is when it exists.
        BottomSheetHelper.configure((FrameLayout) this.holder.likesDialog.findViewById(R.id.design_bottom_sheet), false, 3);
        this.holder.likesDialog.show();
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar);
        TextView emptyView = sheetView.findViewById(R.id.noDataTv);
        // The list starts empty. It is passed to the adapter, the loader and the scroll listener,
        // so all three see the same rows.
        ArrayList<UserBean> users = new ArrayList<>();
        UserLikesListAdapter adapter = new UserLikesListAdapter(users, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);
        // The first page is requested right away, and later pages come only through the scroll
        // listener installed below.
        this.holder.loadMemoryLikes(context, memoryId, progressBar, users, emptyView, this.holder.likesPage, adapter);
        RecyclerView.OnScrollListener scrollListener = new NewFriendFeedLoadMoreListener(this.holder, context, memoryId, progressBar, users, emptyView, adapter);
        // setOnScrollListener replaces any listener set earlier on this RecyclerView rather than
        // adding another one.
        recyclerView.setOnScrollListener(scrollListener);
    }
}
