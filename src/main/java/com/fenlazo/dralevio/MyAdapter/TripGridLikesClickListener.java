/*
 * Opens a bottom sheet listing the users who liked a trip memory and starts paging through them.
 * The click builds the trip id, sets the holder's lastPosition to 1, then creates and shows a new
 * dialog. It fills the sheet's RecyclerView with a fresh user list and UserLikesListAdapter and
 * loads the first page through the holder. A scroll listener attached last receives the same list,
 * views and adapter for later pages. Each click replaces the holder's previous dialog reference.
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

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;
import app.network.TripMemoryIdAppender;

import java.util.ArrayList;

public final class TripGridLikesClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;
    public final TripMemoryBean trip;

    public TripGridLikesClickListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder, TripMemoryBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Context context = holder.adapter.context;
        String tripId = TripMemoryIdAppender.appendTripId(trip, new StringBuilder(), "");
        // lastPosition is the page number passed to loadLikes below, so each opened sheet starts
        // at page 1.
        holder.lastPosition = 1;
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.optionsDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.optionsDialog.setContentView(bottomSheetView);
        // The design_bottom_sheet container is created by setContentView, so this lookup has to
        // come after it.
        FrameLayout bottomSheet = holder.optionsDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetHelper.configure(bottomSheet, false, 3);
        holder.optionsDialog.show();

        RecyclerView likesRecyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = bottomSheetView.findViewById(R.id.progressBar);
        TextView emptyView = bottomSheetView.findViewById(R.id.noDataTv);
        // The adapter, the first load and the scroll listener all receive this same list instance.
        ArrayList<UserBean> userList = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(userList, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, likesRecyclerView, likesAdapter);
        holder.loadLikes(context, tripId, progressBar, userList, emptyView, holder.lastPosition, likesAdapter);
        // setOnScrollListener replaces rather than adds a listener, so each sheet's RecyclerView
        // has exactly the one set here.
        likesRecyclerView.setOnScrollListener(new TripTimelineGridLikesScrollListener(holder, context, tripId, progressBar, userList, emptyView, likesAdapter));
    }
}
