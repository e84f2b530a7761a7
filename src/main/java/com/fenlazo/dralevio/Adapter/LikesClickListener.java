/*
 * Shows who liked a trip memory in a bottom sheet built from trip_memory_likes_layout. The
 * holder's loadLikes fills the list, and a LikesListPagingScrollListener is attached to the
 * RecyclerView. loadLikes, the list adapter and the scroll listener all share one userList, one
 * progress bar and one empty-text view. The trip id is worked out once per click and passed to
 * both loadLikes and the scroll listener.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

import app.callbacks.RecyclerViewHelper;
import app.network.TripMemoryIdAppender;
import helpers.BottomSheetHelper;

import java.util.ArrayList;

public final class LikesClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;
    public final TripMemoryBean tripMemory;

    public LikesClickListener(MyFeedShowAdapter.AudioViewHolder holder, TripMemoryBean tripMemory) {
        this.holder = holder;
        this.tripMemory = tripMemory;
    }

    @Override
    public final void onClick(View view) {
        Context LikeContext = holder.adapter.context;

        StringBuilder Tri = new StringBuilder();
        String Tripid = TripMemoryIdAppender.appendTripId(tripMemory, Tri, "");
        // repeatMode is reset to 1 on every click and then passed to loadLikes, so each opening of
        // the sheet starts loading from the same value.
        holder.repeatMode = 1;

        // Inflated with no parent because the view goes straight to the dialog's setContentView.
        View likeView = LayoutInflater.from(LikeContext).inflate(R.layout.trip_memory_likes_layout, null);

        holder.optionsDialog = new BottomSheetDialog(LikeContext, R.style.BottomSheetDialogThemeTrip);
        holder.optionsDialog.setContentView(likeView);

        // design_bottom_sheet is the container that the Material BottomSheetDialog creates, so it
        // can be found only after setContentView has run.
        FrameLayout bottomSheet = holder.optionsDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.setupBottomSheet(bottomSheet, false, BottomSheetBehavior.STATE_EXPANDED);

        holder.optionsDialog.show();

        RecyclerView recyclerView = likeView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = likeView.findViewById(R.id.progressBar);
        TextView noDataTV = likeView.findViewById(R.id.noDataTv);
        // A fresh list is made on each click, so likes from an earlier opening are not carried
        // over.
        ArrayList<UserBean> userList = new ArrayList<>();
        LikesListPagingScrollListener scrollListener;

        // Setup RecyclerView
        UserLikesListAdapter adapter = new UserLikesListAdapter(userList, LikeContext);
        RecyclerViewHelper.setupRecyclerView(LikeContext, 1, true, recyclerView, adapter);

        // Fetch data and refresh RecyclerView
        holder.loadLikes(LikeContext, Tripid, progressBar, userList, noDataTV, holder.repeatMode, adapter);

        // Setup scroll listener
        scrollListener = new LikesListPagingScrollListener(holder, LikeContext, Tripid, progressBar, userList, noDataTV, adapter);
        recyclerView.setOnScrollListener(scrollListener);
    }

}
