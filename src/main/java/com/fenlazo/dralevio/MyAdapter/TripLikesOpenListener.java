/*
 * On click, opens a bottom sheet listing who liked one trip, and loads it page by page. Each click
 * creates a fresh sheet, resets holder.page to 1 and keeps both in the holder. The holder's
 * loadLikes fills an empty list that is shared with a likes adapter. The scroll listener gets that
 * same list, adapter, progress bar and empty-state view, so later loads work on what the first one
 * filled.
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
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import app.callbacks.RecyclerViewHelper;
import helpers.BottomSheetHelper;

// Listener for TripViewHolder
public final class TripLikesOpenListener implements View.OnClickListener {
    public final NewMyExploreAdapter.TripViewHolder holder;
    public final TripBean trip;

    public TripLikesOpenListener(NewMyExploreAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {

        Context context = holder.adapter.context;
        String memoryId = "" + trip.getId();

        // The page is reset on every open, so a page count left by an earlier sheet does not carry
        // into this one.
        holder.page = 1;

        View optionsView = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);
        holder.bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
        holder.bottomSheet.setContentView(optionsView);

        // design_bottom_sheet is the frame Material's BottomSheetDialog wraps content in, so it
        // exists only after setContentView and is set up before show().
        BottomSheetHelper.setupBottomSheet((FrameLayout) holder.bottomSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        holder.bottomSheet.show();
        RecyclerView recyclerView = optionsView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = optionsView.findViewById(R.id.progressBar);
        TextView noDataTv = optionsView.findViewById(R.id.noDataTv);

        ArrayList<UserBean> itemList = new ArrayList<>();
        UserLikesListAdapter itemAdapter = new UserLikesListAdapter(itemList, context);
        RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, itemAdapter);

        // Load the first page of likes
        holder.loadLikes(context, memoryId, progressBar, itemList, noDataTv, holder.page, itemAdapter);

        // Setup scroll listener for pagination
        ScrollLoadMoreListener scrollListener = new ScrollLoadMoreListener(holder, context, memoryId, progressBar, itemList, noDataTv, itemAdapter);
        // setOnScrollListener keeps one listener, replacing any set before on this RecyclerView.
        recyclerView.setOnScrollListener(scrollListener);
    }
}
